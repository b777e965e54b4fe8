/*
 * Declares two user calls, each an Observable of view models: the user's study record in a
 * training class, and the finance entry list.
 */
package com.normetix.business.user.interactor;

import com.normetix.base.interactor.BaseInteractor;
import com.normetix.business.course.model.viewmodel.CountrySpeechViewModel;
import com.normetix.business.user.model.viewmodel.MyTrainingClassSimpleViewModel;

import io.reactivex.Observable;

import java.util.List;

/**
 * User calls: the user's training class and the finance entries.
 */
public interface UserInteractor extends BaseInteractor {
    /**
     * classId, userId and type are all sent to the server unchanged as ints.
     */
    Observable<MyTrainingClassSimpleViewModel> getMyTrainingClassInfo(int classId, int userId, int type);

    Observable<List<CountrySpeechViewModel>> getZhinongFinanceList();
}
