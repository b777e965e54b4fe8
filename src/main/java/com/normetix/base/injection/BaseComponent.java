package com.normetix.base.injection;

import dagger.Component;

/**
 * The component of screens that need nothing beyond the application's: the signed-in user and the
 * gateway client, through AppComponent.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = BaseModule.class)
public interface BaseComponent {
}
