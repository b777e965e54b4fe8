/*
 * Callback for a tool that waits for the app function settings to load.
 */
package com.normetix.business.cloudservice.tool;

public interface IAppFunc extends ICloudServiceModule {
    // app功能配置加载成功
    void getAppFuncCallback();
}
