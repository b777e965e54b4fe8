package com.normetix.business.cloudservice.model.viewmodel;

/**
 * A native event sent to Dart as JSON: its type and, for login and logout, the user info.
 */
public class FlutterCallbackModel {
    public String extra_type;
    public String extra_data;
}
