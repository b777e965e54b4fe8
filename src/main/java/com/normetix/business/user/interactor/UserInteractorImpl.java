/*
 * Implements the user calls on a TrainClassService proxy created from Retrofit. Each call builds a
 * parameter map and resolves the endpoint path with BaseInteractor.uri. It unwraps the response's
 * content and applies BaseInteractor.schedule.
 */
package com.normetix.business.user.interactor;

import com.normetix.api.ServerUrlUtil;
import com.normetix.api.service.TrainClassService;
import com.normetix.base.interactor.BaseInteractor;
import com.normetix.base.model.ContentRespModel;
import com.normetix.business.course.model.viewmodel.CountrySpeechViewModel;
import com.normetix.business.user.model.viewmodel.MyTrainingClassSimpleViewModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.Retrofit;

public class UserInteractorImpl implements UserInteractor {
    private final TrainClassService service;

    public UserInteractorImpl(Retrofit retrofit) {
        service = retrofit.create(TrainClassService.class);
    }

    @Override
    public Observable<MyTrainingClassSimpleViewModel> getMyTrainingClassInfo(int classId, int userId, int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("classId", classId);
        // userId is sent as an int here, while the class evaluation check sends it as a String.
        params.put("userId", userId);
        params.put("type", type);
        return service.getMyTrainingClassInfo(BaseInteractor.uri(TrainClassService.USER_TRAINING_CLASS_INFO), params)
                .map(ContentRespModel::content).compose(BaseInteractor.schedule());
    }

    @Override
    public Observable<List<CountrySpeechViewModel>> getZhinongFinanceList() {
        HashMap<String, Object> params = new HashMap<>();
        // The list is requested per app through the app code constant; no user id is sent.
        params.put("appCode", ServerUrlUtil.APP_CODE);
        return service.getFinanceEntryList(BaseInteractor.uri(TrainClassService.FINANCE_ENTRY_LIST), params)
                .map(ContentRespModel::content).compose(BaseInteractor.schedule());
    }
}
