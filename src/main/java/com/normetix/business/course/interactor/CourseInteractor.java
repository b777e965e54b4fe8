/*
 * Declares the cloud classroom requests as RxJava Observables: the info of one classroom, the full
 * lesson list of a classroom, and recording one study action of a user. The two lookups take a
 * free-form parameter map.
 */
package com.normetix.business.course.interactor;

import com.normetix.base.interactor.BaseInteractor;
import com.normetix.base.model.SimpleViewModel;
import com.normetix.business.course.model.requestmodel.UserStudyBehaviorRequestModel;
import com.normetix.business.course.model.viewmodel.NgCourseCategoryItemViewModel;
import com.normetix.business.trainclass.model.viewmodel.MyNGClassTrainingSimpleViewModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

/**
 * Cloud classroom calls: the classroom, its lessons and the user's study records.
 */
public interface CourseInteractor extends BaseInteractor {
    /**
     * The map goes to the request as given; no keys are added or checked at this level.
     */
    Observable<MyNGClassTrainingSimpleViewModel> getSingleClassroomInfo(HashMap<String, Object> params);

    Observable<List<NgCourseCategoryItemViewModel>> getClassroomAllLessons(HashMap<String, Object> params);

    Observable<SimpleViewModel> recordUserStudyBehavior(UserStudyBehaviorRequestModel model);
}
