package com.normetix.base.injection;

import com.normetix.business.user.view.NgUserInfoFragment;

import dagger.Component;

/**
 * The component of screens that need nothing beyond the application's: the signed-in user and the
 * gateway client, through AppComponent.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = BaseModule.class)
public interface BaseComponent {
    /**
     * Fills this fragment's injected members from AppComponent and BaseModule.
     */
    void inject(NgUserInfoFragment fragment);
}
