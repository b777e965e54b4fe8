/*
 * Callbacks through which the finance screen receives its loaded entries, or the message of a
 * failed load.
 */
package com.normetix.business.user.view;

import com.normetix.base.view.BaseView;
import com.normetix.business.course.model.viewmodel.CountrySpeechViewModel;

import java.util.List;

/**
 * The finance list screen.
 */
public interface ZhinongFinanceView extends BaseView {
    void loadConfigurationSuccess(List<CountrySpeechViewModel> list);

    void loadFailed(String message);
}
