package com.normetix.business.trainclass.model.viewmodel;

/**
 * The detail of an online training class.
 */
public class NewClassDetailViewModel {
    /**
     * classId is an int, though getOnlineClassroomDetail takes it as a String.
     */
    public int classId;
    public String className;
}
