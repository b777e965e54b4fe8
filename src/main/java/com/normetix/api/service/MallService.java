/*
 * Declares Retrofit endpoints for product, exchange order, coin account, wallet and withdrawal
 * calls. Every method is a POST whose whole relative path is the apiHost argument and whose body
 * is a HashMap turned into the request body by the Retrofit converter. The String constants are
 * dotted operation names. Nothing in the interface ties a constant to a method, so the caller
 * chooses which pair goes together. Each call returns an RxJava Observable, which with Retrofit's
 * RxJava adapter sends the request when it is subscribed.
 */
package com.normetix.api.service;

import com.normetix.base.model.BaseRespModel;
import com.normetix.base.model.StringContentRespModel;
import com.normetix.business.mall.model.response.BeanExchangeRateRespModel;
import com.normetix.business.mall.model.response.ExchangeOrderListRespModel;
import com.normetix.business.mall.model.response.MallProductDetailRespModel;
import com.normetix.business.mall.model.response.MallProductListRespModel;
import com.normetix.business.mall.model.response.UserAccountBalanceRespModel;
import com.normetix.business.mall.model.response.UserCoinAccountRespModel;
import com.normetix.business.mall.model.response.UserCoinLogListRespModel;
import com.normetix.business.mall.model.response.UserCoinRankingRespModel;
import com.normetix.business.mall.model.response.WalletTransactionListRespModel;
import com.normetix.business.mall.model.response.WithdrawProcessRespModel;
import com.normetix.business.mall.model.response.WithdrawServiceRateRespModel;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface MallService {
    // 商城商品列表
    String MALL_PRODUCT_LIST = "exchange.product.list";
    // 商城商品列表
    String MALL_PRODUCT_LIST_V2 = "exchange.product.list.v2";
    // 商城商品详情
    String MALL_PRODUCT_DETAIL = "exchange.product.info";
    // 商城提交兑换订单
    String MALL_EXCHANGE_ORDER_SAVE = "exchange.order.save";
    // 商城提交兑换订单价格检查
    String MALL_EXCHANGE_ORDER_CHECK = "exchange.order.check";
    // 用户金币账户查询
    String USER_COIN_ACCOUNT_INFO = "coin.user.account.query";
    // 金币排行榜
    String USER_COIN_RANKING = "coin.user.ranking.list";
    // 金币流水
    String USER_COIN_LOG_LIST = "coin.user.account.log.list";
    // 钱包流水流水
    String COIN_USER_WALLET_LOG_LIST = "coin.user.wallet.log.list";
    // 钱包余额
    String COIN_USER_WALLET_QUERY = "coin.user.wallet.query";
    // 用户兑换订单列表
    String EXCHANGE_ORDER_LIST = "exchange.order.list";
    // 金币兑换比率
    String COIN_CONVERSE_RATE = "coin.converse.rate";
    // 钱包兑换金币
    String WALLET_TO_COIN = "coin.wallet.to.coin";
    // 钱包提现触发服务
    String EXCHANGE_WALLET_WITHDRAW = "exchange.wallet.withdraw";

    // 查询用户身份和银行账户状况
    String EXCHANGE_WITHDRAW_ACCESS = "exchange.withdraw.access";
    // 查询提现申请单流程
    String EXCHANGE_WITHDRAW_PROCESS = "exchange.withdraw.process";
    // 查询提现服务费率
    String EXCHANGE_SERVICE_CHARGE_CAL = "exchange.service.charge.cal";
    // 校验提现金额是否能提现
    String EXCHANGE_CHECK_WITHDRAW = "exchange.check.withdraw";
    // 提现协议
    String EXCHANGE_WITHDRAW_AGREEMENT = "exchange.withdraw.agreement";

    /**
     * encoded = true puts apiHost into the URL unescaped, so a '/' in it splits path segments
     * instead of becoming %2F, and the result is resolved against the Retrofit base URL. The v1
     * and v2 list calls parse into the same MallProductListRespModel.
     */
    @POST("{api_content}")
    Observable<MallProductListRespModel> loadMallProductList(@Path(value = "api_content", encoded = true) String apiHost, @Body HashMap<String, Object> requestBody);
    @POST("{api_content}")
    Observable<MallProductListRespModel> loadMallProductListV2(@Path(value = "api_content", encoded = true) String apiHost, @Body HashMap<String, Object> requestBody);
    @POST("{api_content}")
    Observable<MallProductDetailRespModel> loadMallProductDetail(@Path(value = "api_content", encoded = true) String apiHost, @Body HashMap<String, Object> requestBody);
    /**
     * The save and check calls share one signature and one response type and differ only in the
     * apiHost path. Passing the wrong operation name therefore still compiles and only fails at
     * the server.
     */
    @POST("{api_content}")
    Observable<BaseRespModel> saveMallExchangeOrder(@Path(value = "api_content", encoded = true) String apiHost, @Body HashMap<String, Object> requestBody);
    @POST("{api_content}")
    Observable<BaseRespModel> mallOrderExchangeCheck(@Path(value = "api_content", encoded = true) String apiHost, @Body HashMap<String, Object> requestBody);
    /**
     * This body is HashMap<String, Integer>, unlike most calls here, so only integer values can be
     * sent; loadUserCoinRankingInfo has the same restriction.
     */
    @POST("{api_content}")
    Observable<UserCoinAccountRespModel> loadUserCoinAccountInfo(@Path(value = "api_content", encoded = true) String apiHost, @Body HashMap<String, Integer> requestBody);
    /**
     * Body values are Object, so nested maps or lists go to the converter as they are. The JSON
     * they become depends on the converter configured for this Retrofit instance.
     */
    @POST("{api_content}")
    Observable<UserCoinLogListRespModel> loadUserCoinLogList(@Path(value = "api_content", encoded = true) String apiHost, @Body HashMap<String, Object> requestBody);
    @POST("{api_content}")
    Observable<UserAccountBalanceRespModel> loadUserAccountBalance(@Path(value = "api_content", encoded = true) String apiHost, @Body HashMap<String, Object> requestBody);
    @POST("{api_content}")
    Observable<WalletTransactionListRespModel> loadWalletTransactionList(@Path(value = "api_content", encoded = true) String apiHost, @Body HashMap<String, Object> requestBody);
    @POST("{api_content}")
    Observable<ExchangeOrderListRespModel> loadExchangeOrderList(@Path(value = "api_content", encoded = true) String apiHost, @Body HashMap<String, Object> requestBody);
    @POST("{api_content}")
    Observable<UserCoinRankingRespModel> loadUserCoinRankingInfo(@Path(value = "api_content", encoded = true) String apiHost, @Body HashMap<String, Integer> requestBody);

    /**
     * With Retrofit's RxJava adapter, network failures and non-2xx replies reach onError, not
     * onNext, so subscribers need an error handler.
     */
    @POST("{api_content}")
    Observable<BeanExchangeRateRespModel> loadBeanExchangeRate(@Path(value = "api_content", encoded = true) String apiHost, @Body HashMap<String, Object> requestBody);

    /**
     * The wallet-to-coin and both withdrawal actions parse into BaseRespModel, so a caller sees
     * only what that base type maps.
     */
    @POST("{api_content}")
    Observable<BaseRespModel> walletToCoin(@Path(value = "api_content", encoded = true) String apiHost, @Body HashMap<String, Object> requestBody);

    /**
     * actionWithdraw and actionWithdrawCheck take the same body type, and nothing here forces the
     * check to run before the withdrawal.
     */
    @POST("{api_content}")
    Observable<BaseRespModel> actionWithdraw(@Path(value = "api_content", encoded = true) String apiHost, @Body HashMap<String, Object> requestBody);

    @POST("{api_content}")
    Observable<BaseRespModel> actionWithdrawCheck(@Path(value = "api_content", encoded = true) String apiHost, @Body HashMap<String, Object> requestBody);

    @POST("{api_content}")
    Observable<WithdrawProcessRespModel> loadUserWithdrawProcess(@Path(value = "api_content", encoded = true) String apiHost, @Body HashMap<String, Object> requestBody);

    /**
     * This reply is parsed as BaseRespModel rather than a dedicated model, so only the fields that
     * type maps are available.
     */
    @POST("{api_content}")
    Observable<BaseRespModel> loadUserWithdrawConfig(@Path(value = "api_content", encoded = true) String apiHost, @Body HashMap<String, Object> requestBody);

    /**
     * If apiHost names the wrong operation, the call still compiles and the mismatch only shows
     * when the converter parses the reply into WithdrawServiceRateRespModel.
     */
    @POST("{api_content}")
    Observable<WithdrawServiceRateRespModel> loadWithdrawServiceRate(@Path(value = "api_content", encoded = true) String apiHost, @Body HashMap<String, Object> requestBody);

    @POST("{api_content}")
    Observable<StringContentRespModel> loadWithdrawStatement(@Path(value = "api_content", encoded = true) String apiHost, @Body HashMap<String, Object> requestBody);
}
