/*
 * Declares the Dagger component that fills the @Inject fields of the five cloud service tools.
 * Shared objects such as Retrofit come from AppComponent, while the screen and the tool come from
 * the two module instances the tool passes in when it builds the component.
 */
package com.normetix.business.cloudservice.injection;

import com.normetix.base.injection.ActivityScope;
import com.normetix.base.injection.AppComponent;
import com.normetix.base.injection.BaseModule;
import com.normetix.business.cloudservice.tool.AppFuncTool;
import com.normetix.business.cloudservice.tool.GatewayConfigTool;
import com.normetix.business.cloudservice.tool.HBXJTool;
import com.normetix.business.cloudservice.tool.UserCreditTool;
import com.normetix.business.cloudservice.tool.aliyunlive.NormetixLiveTool;

import dagger.Component;

/**
 * Built by hand by each cloud service tool, with the tool in its CloudServiceModule.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = {BaseModule.class, CloudServiceModule.class})
public interface CloudServiceComponent {
    void inject(AppFuncTool tool);

    void inject(GatewayConfigTool tool);

    void inject(HBXJTool tool);

    void inject(NormetixLiveTool tool);

    void inject(UserCreditTool tool);
}
