/*
 * Implements the cloud service calls over a Retrofit service. Each call builds the gateway path
 * with version 1.0 and a body map, maps the gateway answer to a view model, and then runs on the
 * io scheduler with delivery on the main thread. Most calls share toSimple, which puts the payload
 * text or the error text in one message field. The app function call also saves that text in
 * settings, the credit log call replaces it with a formatted label, and the two detail calls parse
 * the JSON payload into their own models.
 */
package com.normetix.business.cloudservice.interactor;

import com.google.gson.JsonElement;
import com.normetix.api.ServerUrlUtil;
import com.normetix.api.service.CloudService;
import com.normetix.base.application.NormetixApp;
import com.normetix.base.interactor.BaseInteractor;
import com.normetix.base.model.SimpleViewModel;
import com.normetix.business.R;
import com.normetix.business.cloudservice.model.reqmodel.CourseLiveParamStageReqModel;
import com.normetix.business.cloudservice.model.reqmodel.UserCreditEventPushRequestModel;
import com.normetix.business.cloudservice.model.respmodel.CloudServiceRespModel;
import com.normetix.business.cloudservice.model.viewmodel.LiveDetailModel;
import com.normetix.business.cloudservice.model.viewmodel.UserReleaseConfigModel;
import com.normetix.common.utils.GsonFactory;
import com.normetix.common.utils.SharedPreferencesUtil;

import io.reactivex.Observable;


import retrofit2.Retrofit;

public class CloudServiceInteracorImpl implements CloudServiceInteracor {
    // app功能配置在设置中的key
    public static final String KEY_APP_FUNC = "app_func_config";

    /**
     * Created once in the constructor and used by every call.
     */
    private final CloudService service;

    public CloudServiceInteracorImpl(Retrofit retrofit) {
        service = retrofit.create(CloudService.class);
    }

    private static SimpleViewModel toSimple(CloudServiceRespModel resp) {
        SimpleViewModel model = new SimpleViewModel();
        model.isSuccess = resp.isSuccess();
        // On success the payload becomes text through getContentText, which gives "" when there is
        // none. A success with no payload therefore still reads as success, with an empty message.
        model.message = resp.isSuccess() ? resp.getContentText() : resp.getMessage();
        return model;
    }

    private static Observable<SimpleViewModel> simple(Observable<CloudServiceRespModel> call) {
        // The conversion is applied before schedule(), so subscribers on the main thread receive
        // only the finished model.
        return call.map(CloudServiceInteracorImpl::toSimple).compose(BaseInteractor.schedule());
    }

    @Override
    public Observable<SimpleViewModel> loadAppFunc() {
        return service.loadAppFunc(BaseInteractor.uri(CloudService.APP_FUNC_LIST), BaseInteractor.body("appCode", ServerUrlUtil.APP_CODE))
                .map(resp -> {
                    SimpleViewModel model = toSimple(resp);
                    // Only a success is saved, so a failed call leaves the previously stored
                    // config in place.
                    if (model.isSuccess) {
                        SharedPreferencesUtil.putString(NormetixApp.getAppComponent().getApplication(), KEY_APP_FUNC, model.message);
                    }
                    return model;
                }).compose(BaseInteractor.schedule());
    }

    @Override
    public Observable<UserReleaseConfigModel> loadUserReleaseConfig() {
        return service.loadUserReleaseConfig(BaseInteractor.uri(CloudService.USER_RELEASE_CONFIG), BaseInteractor.body("appCode", ServerUrlUtil.APP_CODE))
                .map(resp -> resp.isSuccess() && resp.getContent() != null
                        ? GsonFactory.newGson().fromJson(resp.getContent(), UserReleaseConfigModel.class) : new UserReleaseConfigModel())
                .compose(BaseInteractor.schedule());
    }

    @Override
    public Observable<SimpleViewModel> loadGatewayConfig(String code) {
        return simple(service.loadGatewayConfig(BaseInteractor.uri(CloudService.GATEWAY_CONFIG), BaseInteractor.body("code", code)));
    }

    @Override
    public Observable<SimpleViewModel> liveHotSetting(int liveId, double hotValue) {
        // body pairs keys and values in order, so liveId and hotValue go in boxed as an Integer
        // and a Double.
        return simple(service.liveHotSetting(BaseInteractor.uri(CloudService.LIVE_HOT_SETTING), BaseInteractor.body("liveId", liveId, "hotValue", hotValue)));
    }

    @Override
    public Observable<LiveDetailModel> loadLiveDetail(int liveId) {
        return service.loadLiveDetail(BaseInteractor.uri(CloudService.LIVE_DETAIL), BaseInteractor.body("liveId", liveId))
                .map(resp -> {
                    JsonElement content = resp.getContent();
                    // The payload is parsed only on success with content. isSuccess and apiMessage
                    // are then set on whichever model results, so a failed call still emits a
                    // model carrying the gateway's message.
                    LiveDetailModel model = resp.isSuccess() && content != null
                            ? GsonFactory.newGson().fromJson(content, LiveDetailModel.class) : new LiveDetailModel();
                    model.isSuccess = resp.isSuccess();
                    model.apiMessage = resp.getMessage();
                    return model;
                }).compose(BaseInteractor.schedule());
    }

    @Override
    public Observable<SimpleViewModel> updateLiveStatus(int liveId, int status) {
        return simple(service.updateLiveStatus(BaseInteractor.uri(CloudService.LIVE_STATUS_UPDATE), BaseInteractor.body("liveId", liveId, "status", status)));
    }

    @Override
    public Observable<SimpleViewModel> courseLiveParamStage(CourseLiveParamStageReqModel reqModel) {
        return simple(service.courseLiveParamStage(BaseInteractor.uri(CloudService.LIVE_PARAM_STAGE),
                BaseInteractor.body("liveId", reqModel.liveId, "stage", reqModel.stage)));
    }

    @Override
    public Observable<SimpleViewModel> pushUserCreditEvent(UserCreditEventPushRequestModel reqModel) {
        return simple(service.pushUserCreditEvent(BaseInteractor.uri(CloudService.USER_CREDIT_EVENT_PUSH), BaseInteractor.body("userId", reqModel.userId,
                "appCode", reqModel.appCode, "eventCode", reqModel.eventCode, "infoType", reqModel.infoType)));
    }

    @Override
    public Observable<SimpleViewModel> getUserAccountLog(UserCreditEventPushRequestModel reqModel) {
        return service.getUserAccountLog(BaseInteractor.uri(CloudService.USER_ACCOUNT_LOG), BaseInteractor.body("userId", reqModel.userId, "eventCode", reqModel.eventCode))
                .map(resp -> {
                    SimpleViewModel model = toSimple(resp);
                    // On success the payload must be an object with a numeric coin field. If the
                    // field is missing, get returns null and the map throws, ending the Observable
                    // with that error. With coin 5, the message becomes label_credit_earned
                    // formatted with 5.
                    if (model.isSuccess) {
                        // 流水记录中的智农豆数量
                        int coin = resp.getContent().getAsJsonObject().get("coin").getAsInt();
                        model.message = NormetixApp.getAppComponent().getApplication().getString(R.string.label_credit_earned, coin);
                    }
                    return model;
                }).compose(BaseInteractor.schedule());
    }

    @Override
    public Observable<SimpleViewModel> loadMiniProgramCustNo(int userId, String wechatName) {
        return simple(service.loadMiniProgramCustNo(BaseInteractor.uri(CloudService.MINIPROGRAM_CUST_NO), BaseInteractor.body("userId", userId, "wechatName", wechatName)));
    }
}
