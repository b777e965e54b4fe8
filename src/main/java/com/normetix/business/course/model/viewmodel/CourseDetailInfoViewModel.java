package com.normetix.business.course.model.viewmodel;

import java.util.List;

/**
 * The detail of a course, or of a cloud classroom shown as one.
 */
public class CourseDetailInfoViewModel {
    /**
     * courseId is an int here, but lesson items carry theirs as a numeric String. Convert before
     * comparing them.
     */
    public int courseId;
    public String about;
    public List<String> teachers;
    public String title;
    public String largePicture;
    public List<NgCourseCategoryItemViewModel> yunClassCourseLessons;
    public int studentNum;
    public int joinClassMode;
    public String declareId;
    public String evaluateTitle;
    public int classStatus;
    public List<Integer> courseIdList;
}
