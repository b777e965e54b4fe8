package com.normetix.business.cloudservice.model.viewmodel;

/**
 * The class a Flutter page buys or shows, sent to Dart as JSON for configClass.
 */
public class FlutterPurchaseClassModel {
    public int classId;
    public String wechatId;
}
