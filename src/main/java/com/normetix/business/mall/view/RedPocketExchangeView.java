/*
 * Callbacks through which the exchange presenter reports the profile, inventory result, recharge
 * success or a failure message.
 */
package com.normetix.business.mall.view;

import com.normetix.base.view.BaseView;
import com.normetix.business.user.model.viewmodel.FarmerProfileViewModel;

public interface RedPocketExchangeView extends BaseView {

    void rechargeSuccess();

    void loadFarmerProfileSuccess(FarmerProfileViewModel viewModel);

    void productsCanExchange();

    void productsLock(String message);

    void failed(String message);
}
