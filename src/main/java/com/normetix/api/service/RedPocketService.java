package com.normetix.api.service;

import com.normetix.base.model.BaseRespModel;
import com.normetix.business.mall.model.response.FarmerProfileRespModel;
import com.normetix.business.mall.model.response.StockCheckRespModel;
import com.normetix.business.mall.model.response.ThirdAuthRespModel;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Retrofit interface for what the red pocket exchange needs beyond MallService: the user's
 * third-party (WeChat) binding, the farmer profile and the stock check of an exchange option.
 */
public interface RedPocketService {
    // 查询用户第三方绑定信息
    String USER_THIRD_AUTH_QUERY = "user.third.auth.query";
    // 保存第三方绑定
    String USER_THIRD_AUTH_SAVE = "user.third.auth.save";
    // 农民档案
    String USER_FARMER_PROFILE = "user.farmer.profile.query";
    // 兑换前库存检查
    String EXCHANGE_STOCK_CHECK = "exchange.product.stock.check";

    /**
     * apiHost comes from getUri with one of the constants above. The interceptor takes the method
     * and version back from it to sign.
     */
    @POST("{api_content}")
    Observable<ThirdAuthRespModel> loadThirdAuth(@Path(value = "api_content", encoded = true) String apiHost, @Body HashMap<String, Object> requestBody);
    /**
     * Returns BaseRespModel only, so the caller gets no typed content back.
     */
    @POST("{api_content}")
    Observable<BaseRespModel> saveThirdAuth(@Path(value = "api_content", encoded = true) String apiHost, @Body HashMap<String, Object> requestBody);
    @POST("{api_content}")
    Observable<FarmerProfileRespModel> loadFarmerProfile(@Path(value = "api_content", encoded = true) String apiHost, @Body HashMap<String, Object> requestBody);
    /**
     * The body is a HashMap, so it serializes to the JSON object the interceptor parses when
     * signing.
     */
    @POST("{api_content}")
    Observable<StockCheckRespModel> checkStock(@Path(value = "api_content", encoded = true) String apiHost, @Body HashMap<String, Object> requestBody);
}
