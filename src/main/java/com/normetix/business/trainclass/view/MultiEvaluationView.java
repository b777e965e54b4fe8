package com.normetix.business.trainclass.view;

import com.normetix.base.view.BaseView;
import com.normetix.business.trainclass.model.viewmodel.MultiEvaluateItemViewModel;

import java.util.List;

/**
 * The class evaluation screen, as MultiEvaluationPresenter reports to it.
 */
public interface MultiEvaluationView extends BaseView {
    void receiveData(List<MultiEvaluateItemViewModel> items);

    /**
     * The screen's only failure callback.
     */
    void receiveDataError(String message);
}
