/*
 * Declares the cloud service calls, which all share one shape: a POST whose whole path is the
 * encoded apiHost argument, a free-form map as the body, and the shared CloudServiceRespModel as
 * the result. The string constants name gateway methods; ServerUrlUtil.getUri turns one into a
 * path such as api/course.live.detail/{version}.
 */
package com.normetix.api.service;

import com.normetix.business.cloudservice.model.respmodel.CloudServiceRespModel;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Retrofit interface for the cloud service endpoints: gateway config, app functions, live, user
 * credit events and mini programs. Every call posts a JSON body to the path passed as apiHost.
 */
public interface CloudService {
    // 网关配置，按key取值
    String GATEWAY_CONFIG = "gateway.config.value";
    // app功能配置
    String APP_FUNC_LIST = "app.func.list";
    // 用户账号解绑配置
    String USER_RELEASE_CONFIG = "user.release.config";
    // 直播热度
    String LIVE_HOT_SETTING = "course.live.hot.setting";
    // 直播详情
    String LIVE_DETAIL = "course.live.detail";
    // 直播状态
    String LIVE_STATUS_UPDATE = "course.live.status.update";
    // 直播阶段参数
    String LIVE_PARAM_STAGE = "course.live.param.stage";
    // 用户积分事件
    String USER_CREDIT_EVENT_PUSH = "user.credit.event.push";
    // 用户账户流水
    String USER_ACCOUNT_LOG = "user.account.log.query";
    // 小程序客户号
    String MINIPROGRAM_CUST_NO = "miniprogram.user.custno";

    /**
     * encoded = true keeps the slashes of the path as they are instead of escaping them; only
     * apiHost chooses the endpoint, so passing another constant's path here calls that endpoint
     * under this method's name.
     */
    @POST("{api_content}")
    Observable<CloudServiceRespModel> loadGatewayConfig(@Path(value = "api_content", encoded = true) String apiHost, @Body HashMap<String, Object> requestBody);
    /**
     * The RxJava2 adapter returns a cold Observable: the request is sent on each subscription, not
     * when the method is called.
     */
    @POST("{api_content}")
    Observable<CloudServiceRespModel> loadAppFunc(@Path(value = "api_content", encoded = true) String apiHost, @Body HashMap<String, Object> requestBody);
    @POST("{api_content}")
    Observable<CloudServiceRespModel> loadUserReleaseConfig(@Path(value = "api_content", encoded = true) String apiHost, @Body HashMap<String, Object> requestBody);
    @POST("{api_content}")
    Observable<CloudServiceRespModel> liveHotSetting(@Path(value = "api_content", encoded = true) String apiHost, @Body HashMap<String, Object> requestBody);
    @POST("{api_content}")
    Observable<CloudServiceRespModel> loadLiveDetail(@Path(value = "api_content", encoded = true) String apiHost, @Body HashMap<String, Object> requestBody);
    @POST("{api_content}")
    Observable<CloudServiceRespModel> updateLiveStatus(@Path(value = "api_content", encoded = true) String apiHost, @Body HashMap<String, Object> requestBody);
    @POST("{api_content}")
    Observable<CloudServiceRespModel> courseLiveParamStage(@Path(value = "api_content", encoded = true) String apiHost, @Body HashMap<String, Object> requestBody);
    /**
     * The body map is written as JSON by Gson, and CRequestInterceptor parses that JSON back into
     * the parameters it signs, so every key sent here is part of the signature.
     */
    @POST("{api_content}")
    Observable<CloudServiceRespModel> pushUserCreditEvent(@Path(value = "api_content", encoded = true) String apiHost, @Body HashMap<String, Object> requestBody);
    @POST("{api_content}")
    Observable<CloudServiceRespModel> getUserAccountLog(@Path(value = "api_content", encoded = true) String apiHost, @Body HashMap<String, Object> requestBody);
    @POST("{api_content}")
    Observable<CloudServiceRespModel> loadMiniProgramCustNo(@Path(value = "api_content", encoded = true) String apiHost, @Body HashMap<String, Object> requestBody);
}
