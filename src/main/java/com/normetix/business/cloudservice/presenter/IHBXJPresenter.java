/*
 * HBXJPresenter fulfils this, and its answer goes to the IHBXJ tool.
 */
package com.normetix.business.cloudservice.presenter;

public interface IHBXJPresenter {
    // 获取用户在小程序的客户号，结果交给IHBXJ
    void getConfig(int userId, String wechatName, String wechatPath);
}
