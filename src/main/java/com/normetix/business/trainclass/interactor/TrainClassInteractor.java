/*
 * Declares the training class calls, each returning an Observable of a view model: class detail,
 * enrolment, schedule, evaluation plan items, whether the user may evaluate, and a declared
 * class's evaluation status.
 */
package com.normetix.business.trainclass.interactor;

import com.normetix.base.interactor.BaseInteractor;
import com.normetix.base.model.SimpleViewModel;
import com.normetix.business.trainclass.model.viewmodel.ClassScheduleViewModel;
import com.normetix.business.trainclass.model.viewmodel.MultiEvaluateItemViewModel;
import com.normetix.business.trainclass.model.viewmodel.NGClassDetailViewModel;
import com.normetix.business.trainclass.model.viewmodel.NewClassDetailViewModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

/**
 * Training class calls: detail, enrolment, schedule and evaluation.
 */
public interface TrainClassInteractor extends BaseInteractor {
    Observable<NewClassDetailViewModel> getOnlineClassroomDetail(String declareId, String classId);

    /**
     * params are sent as the caller builds them; the result's isSuccess and message report whether
     * enrolment went through.
     */
    Observable<SimpleViewModel> classroomEnroll(HashMap<String, Object> params);

    Observable<ClassScheduleViewModel> getTrainingClassManageInfo(int classId);

    Observable<List<MultiEvaluateItemViewModel>> getNGClassEvaluatePlanItems(int classId, int planId);

    /**
     * isSuccess tells whether the user may evaluate the class; message says why not.
     */
    Observable<SimpleViewModel> judgeEvaluate(int classId, String userId);

    /**
     * Even when the answer reports failure, the implementation emits a model, with isSuccess false
     * and the gateway's message.
     */
    Observable<NGClassDetailViewModel> getDeclareClassEvaluateStatus(int classId, int declareId, int type);
}
