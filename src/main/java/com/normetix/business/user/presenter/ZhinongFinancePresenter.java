/*
 * Loads the finance entries and hands the list to the view. A failure is both logged with Timber
 * and reported to the view with its message.
 */
package com.normetix.business.user.presenter;

import com.normetix.base.presenter.BasePresenter;
import com.normetix.business.user.interactor.UserInteractor;
import com.normetix.business.user.view.ZhinongFinanceView;

import timber.log.Timber;

/**
 * Loads the finance entries for the finance list screen.
 */
public class ZhinongFinancePresenter extends BasePresenter<UserInteractor, ZhinongFinanceView> {

    public void loadConfiguration() {
        // throwable.getMessage() can be null, and loadFailed receives it unchanged.
        interactor.getZhinongFinanceList().subscribe(list -> view.loadConfigurationSuccess(list), throwable -> {
            Timber.e(throwable);
            view.loadFailed(throwable.getMessage());
        });
    }
}
