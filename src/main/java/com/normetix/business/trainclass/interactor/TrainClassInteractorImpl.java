/*
 * Implements the training class calls over a TrainClassService proxy made by Retrofit. Each method
 * builds a parameter map and resolves its endpoint path with BaseInteractor.uri. It then maps the
 * response and applies BaseInteractor.schedule. Content calls unwrap the payload, and yes/no calls
 * reduce the response to a SimpleViewModel through toSimpleViewModel. The evaluation status call
 * does both: content plus status and message.
 */
package com.normetix.business.trainclass.interactor;

import com.normetix.api.service.TrainClassService;
import com.normetix.base.interactor.BaseInteractor;
import com.normetix.base.model.BaseRespModel;
import com.normetix.base.model.ContentRespModel;
import com.normetix.base.model.SimpleViewModel;
import com.normetix.business.trainclass.model.viewmodel.ClassScheduleViewModel;
import com.normetix.business.trainclass.model.viewmodel.MultiEvaluateItemViewModel;
import com.normetix.business.trainclass.model.viewmodel.NGClassDetailViewModel;
import com.normetix.business.trainclass.model.viewmodel.NewClassDetailViewModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.Retrofit;

public class TrainClassInteractorImpl implements TrainClassInteractor {
    private final TrainClassService service;

    /**
     * Each instance creates its own service proxy from the Retrofit it is given.
     */
    public TrainClassInteractorImpl(Retrofit retrofit) {
        service = retrofit.create(TrainClassService.class);
    }

    /**
     * Starts a fresh mutable map holding classId. Callers add planId, userId, declareId or type to
     * the same map, so each request gets its own copy.
     */
    private static HashMap<String, Object> classParams(int classId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("classId", classId);
        return params;
    }

    /**
     * The answer's code as isSuccess, its text as message.
     */
    public static SimpleViewModel toSimpleViewModel(BaseRespModel respModel) {
        // Keeps only the status and message; any content in the response is dropped.
        SimpleViewModel viewModel = new SimpleViewModel();
        viewModel.isSuccess = respModel.isSuccess();
        viewModel.message = respModel.getMessage();
        return viewModel;
    }

    @Override
    public Observable<NewClassDetailViewModel> getOnlineClassroomDetail(String declareId, String classId) {
        // Both ids go into the map as the strings the caller passed, unlike the int ids of the
        // other class calls.
        HashMap<String, Object> params = new HashMap<>();
        params.put("declareId", declareId);
        params.put("classId", classId);
        return service.getOnlineClassroomDetail(BaseInteractor.uri(TrainClassService.CLASS_ONLINE_DETAIL), params)
                .map(ContentRespModel::content).compose(BaseInteractor.schedule());
    }

    @Override
    public Observable<SimpleViewModel> classroomEnroll(HashMap<String, Object> params) {
        // The caller's map is sent as is, so the caller chooses every request key.
        return service.classroomEnroll(BaseInteractor.uri(TrainClassService.CLASSROOM_ENROLL), params)
                .map(TrainClassInteractorImpl::toSimpleViewModel).compose(BaseInteractor.schedule());
    }

    @Override
    public Observable<ClassScheduleViewModel> getTrainingClassManageInfo(int classId) {
        return service.getTrainingClassManageInfo(BaseInteractor.uri(TrainClassService.CLASS_MANAGE_INFO), classParams(classId))
                .map(ContentRespModel::content).compose(BaseInteractor.schedule());
    }

    @Override
    public Observable<List<MultiEvaluateItemViewModel>> getNGClassEvaluatePlanItems(int classId, int planId) {
        HashMap<String, Object> params = classParams(classId);
        params.put("planId", planId);
        // classId 12 and planId 3 send the map {classId=12, planId=3}.
        return service.getEvaluatePlanItems(BaseInteractor.uri(TrainClassService.CLASS_EVALUATE_PLAN_ITEMS), params)
                .map(ContentRespModel::content).compose(BaseInteractor.schedule());
    }

    @Override
    public Observable<SimpleViewModel> judgeEvaluate(int classId, String userId) {
        HashMap<String, Object> params = classParams(classId);
        params.put("userId", userId);
        // A response reporting refusal arrives as a value with isSuccess false, not through the
        // error path, so callers must check isSuccess.
        return service.judgeEvaluate(BaseInteractor.uri(TrainClassService.CLASS_EVALUATE_JUDGE), params)
                .map(TrainClassInteractorImpl::toSimpleViewModel).compose(BaseInteractor.schedule());
    }

    @Override
    public Observable<NGClassDetailViewModel> getDeclareClassEvaluateStatus(int classId, int declareId, int type) {
        HashMap<String, Object> params = classParams(classId);
        params.put("declareId", declareId);
        params.put("type", type);
        return service.getDeclareClassEvaluateStatus(BaseInteractor.uri(TrainClassService.CLASS_DECLARE_EVALUATE_STATUS), params)
                .map(respModel -> {
                    // An error answer becomes a model with isSuccess false and the gateway's message
                    NGClassDetailViewModel viewModel = respModel.isSuccess() ? respModel.content() : new NGClassDetailViewModel();
                    // Set on both paths, so a successful content model also carries the answer's
                    // status and message.
                    viewModel.isSuccess = respModel.isSuccess();
                    viewModel.message = respModel.getMessage();
                    return viewModel;
                }).compose(BaseInteractor.schedule());
    }
}
