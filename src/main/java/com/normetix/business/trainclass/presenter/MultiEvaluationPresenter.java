/*
 * Fetches the items of one evaluation plan for a class and passes them to the MultiEvaluationView,
 * or passes an error text instead.
 */
package com.normetix.business.trainclass.presenter;

import com.normetix.base.presenter.BasePresenter;
import com.normetix.business.trainclass.interactor.TrainClassInteractor;
import com.normetix.business.trainclass.model.viewmodel.MultiEvaluateItemViewModel;
import com.normetix.business.trainclass.view.MultiEvaluationView;
import com.normetix.common.utils.Utility;

import io.reactivex.functions.Consumer;

import java.util.List;

import timber.log.Timber;

public class MultiEvaluationPresenter extends BasePresenter<TrainClassInteractor, MultiEvaluationView> {
    /**
     * A non-empty list goes to receiveData. An empty or null list becomes a receiveDataError with
     * a fixed message, so the view's error path covers both a plan with no items and a failed
     * request.
     */
    public void getMultiEvaluationList(int classId, int planId) {
        interactor.getNGClassEvaluatePlanItems(classId, planId).subscribe(new Consumer<List<MultiEvaluateItemViewModel>>() {
            @Override
            public void accept(List<MultiEvaluateItemViewModel> multiEvaluateItemViewModels) throws Exception {
                if (Utility.listHasElement(multiEvaluateItemViewModels)) {
                    view.receiveData(multiEvaluateItemViewModels);
                } else {
                    view.receiveDataError("该班级没有需要评价的内容");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Only the message is logged, not the stack trace, and the same message is shown
                // to the view.
                Timber.e(throwable.getMessage());
                view.receiveDataError(throwable.getMessage());
            }
        });
    }
}
