package com.normetix.business.mall.view;

import com.normetix.base.view.BaseView;
import com.normetix.business.mall.model.PhoneRechargeItemViewModel;

import java.util.List;

/**
 * Callbacks from PhoneRechargePresenter.
 */
public interface PhoneRechargeView extends BaseView {

    /**
     * nickName is empty when no account of this type is bound.
     */
    void getAuthInfo(int type, String nickName);

    /**
     * The loaded recharge options. A failed load goes to loadConfigFailed instead.
     */
    void loadPhoneRechargeConfigSuccess(List<PhoneRechargeItemViewModel> viewModelList);

    /**
     * A failed load, or the failed binding's gateway code ("80124", "80125", ...).
     */
    void loadConfigFailed(String code);
}
