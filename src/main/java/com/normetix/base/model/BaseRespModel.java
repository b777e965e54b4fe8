package com.normetix.base.model;

/**
 * The gateway's answer: code 1 is success, any other code is an error whose text is in message.
 * Subclasses add the payload the gateway method returns.
 */
public class BaseRespModel {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        // Never null, so callers can show it without a check.
        return message == null ? "" : message;
    }

    public boolean isSuccess() {
        // Any code but 1 is a failure, including 0 when code is absent.
        return code == 1;
    }
}
