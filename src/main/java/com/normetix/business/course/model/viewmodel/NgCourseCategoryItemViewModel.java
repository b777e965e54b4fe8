package com.normetix.business.course.model.viewmodel;

/**
 * A lesson of a cloud classroom.
 */
public class NgCourseCategoryItemViewModel {
    // numeric
    public String courseId;
}
