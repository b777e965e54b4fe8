/*
 * Presenter that sends live-stream updates and loads live details and addresses through
 * CloudServiceInteracor, subscribing to each request immediately. The two update calls ignore the
 * result and only log errors. The load calls split results into the callback's success and failed
 * methods, using either the model's message or a fixed text when the request fails.
 */
package com.normetix.business.cloudservice.presenter;

import com.normetix.base.model.CommonInterfaceCallback;
import com.normetix.business.cloudservice.interactor.CloudServiceInteracor;
import com.normetix.business.cloudservice.model.reqmodel.CourseLiveParamStageReqModel;
import com.normetix.business.cloudservice.tool.aliyunlive.LoadLiveDetailCallback;
import com.normetix.business.cloudservice.tool.aliyunlive.NormetixLiveTool;

import timber.log.Timber;

public class NormetixLiveToolPresenter {

    private CloudServiceInteracor interacor;
    private NormetixLiveTool liveTool;

    public NormetixLiveToolPresenter(CloudServiceInteracor interacor,NormetixLiveTool liveTool){
        this.interacor = interacor;
        this.liveTool = liveTool;
    }

    /**
     * Fire-and-forget: the server's answer is ignored, and an error is only logged.
     */
    public void liveHotSetting(int liveId, double hotValue){
        interacor.liveHotSetting(liveId, hotValue)
                .subscribe(model -> {
                }, e -> {
                    Timber.e(e.getLocalizedMessage());
                });
    }

    /**
     * On success the whole model is passed to the callback; otherwise its apiMessage is passed,
     * and a stream error gives a fixed text.
     */
    public void loadLiveDetail(int liveId, LoadLiveDetailCallback callback){
        interacor.loadLiveDetail(liveId)
                .subscribe(model -> {
                    if (model.isSuccess){
                        callback.success(model);
                    }else{
                        callback.failed(model.apiMessage);
                    }
                }, e -> {
                    Timber.e(e.getLocalizedMessage());
                    callback.failed("获取直播信息失败");
                });
    }

    /**
     * Same fire-and-forget pattern as liveHotSetting.
     */
    public void updateLiveStatus(int liveId, int status){
        interacor.updateLiveStatus(liveId, status)
                .subscribe(model -> {
                }, e -> {
                    Timber.e(e.getLocalizedMessage());
                });
    }

    public void loadLiveAddress(CommonInterfaceCallback<String> callback){
        // The address comes from the LIVE_WEBPAGE_ADDRESS gateway entry, and its message is passed
        // as the value on success.
        interacor.loadGatewayConfig("LIVE_WEBPAGE_ADDRESS")
                .subscribe(model -> {
                    if (model.isSuccess){
                        callback.success(model.message);
                    }else{
                        callback.failed(model.message);
                    }
                }, e-> {
                    Timber.e(e.getMessage());
                    callback.failed("获取直播地址失败");
                });
    }

    /**
     * Same split as loadLiveAddress: the message goes to success or failed, and an error reports
     * the same fixed text as that method.
     */
    public void courseLiveParamStage(CourseLiveParamStageReqModel reqModel, CommonInterfaceCallback<String> callback){
        interacor.courseLiveParamStage(reqModel)
                .subscribe(model -> {
                    if (model.isSuccess){
                        callback.success(model.message);
                    }else{
                        callback.failed(model.message);
                    }
                }, e-> {
                    Timber.e(e.getMessage());
                    callback.failed("获取直播地址失败");
                });
    }
}
