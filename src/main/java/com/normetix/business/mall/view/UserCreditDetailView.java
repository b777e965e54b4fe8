/*
 * Callbacks the bean detail screen implements: a log page or its error, the end of the log, and
 * the account summary.
 */
package com.normetix.business.mall.view;

import com.normetix.base.view.BaseView;
import com.normetix.business.mall.model.UserCoinAccountInfoViewModel;
import com.normetix.business.mall.model.UserCreditDetailItemViewModel;

import java.util.List;

/**
 * Callbacks from UserCreditDetailPresenter. noMoreData follows the receiveData of a short page.
 */
public interface UserCreditDetailView extends BaseView {

    void noMoreData();

    void receiveData(List<UserCreditDetailItemViewModel> data);

    void receiveDataError(String errorMessage);

    /**
     * Delivered by loadUserCoinAccountInfo, whose errors go to showToast instead.
     */
    void showAccountInfo(UserCoinAccountInfoViewModel model);
}
