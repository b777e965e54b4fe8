package com.normetix.business.cloudservice.interactor;

import com.normetix.base.interactor.BaseInteractor;
import com.normetix.base.model.SimpleViewModel;
import com.normetix.business.cloudservice.model.reqmodel.CourseLiveParamStageReqModel;
import com.normetix.business.cloudservice.model.reqmodel.UserCreditEventPushRequestModel;
import com.normetix.business.cloudservice.model.viewmodel.LiveDetailModel;
import com.normetix.business.cloudservice.model.viewmodel.UserReleaseConfigModel;

import io.reactivex.Observable;

/**
 * The cloud service calls. A SimpleViewModel carries the result text (a config value, the stage
 * parameters, the credit earned) in message on success, the error text otherwise.
 */
public interface CloudServiceInteracor extends BaseInteractor {

    // 获取app功能配置，成功时保存在设置中
    Observable<SimpleViewModel> loadAppFunc();

    /**
     * A failed answer or one without content emits an empty default model, not an error.
     */
    Observable<UserReleaseConfigModel> loadUserReleaseConfig();

    /**
     * On success, message is the value configured for code.
     */
    Observable<SimpleViewModel> loadGatewayConfig(String code);

    Observable<SimpleViewModel> liveHotSetting(int liveId, double hotValue);

    /**
     * Always emits a model; isSuccess and apiMessage tell whether the gateway answered with the
     * live.
     */
    Observable<LiveDetailModel> loadLiveDetail(int liveId);

    Observable<SimpleViewModel> updateLiveStatus(int liveId, int status);

    /**
     * On success, message holds the stage parameters as text.
     */
    Observable<SimpleViewModel> courseLiveParamStage(CourseLiveParamStageReqModel reqModel);

    Observable<SimpleViewModel> pushUserCreditEvent(UserCreditEventPushRequestModel reqModel);

    // message 为该事件获得的智农豆，如"+5智农豆"
    Observable<SimpleViewModel> getUserAccountLog(UserCreditEventPushRequestModel reqModel);

    // message 为用户在该小程序的客户号
    Observable<SimpleViewModel> loadMiniProgramCustNo(int userId, String wechatName);
}
