package com.normetix.business.trainclass.model.viewmodel;

import java.util.List;

/**
 * A course of a class as a course list shows it.
 */
public class SimpleCourseViewModel {
    /**
     * courseId and declareId are held as Strings, while classId elsewhere is an int.
     */
    public String courseId;
    public String about;
    public List<String> teachers;
    public String courseTitle;
    public String picUrl;
    public int studentCount;
    public int classStatus;
    public String declareId;
}
