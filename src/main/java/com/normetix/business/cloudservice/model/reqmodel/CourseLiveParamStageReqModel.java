package com.normetix.business.cloudservice.model.reqmodel;

/**
 * Asks for the parameters of one stage of a course live.
 */
public class CourseLiveParamStageReqModel {
    public int liveId;
    /**
     * Sent together with liveId; the stage's parameters come back as text.
     */
    public int stage;
}
