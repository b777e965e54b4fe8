/*
 * Implements the cloud classroom calls over Retrofit through TrainClassService, which the
 * constructor creates once from the given Retrofit. Each method resolves its endpoint path with
 * BaseInteractor.uri and passes the caller's params or model unchanged. It then unwraps or
 * converts the response and applies the shared BaseInteractor.schedule() transformer, so all three
 * chains end the same way.
 */
package com.normetix.business.course.interactor;

import com.normetix.api.service.TrainClassService;
import com.normetix.base.interactor.BaseInteractor;
import com.normetix.base.model.ContentRespModel;
import com.normetix.base.model.SimpleViewModel;
import com.normetix.business.course.model.requestmodel.UserStudyBehaviorRequestModel;
import com.normetix.business.course.model.viewmodel.NgCourseCategoryItemViewModel;
import com.normetix.business.trainclass.interactor.TrainClassInteractorImpl;
import com.normetix.business.trainclass.model.viewmodel.MyNGClassTrainingSimpleViewModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.Retrofit;

public class CourseInteractorImpl implements CourseInteractor {
    private final TrainClassService service;

    public CourseInteractorImpl(Retrofit retrofit) {
        // Retrofit's create returns a proxy whose methods issue the HTTP requests, so this one
        // instance serves every call of the interactor.
        service = retrofit.create(TrainClassService.class);
    }

    @Override
    public Observable<MyNGClassTrainingSimpleViewModel> getSingleClassroomInfo(HashMap<String, Object> params) {
        // ContentRespModel::content unwraps the response, so subscribers receive only the
        // classroom payload and not the wrapper.
        return service.getSingleClassroomInfo(BaseInteractor.uri(TrainClassService.CLASSROOM_INFO), params)
                .map(ContentRespModel::content).compose(BaseInteractor.schedule());
    }

    @Override
    public Observable<List<NgCourseCategoryItemViewModel>> getClassroomAllLessons(HashMap<String, Object> params) {
        return service.getClassroomAllLessons(BaseInteractor.uri(TrainClassService.CLASSROOM_LESSON_LIST), params)
                .map(ContentRespModel::content).compose(BaseInteractor.schedule());
    }

    @Override
    public Observable<SimpleViewModel> recordUserStudyBehavior(UserStudyBehaviorRequestModel model) {
        // This result is not unwrapped like the two lookups but converted by
        // TrainClassInteractorImpl.toSimpleViewModel into a SimpleViewModel.
        return service.recordUserStudyBehavior(BaseInteractor.uri(TrainClassService.USER_STUDY_BEHAVIOR_ADD), model)
                .map(TrainClassInteractorImpl::toSimpleViewModel).compose(BaseInteractor.schedule());
    }
}
