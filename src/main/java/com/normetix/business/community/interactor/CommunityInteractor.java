/*
 * Community data calls; each returns an Observable of ready-made view models.
 */
package com.normetix.business.community.interactor;

import com.normetix.base.interactor.BaseInteractor;
import com.normetix.business.community.model.CommunityArticleRecyclerViewModel;
import com.normetix.business.community.model.ThreadListRequestModel;

import io.reactivex.Observable;

import java.util.List;

/**
 * Community calls: thread lists.
 */
public interface CommunityInteractor extends BaseInteractor {
    /**
     * Emits one page of threads matching the request's type and class.
     */
    Observable<List<CommunityArticleRecyclerViewModel>> loadThreadList(ThreadListRequestModel model);
}
