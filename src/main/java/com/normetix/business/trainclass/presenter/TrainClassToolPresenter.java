/*
 * Runs two training-class checks for TrainClassTool without extending BasePresenter. It keeps the
 * interactor and TrainClassToolView passed to its constructor and turns each reply into
 * judgeSuccess, judgeFailure or loadNgClassDetailInfoSuccess. Both methods report server refusals
 * and request errors through judgeFailure, so the view cannot tell the two apart.
 */
package com.normetix.business.trainclass.presenter;

import com.normetix.business.trainclass.interactor.TrainClassInteractor;
import com.normetix.business.trainclass.tool.TrainClassToolView;

import timber.log.Timber;

public class TrainClassToolPresenter {
    private TrainClassInteractor interactor;
    private TrainClassToolView view;

    public TrainClassToolPresenter(TrainClassInteractor interactor, TrainClassToolView view) {
        this.interactor = interactor;
        this.view = view;
    }

    /**
     * A request error passes throwable.toString(), which includes the exception class name, and
     * unlike loadNGClassDetailInfo it is not logged.
     */
    public void judgeEvaluate(int classId, String userId) {
        interactor.judgeEvaluate(classId, userId)
                .subscribe(simpleViewModel -> {
                    if (simpleViewModel.isSuccess) {
                        view.judgeSuccess();
                    } else {
                        view.judgeFailure(simpleViewModel.message);
                    }
                }, throwable -> view.judgeFailure(throwable.toString()));
    }

    /**
     * The fixed third argument 3 is sent as given. A reply whose isSuccess is false reports its
     * message through judgeFailure instead of delivering the detail.
     */
    public void loadNGClassDetailInfo(int classId, int declareId) {
        interactor.getDeclareClassEvaluateStatus(classId, declareId, 3)
                .subscribe(ngClassDetailViewModel -> {
                    if (!ngClassDetailViewModel.isSuccess) {
                        view.judgeFailure(ngClassDetailViewModel.message);
                    } else {
                        view.loadNgClassDetailInfoSuccess(ngClassDetailViewModel);
                    }
                }, throwable -> {
                    Timber.e(throwable);
                    view.judgeFailure(throwable.getMessage());
                });
    }
}
