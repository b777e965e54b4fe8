/*
 * Fetches the user's bean log one page at a time and passes each page to the view. A page shorter
 * than request.pageSize marks the end of the log. Separately it loads the bean account summary.
 * Log errors go to receiveDataError and account errors to a toast.
 */
package com.normetix.business.mall.presenter;

import com.normetix.base.presenter.BasePresenter;
import com.normetix.business.mall.interactor.MallInteractor;
import com.normetix.business.mall.model.UserCoinLogListRequestModel;
import com.normetix.business.mall.view.UserCreditDetailView;

/**
 * The user's bean balance and its log, page by page.
 */
public class UserCreditDetailPresenter extends BasePresenter<MallInteractor, UserCreditDetailView> {

    public void loadUserCreditInfo(UserCoinLogListRequestModel request) {
        interactor.queryUserCreditDetailInfo(request).subscribe(data -> {
            view.receiveData(data);
            // After receiveData, which enables loading more again
            if (data.size() < request.pageSize) {
                // With pageSize 20, a page of 13 entries ends paging. A full page of 20 leaves
                // paging open, so a log whose length is a multiple of 20 ends only after one more
                // request returns an empty page.
                view.noMoreData();
            }
        }, throwable -> view.receiveDataError(throwable.getMessage()));
    }

    public void loadUserCoinAccountInfo() {
        interactor.queryUserCoinAccountInfo(userInfoModel.getUserId()).subscribe(view::showAccountInfo,
                throwable -> view.showToast(throwable.getMessage()));
    }
}
