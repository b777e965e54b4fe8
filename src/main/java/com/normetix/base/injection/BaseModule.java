package com.normetix.base.injection;

import android.content.Context;

import com.normetix.base.view.BaseView;

import dagger.Module;
import dagger.Provides;

/**
 * The screen a component is built for: its context and its view, either of which may be null
 * (tools build their components without a screen).
 */
@Module
public class BaseModule {
    private final Context context;
    private final BaseView view;

    public BaseModule(Context context, BaseView view) {
        this.context = context;
        this.view = view;
    }

    public Context getContext() {
        return context;
    }

    public BaseView getView() {
        return view;
    }

    /**
     * Lets anything in the component inject this module and reach the screen's context and view
     * through it, even when both are null.
     */
    @Provides
    BaseModule provideBaseModule() {
        return this;
    }
}
