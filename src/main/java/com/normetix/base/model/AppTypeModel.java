package com.normetix.base.model;

/**
 * Which of the group's apps this build is; some features differ by app type.
 */
public class AppTypeModel {
    public static final String TYPE_LPTRAINING = "lptraining";
    public static final String TYPE_COURSE = "course";

    /**
     * Always the course app; this method never returns TYPE_LPTRAINING.
     */
    public static String getAppType() {
        return TYPE_COURSE;
    }
}
