package com.normetix.business.cloudservice.presenter;

import com.normetix.business.cloudservice.interactor.CloudServiceInteracor;
import com.normetix.business.cloudservice.tool.IHBXJ;

import timber.log.Timber;

/**
 * Asks the gateway for the user's customer number of a mini program and reports it with the mini
 * program's name and path.
 */
public class HBXJPresenter implements IHBXJPresenter {
    private final CloudServiceInteracor interacor;
    private final IHBXJ tool;

    public HBXJPresenter(CloudServiceInteracor interacor, IHBXJ tool) {
        this.interacor = interacor;
        this.tool = tool;
    }

    @Override
    public void getConfig(int userId, String wechatName, String wechatPath) {
        // On success the model's message is the customer number, passed on with the mini program's
        // name and path.
        interacor.loadMiniProgramCustNo(userId, wechatName)
                .subscribe(model -> {
                    if (model.isSuccess) {
                        tool.success(model.message, wechatName, wechatPath);
                    } else {
                        tool.failed(model.message);
                    }
                }, e -> {
                    // A stream error reports a fixed text; the exception itself only goes to the
                    // log.
                    Timber.e(e.getMessage());
                    tool.failed("获取客户号失败");
                });
    }
}
