package com.normetix.business.user.model.viewmodel;

/**
 * The signed-in user's study in a training class.
 */
public class MyTrainingClassSimpleViewModel {
    /**
     * studyHours is a whole number; studyStatus stays the server's string.
     */
    public int classId;
    public int studyHours;
    public String studyStatus;
}
