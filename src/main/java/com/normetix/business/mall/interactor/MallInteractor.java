/*
 * Declares the mall's data operations: withdrawal configuration, fees and submission, bean
 * exchange, product lists and detail, exchange orders and their records, credit ranking and logs,
 * third-party account binding and stock checks. Every method returns an RxJava Observable, so
 * results and errors arrive through subscription rather than as return values. Nothing in this
 * interface fixes threading or call order. Several queries take loose HashMap request parameters
 * whose keys the types here do not check.
 */
package com.normetix.business.mall.interactor;

import com.normetix.base.interactor.BaseInteractor;
import com.normetix.base.model.SimpleViewModel;
import com.normetix.business.mall.model.IRecordType;
import com.normetix.business.mall.model.MallProductsDetailViewModel;
import com.normetix.business.mall.model.MallProdutionItemViewModel;
import com.normetix.business.mall.model.ProductsExchangeRequestModel;
import com.normetix.business.mall.model.UserCoinAccountInfoViewModel;
import com.normetix.business.mall.model.UserCoinLogListRequestModel;
import com.normetix.business.mall.model.UserCreditDetailItemViewModel;
import com.normetix.business.mall.model.UserCreditRankingItemViewModel;
import com.normetix.business.mall.model.WithDrawRecordItemViewModel;
import com.normetix.business.mall.model.WithdrawDetailViewModel;
import com.normetix.business.mall.model.WithdrawProcessModel;
import com.normetix.business.user.model.viewmodel.FarmerProfileViewModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public interface MallInteractor extends BaseInteractor {
    //商城接口
    Observable<SimpleViewModel> loadWithdrawConfig(int exchangeType);//查询提现兑换配置表
    Observable<WithdrawProcessModel> loadWithdrawProcess(int orderId);//获取提现流程信息
    Observable<String> loadWithdrawStatement();//获取提现声明
    Observable<Double> loadUserAccountBalance();//查询用户账户余额
    Observable<MallProductsDetailViewModel> loadMallProductDetail(int productId);
    Observable<WithdrawDetailViewModel> loadWithdrawServiceRate(double exchangeFaceAmount);//查询提现费率
    /**
     * Takes product id, exchange style, bean quantity and coin log type as plain ints, and answers
     * with a single Integer code rather than a view model.
     */
    Observable<Integer> checkExchangeOrder(int productId, int exchangeStyle, int beanQuantity, int coinLogTypeValue);//下单前检查
    Observable<SimpleViewModel> actionWithdraw(double faceAmount);//提现操作
    Observable<SimpleViewModel> actionWithdrawCheck(HashMap<String, Object> requestParams);//提现检查操作
    Observable<SimpleViewModel> loadBeanExchangeRate();//查询豆兑换比例
    Observable<SimpleViewModel> walletToBean(double amount);//钱包豆转化
    Observable<List<UserCreditRankingItemViewModel>> loadUserCreditRankingList(int top);//用户积分top排名
    Observable<List<MallProdutionItemViewModel>> loadMallProductList(String groupCode,int pageType,int pageSize);//加载用户的商品列表(虚拟商品)

    Observable<UserCoinAccountInfoViewModel> queryUserCoinAccountInfo(int userId);
    Observable<Integer> saveMallExchangeOrder(ProductsExchangeRequestModel model);
    /**
     * Rows are typed as IRecordType so one list can hold different row kinds.
     * ExchangeRecordItemViewModel is one such row and reports item type 1.
     */
    Observable<List<IRecordType>> getExchangeOrderRecordList(HashMap<String, Object> requestParams);//获取积分兑换订单列表
    Observable<List<WithDrawRecordItemViewModel>> loadWalletTransactionList(HashMap<String, Object> requestParams);
    Observable<List<UserCreditDetailItemViewModel>> queryUserCreditDetailInfo(UserCoinLogListRequestModel request);
    //红包兑换
    Observable<String> getAuthInfo(int userId, int type);//绑定的第三方昵称，未绑定为空串
    Observable<Integer> thirdAuthSave(int userId, int type, String openId, String nickName, String image, String unionId);//网关返回码，1为成功
    Observable<FarmerProfileViewModel> loadFarmerProfile(int userId);
    /**
     * isSuccess false means the stock is locked, with the message to show.
     */
    Observable<SimpleViewModel> checkInventory(int productId, int itemId, int quantity);

}
