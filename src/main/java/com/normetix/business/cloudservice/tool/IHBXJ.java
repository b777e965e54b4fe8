package com.normetix.business.cloudservice.tool;

/**
 * The result of asking for the user's customer number of a mini program.
 */
public interface IHBXJ extends ICloudServiceModule {
    /**
     * custNo is the text the gateway returned as its message.
     */
    void success(String custNo, String wechatName, String wechatPath);

    void failed(String message);
}
