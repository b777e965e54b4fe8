/*
 * Dagger component with activity scope that injects the three mall screens, taking app-wide
 * objects from AppComponent and presenters from MallModule.
 */
package com.normetix.business.mall.injection;

import com.normetix.base.injection.ActivityScope;
import com.normetix.base.injection.AppComponent;
import com.normetix.base.injection.BaseModule;
import com.normetix.business.mall.view.RedPocketExchangeConfirmActivity;
import com.normetix.business.mall.view.RedPocketRechargeActivity;
import com.normetix.business.mall.view.UserCreditDetailActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {BaseModule.class, MallModule.class})
public interface MallComponent {
    void inject(RedPocketRechargeActivity activity);

    void inject(RedPocketExchangeConfirmActivity activity);

    void inject(UserCreditDetailActivity activity);
}
