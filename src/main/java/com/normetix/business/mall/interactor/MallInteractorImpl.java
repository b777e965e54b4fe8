/*
 * Each implemented call builds its request with BaseInteractor.uri and body, turns the typed
 * response into the view model the presenters use inside an RxJava map, and passes the stream
 * through BaseInteractor.schedule. The checked helper is what turns an unsuccessful answer into an
 * error; since it runs inside map, the thrown Exception reaches the subscriber's error callback
 * instead of the caller. thirdAuthSave is the one implemented call that skips checked and emits
 * the code whatever the outcome.
 */
package com.normetix.business.mall.interactor;

import com.normetix.api.service.MallService;
import com.normetix.api.service.RedPocketService;
import com.normetix.base.interactor.BaseInteractor;
import com.normetix.base.model.BaseRespModel;
import com.normetix.base.model.SimpleViewModel;
import com.normetix.business.mall.model.IRecordType;
import com.normetix.business.mall.model.MallProductsDetailViewModel;
import com.normetix.business.mall.model.MallProdutionItemViewModel;
import com.normetix.business.mall.model.PhoneRechargeItemViewModel;
import com.normetix.business.mall.model.ProductsExchangeRequestModel;
import com.normetix.business.mall.model.UserCoinAccountInfoViewModel;
import com.normetix.business.mall.model.UserCoinLogListRequestModel;
import com.normetix.business.mall.model.UserCreditDetailItemViewModel;
import com.normetix.business.mall.model.UserCreditRankingItemViewModel;
import com.normetix.business.mall.model.WithDrawRecordItemViewModel;
import com.normetix.business.mall.model.WithdrawDetailViewModel;
import com.normetix.business.mall.model.WithdrawProcessModel;
import com.normetix.business.mall.model.response.MallProductDetailRespModel;
import com.normetix.business.mall.model.response.UserCoinLogListRespModel;
import com.normetix.business.user.model.viewmodel.FarmerProfileViewModel;
import com.normetix.common.utils.TimeFormatUtil;

import io.reactivex.Observable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Retrofit;

/**
 * The mall calls over MallService and RedPocketService. A failed answer ends the Observable with
 * the gateway's message. The withdraw, wallet, ranking and product list calls have no screen in
 * this program and end with an UnsupportedOperationException.
 */
public class MallInteractorImpl implements MallInteractor {
    /**
     * Retrofit proxies created once in the constructor and reused by every call.
     */
    private final MallService mallService;
    private final RedPocketService redPocketService;

    public MallInteractorImpl(Retrofit retrofit) {
        mallService = retrofit.create(MallService.class);
        redPocketService = retrofit.create(RedPocketService.class);
    }

    /**
     * Returns the response unchanged when it succeeded and otherwise throws with its message;
     * inside map that throw becomes the stream's error, so code after a checked call reads content
     * without testing success again.
     */
    private static <T extends BaseRespModel> T checked(T resp) throws Exception {
        if (!resp.isSuccess()) {
            throw new Exception(resp.getMessage());
        }
        return resp;
    }

    /**
     * Fails when subscribed rather than throwing here, so callers get the
     * UnsupportedOperationException in their error callback.
     */
    private static <T> Observable<T> unsupported() {
        return Observable.error(new UnsupportedOperationException("该功能不在本程序中"));
    }

    @Override
    public Observable<MallProductsDetailViewModel> loadMallProductDetail(int productId) {
        return mallService.loadMallProductDetail(BaseInteractor.uri(MallService.MALL_PRODUCT_DETAIL), BaseInteractor.body("productId", productId))
                .map(resp -> {
                    MallProductsDetailViewModel detail = new MallProductsDetailViewModel();
                    // Each item becomes one option, and the product id is copied from the outer
                    // content onto every option so it travels with the item to the confirm page;
                    // an empty item list gives a detail with no options.
                    for (MallProductDetailRespModel.Item item : checked(resp).content.items) {
                        PhoneRechargeItemViewModel viewModel = new PhoneRechargeItemViewModel();
                        viewModel.productId = resp.content.productId;
                        viewModel.itemId = item.itemId;
                        viewModel.price = item.price;
                        viewModel.bean = item.bean;
                        detail.items.add(viewModel);
                    }
                    return detail;
                }).compose(BaseInteractor.schedule());
    }

    @Override
    public Observable<Integer> saveMallExchangeOrder(ProductsExchangeRequestModel model) {
        // The emitted value is the code of a successful answer; a failed one ends in error before
        // getCode is reached.
        return mallService.saveMallExchangeOrder(BaseInteractor.uri(MallService.MALL_EXCHANGE_ORDER_SAVE), BaseInteractor.body("productId", model.productId,
                "itemId", model.itemId, "quantity", model.quantity, "userId", model.userId))
                .map(resp -> checked(resp).getCode()).compose(BaseInteractor.schedule());
    }

    @Override
    public Observable<UserCoinAccountInfoViewModel> queryUserCoinAccountInfo(int userId) {
        // userId goes in a one-entry HashMap of Integer, the body type loadUserCoinAccountInfo
        // takes.
        HashMap<String, Integer> body = new HashMap<>();
        body.put("userId", userId);
        return mallService.loadUserCoinAccountInfo(BaseInteractor.uri(MallService.USER_COIN_ACCOUNT_INFO), body)
                .map(resp -> {
                    UserCoinAccountInfoViewModel viewModel = new UserCoinAccountInfoViewModel();
                    // Only the balance is kept; the view model formats it for display.
                    viewModel.accountBalance = checked(resp).content.accountBalance;
                    return viewModel;
                }).compose(BaseInteractor.schedule());
    }

    @Override
    public Observable<List<UserCreditDetailItemViewModel>> queryUserCreditDetailInfo(UserCoinLogListRequestModel request) {
        return mallService.loadUserCoinLogList(BaseInteractor.uri(MallService.USER_COIN_LOG_LIST), BaseInteractor.body("pageSize", request.pageSize,
                "pageNumber", request.pageNumber, "userId", request.userId, "appCode", request.appCode))
                .map(resp -> {
                    List<UserCreditDetailItemViewModel> list = new ArrayList<>();
                    // Rows keep the server's order; an empty content gives an empty list.
                    for (UserCoinLogListRespModel.CoinLog log : checked(resp).content) {
                        UserCreditDetailItemViewModel viewModel = new UserCreditDetailItemViewModel();
                        viewModel.title = log.coinLogTypeName;
                        // createTime is read as epoch milliseconds, as the Date(long) constructor
                        // expects.
                        viewModel.time = TimeFormatUtil.formatToYMDHMSWithOneBlank(new Date(log.createTime));
                        // Positive amounts get an explicit plus sign, negative ones carry the
                        // minus from DecimalFormat and zero gets neither; "0.##" drops trailing
                        // zeros, so 10.0 shows as "+10", 1.5 as "+1.5" and -500.0 as "-500".
                        viewModel.amount = (log.coinQuantity > 0 ? "+" : "") + new DecimalFormat("0.##").format(log.coinQuantity);
                        list.add(viewModel);
                    }
                    return list;
                }).compose(BaseInteractor.schedule());
    }

    @Override
    public Observable<String> getAuthInfo(int userId, int type) {
        // A missing binding (null content) and a binding without a nick name both give an empty
        // string, so on success the presenter receives a non-null value.
        return redPocketService.loadThirdAuth(BaseInteractor.uri(RedPocketService.USER_THIRD_AUTH_QUERY), BaseInteractor.body("userId", userId, "type", type))
                .map(resp -> checked(resp).content == null || resp.content.nickName == null ? "" : resp.content.nickName)
                .compose(BaseInteractor.schedule());
    }

    @Override
    public Observable<Integer> thirdAuthSave(int userId, int type, String openId, String nickName, String image, String unionId) {
        // No checked here: a refused binding still emits its code, and the presenter compares it
        // with 1.
        return redPocketService.saveThirdAuth(BaseInteractor.uri(RedPocketService.USER_THIRD_AUTH_SAVE), BaseInteractor.body("userId", userId, "type", type,
                "openId", openId, "nickName", nickName, "image", image, "unionId", unionId))
                .map(BaseRespModel::getCode).compose(BaseInteractor.schedule());
    }

    @Override
    public Observable<FarmerProfileViewModel> loadFarmerProfile(int userId) {
        return redPocketService.loadFarmerProfile(BaseInteractor.uri(RedPocketService.USER_FARMER_PROFILE), BaseInteractor.body("userId", userId))
                .map(resp -> {
                    FarmerProfileViewModel viewModel = new FarmerProfileViewModel();
                    // Only the user name is carried over from the profile.
                    viewModel.userName = checked(resp).content.userName;
                    return viewModel;
                }).compose(BaseInteractor.schedule());
    }

    @Override
    public Observable<SimpleViewModel> checkInventory(int productId, int itemId, int quantity) {
        return redPocketService.checkStock(BaseInteractor.uri(RedPocketService.EXCHANGE_STOCK_CHECK), BaseInteractor.body("productId", productId,
                "itemId", itemId, "quantity", quantity))
                .map(resp -> {
                    SimpleViewModel viewModel = new SimpleViewModel();
                    // isSuccess means the stock is not locked; the message is passed on either way
                    // so the view can show why an exchange is held.
                    viewModel.isSuccess = !checked(resp).content.locked;
                    viewModel.message = resp.content.message;
                    return viewModel;
                }).compose(BaseInteractor.schedule());
    }

    /**
     * Every override from here on only returns unsupported(), so subscribing gets an immediate
     * error and no request is sent.
     */
    @Override
    public Observable<SimpleViewModel> loadWithdrawConfig(int exchangeType) {
        return unsupported();
    }

    @Override
    public Observable<WithdrawProcessModel> loadWithdrawProcess(int orderId) {
        return unsupported();
    }

    @Override
    public Observable<String> loadWithdrawStatement() {
        return unsupported();
    }

    @Override
    public Observable<Double> loadUserAccountBalance() {
        return unsupported();
    }

    @Override
    public Observable<WithdrawDetailViewModel> loadWithdrawServiceRate(double exchangeFaceAmount) {
        return unsupported();
    }

    @Override
    public Observable<Integer> checkExchangeOrder(int productId, int exchangeStyle, int beanQuantity, int coinLogTypeValue) {
        return unsupported();
    }

    @Override
    public Observable<SimpleViewModel> actionWithdraw(double faceAmount) {
        return unsupported();
    }

    @Override
    public Observable<SimpleViewModel> actionWithdrawCheck(HashMap<String, Object> requestParams) {
        return unsupported();
    }

    @Override
    public Observable<SimpleViewModel> loadBeanExchangeRate() {
        return unsupported();
    }

    @Override
    public Observable<SimpleViewModel> walletToBean(double amount) {
        return unsupported();
    }

    @Override
    public Observable<List<UserCreditRankingItemViewModel>> loadUserCreditRankingList(int top) {
        return unsupported();
    }

    @Override
    public Observable<List<MallProdutionItemViewModel>> loadMallProductList(String groupCode, int pageType, int pageSize) {
        return unsupported();
    }

    @Override
    public Observable<List<IRecordType>> getExchangeOrderRecordList(HashMap<String, Object> requestParams) {
        return unsupported();
    }

    @Override
    public Observable<List<WithDrawRecordItemViewModel>> loadWalletTransactionList(HashMap<String, Object> requestParams) {
        return unsupported();
    }
}
