package com.normetix.business.cloudservice.model.reqmodel;

/**
 * A user action that may earn credits (智农豆): eventCode such as CLICK or SHARE, infoType the
 * kind of content it was done on.
 */
public class UserCreditEventPushRequestModel {
    public int userId;
    /**
     * Sent only by pushUserCreditEvent; getUserAccountLog sends userId and eventCode alone.
     */
    public String appCode;
    public String eventCode;
    public int infoType;
}
