package com.normetix.business.course.model.requestmodel;

/**
 * A study action of a user on a course of a class.
 */
public class UserStudyBehaviorRequestModel {
    public int userId;
    public int classId;
    public int courseId;
    /**
     * This is a free string, and nothing here limits which values are sent.
     */
    public String behaviorType;
}
