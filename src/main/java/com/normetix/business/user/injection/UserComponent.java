/*
 * Activity-scoped Dagger component for the user screens, taking AppComponent's bindings and
 * combining BaseModule with UserModule.
 */
package com.normetix.business.user.injection;

import com.normetix.base.injection.ActivityScope;
import com.normetix.base.injection.AppComponent;
import com.normetix.base.injection.BaseModule;
import com.normetix.business.user.view.ZhinongFinanceActivity;

import dagger.Component;

/**
 * User screens' injection, built by @InjectComponent("UserComponent").
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = {BaseModule.class, UserModule.class})
public interface UserComponent {
    // The only injection target; the activity's fields are filled from UserModule and BaseModule
    // bindings.
    void inject(ZhinongFinanceActivity activity);
}
