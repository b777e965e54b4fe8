package com.normetix.business.cloudservice.model.viewmodel;

/**
 * A live stream's detail; apiMessage is the gateway's error text when it could not be loaded.
 */
public class LiveDetailModel {
    /**
     * Read isSuccess first; on failure only apiMessage carries anything meaningful.
     */
    public boolean isSuccess;
    public String apiMessage;
    public int liveId;
    public String liveName;
    // 0 未开始，1 直播中，2 已结束
    public int status;
    public double hotValue;
    public String playUrl;
}
