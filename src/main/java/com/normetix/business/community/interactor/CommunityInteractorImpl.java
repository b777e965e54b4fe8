/*
 * Backs the community calls with TrainClassService built from the given Retrofit. Each response is
 * unwrapped to its content, and BaseInteractor's scheduling is applied.
 */
package com.normetix.business.community.interactor;

import com.normetix.api.service.TrainClassService;
import com.normetix.base.interactor.BaseInteractor;
import com.normetix.base.model.ContentRespModel;
import com.normetix.business.community.model.CommunityArticleRecyclerViewModel;
import com.normetix.business.community.model.ThreadListRequestModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Retrofit;

public class CommunityInteractorImpl implements CommunityInteractor {
    private final TrainClassService service;

    public CommunityInteractorImpl(Retrofit retrofit) {
        // The service proxy is made once here and reused for every call.
        service = retrofit.create(TrainClassService.class);
    }

    @Override
    public Observable<List<CommunityArticleRecyclerViewModel>> loadThreadList(ThreadListRequestModel model) {
        // The request model goes out as is; map keeps only the content list, and the shared
        // schedule() then sets where the result is delivered.
        return service.loadThreadList(BaseInteractor.uri(TrainClassService.THREAD_LIST), model)
                .map(ContentRespModel::content).compose(BaseInteractor.schedule());
    }
}
