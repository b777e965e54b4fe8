/*
 * Holds one injected NormetixLiveToolPresenter and forwards each live call to it unchanged;
 * CloudServiceModule hands this tool to that presenter. Calls that expect an answer take a
 * callback. Hotness and status updates only send and return nothing here.
 */
package com.normetix.business.cloudservice.tool.aliyunlive;

import com.normetix.base.application.NormetixApp;
import com.normetix.base.injection.BaseModule;
import com.normetix.base.model.CommonInterfaceCallback;
import com.normetix.business.cloudservice.injection.CloudServiceModule;
import com.normetix.business.cloudservice.injection.DaggerCloudServiceComponent;
import com.normetix.business.cloudservice.model.reqmodel.CourseLiveParamStageReqModel;
import com.normetix.business.cloudservice.presenter.NormetixLiveToolPresenter;
import com.normetix.business.cloudservice.tool.ICloudServiceModule;

import javax.inject.Inject;

/**
 * Process-wide singleton for the live pages: detail, status, hotness, page address and stage
 * parameters of a live stream, through its presenter.
 */
public class NormetixLiveTool implements ICloudServiceModule {

    private static NormetixLiveTool tool = null;

    /**
     * Created on first use under the class lock, and every caller then shares one presenter.
     */
    public static synchronized NormetixLiveTool getDefault() {
        if (tool == null) {
            tool = new NormetixLiveTool();
        }
        return tool;
    }

    /**
     * Builds the cloud service component with this as the module's tool, so presenter is filled
     * before the constructor returns; BaseModule gets whichever activity is current at first use.
     */
    private NormetixLiveTool() {
        DaggerCloudServiceComponent.builder()
                .appComponent(NormetixApp.getAppComponent())
                .cloudServiceModule(new CloudServiceModule(this))
                .baseModule(new BaseModule(NormetixApp.getCurrentActivity(), null))
                .build().inject(this);
    }

    @Inject
    NormetixLiveToolPresenter presenter;

    /**
     * Sends the hot value for liveId; no result comes back to the caller.
     */
    public void liveHotSetting(int liveId, double hotValue) {
        presenter.liveHotSetting(liveId, hotValue);
    }

    /**
     * The callback gets the model, or the error text when the detail could not be loaded.
     */
    public void loadLiveDetail(int liveId, LoadLiveDetailCallback callback) {
        presenter.loadLiveDetail(liveId, callback);
    }

    public void updateLiveStatus(int liveId, int status) {
        presenter.updateLiveStatus(liveId, status);
    }

    /**
     * The page address reaches the caller as a string through the callback.
     */
    public void loadLiveAddress(CommonInterfaceCallback<String> callback) {
        presenter.loadLiveAddress(callback);
    }

    /**
     * Passes the stage request on unchanged; the presenter answers through the string callback.
     */
    public void courseLiveParamStage(CourseLiveParamStageReqModel reqModel, CommonInterfaceCallback<String> callback) {
        presenter.courseLiveParamStage(reqModel, callback);
    }
}
