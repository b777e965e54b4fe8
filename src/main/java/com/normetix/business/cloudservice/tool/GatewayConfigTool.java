/*
 * A lazily created singleton that fetches named gateway configuration values through its injected
 * presenter and adapts them for callers. Each loader passes a fixed key to
 * presenter.loadGatewayConfig. Some hand the raw SimpleViewModel straight to the caller; others
 * turn it into a Boolean or a String. loadGatewayConfig instead stores the returned value as the
 * server host in ServerUrlUtil. The adapters treat message as the value only when isSuccess is
 * true.
 */
package com.normetix.business.cloudservice.tool;

import com.normetix.api.ServerUrlUtil;
import com.normetix.base.application.NormetixApp;
import com.normetix.base.injection.BaseModule;
import com.normetix.base.model.CommonInterfaceCallback;
import com.normetix.base.model.SimpleViewModel;
import com.normetix.business.cloudservice.injection.CloudServiceModule;
import com.normetix.business.cloudservice.injection.DaggerCloudServiceComponent;
import com.normetix.business.cloudservice.presenter.GatewayConfigToolPresenter;

import javax.inject.Inject;

public class GatewayConfigTool implements ICloudServiceModule {

    private static volatile GatewayConfigTool tool = null;

    /**
     * Double-checked creation; the locked second check prevents a double build, and the volatile
     * field lets no thread see the instance before its injection is done.
     */
    public static GatewayConfigTool getDefault() {
        if (tool == null) {
            synchronized (GatewayConfigTool.class) {
                if (tool == null) {
                    tool = new GatewayConfigTool();
                }
            }
        }
        return tool;
    }

    /**
     * Runs once, so the BaseModule activity is the one current at the first getDefault call.
     */
    private GatewayConfigTool() {
        DaggerCloudServiceComponent.builder()
                .appComponent(NormetixApp.getAppComponent())
                .cloudServiceModule(new CloudServiceModule(this))
                .baseModule(new BaseModule(NormetixApp.getCurrentActivity(), null))
                .build().inject(this);
    }

    /**
     * Null until the constructor's inject call has run.
     */
    @Inject
    GatewayConfigToolPresenter presenter;

    /**
     * On success the host is replaced for every later ServerUrlUtil.getServerHost call. A URL
     * built earlier, such as the one in AppUpdateConfigTool.initAppUpdateConfig, keeps the old
     * host. Failures are ignored, so the previous host stays.
     */
    public void loadGatewayConfig() {
        presenter.loadGatewayConfig("GATEWAY_URL", new CommonInterfaceCallback<SimpleViewModel>() {
            @Override
            public void success(SimpleViewModel model) {
                if (model.isSuccess) {
                    ServerUrlUtil.setServerHost(model.message);
                }
            }

            @Override
            public void failed(String message) {

            }
        });
    }

    /**
     * The model is passed through unchanged, so the caller must check isSuccess itself.
     */
    public void loadJoinClassHttpProtocol(CommonInterfaceCallback<SimpleViewModel> callback){
        presenter.loadGatewayConfig("JOIN_CLASS_HTTP_PROTOCOL", callback);
    }

    public void loadGreyUIConfig(){//灰色ui配置
        presenter.loadGreyUIConfig();
    }

    /**
     * 获取付费加入的H5链接
     */
    public void loadPaidClassConfig(CommonInterfaceCallback<SimpleViewModel> callback) {
        presenter.loadGatewayConfig("PAID_CLASS_H5_PROTOCOL", callback);
    }

    /**
     * 获取人工客服url
     * @param callback
     */
    public void loadWechatCustomerServiceUrl(CommonInterfaceCallback<SimpleViewModel> callback) {
        presenter.loadGatewayConfig("WECHAT_CUSTOMER_SERVICE_YSZN", callback);
    }

    /**
     * 检查是否显示兑换至农豆入口
     * 通过回调返回：true是显示兑换至农豆入口；false是不显示兑换至农豆入口
     */
    public void loadBeanChargeEntrance(CommonInterfaceCallback<Boolean> callback){
        // This defaults to showing the entrance. "1" gives true and "0" gives false, while a
        // non-success reply or a request failure gives true.
        presenter.loadGatewayConfig("EXCHANGE_ZHINONGDOU_ENABLE",new CommonInterfaceCallback<SimpleViewModel>(){
            @Override
            public void success(SimpleViewModel model) {
                if(model.isSuccess){
                    callback.success(model.message.equals("1"));
                }else{
                    callback.success(true);
                }
            }

            @Override
            public void failed(String message) {
                callback.success(true);
            }
        });
    }

    public void loadHunanFinancialEntrance(CommonInterfaceCallback<String> callback){
        presenter.loadGatewayConfig("APP_HOME_OPERATE_MINIPROGRAM_XNY",new CommonInterfaceCallback<SimpleViewModel>(){
            @Override
            public void success(SimpleViewModel model) {
                if(model.isSuccess){
                    callback.success(model.message);
                }else{
                    // A non-success reply reaches failed with an empty message, while a request
                    // failure forwards the presenter's message.
                    callback.failed("");
                }
            }

            @Override
            public void failed(String message) {
                callback.failed(message);
            }
        });
    }

    public void loadHBXJConfig(CommonInterfaceCallback<String> callback){
        presenter.loadGatewayConfig("HUBEI_CFC_MINIPROGRAM_PROTOCOL",new CommonInterfaceCallback<SimpleViewModel>(){
            @Override
            public void success(SimpleViewModel model) {
                if(model.isSuccess){
                    callback.success(model.message);
                } else{
                    // Unlike the loader above, a non-success reply forwards model.message to
                    // failed. HBXJTool shows that text as a toast.
                    callback.failed(model.message);
                }
            }

            @Override
            public void failed(String message) {
                callback.failed(message);
            }
        });
    }

}
