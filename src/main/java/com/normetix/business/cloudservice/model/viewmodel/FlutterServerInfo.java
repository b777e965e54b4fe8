package com.normetix.business.cloudservice.model.viewmodel;

/**
 * The app's gateway settings and colours, sent to Dart as JSON for configService.
 */
public class FlutterServerInfo {
    public String appCode;
    public String appName;
    public String appId;
    public String secretKey;
    public String server;
    public String primaryColor;
    public String videoBufferedColor;
    // 仅扫码模式
    public boolean appMode;
    public String smsSignCode;
    public String province;
    public String city;
    public String region;
}
