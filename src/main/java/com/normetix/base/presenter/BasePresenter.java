package com.normetix.base.presenter;

import android.content.Context;

import com.normetix.base.application.NormetixApp;
import com.normetix.base.interactor.BaseInteractor;
import com.normetix.base.model.UserInfoModel;
import com.normetix.base.view.BaseView;

import java.lang.reflect.Method;

/**
 * A presenter with its interactor, its view and the signed-in user, joined by the feature module
 * that provides it through attach.
 */
public abstract class BasePresenter<I extends BaseInteractor, V extends BaseView> {
    protected I interactor;
    protected V view;
    protected UserInfoModel userInfoModel;
    private Context context;
    private Object component;

    /**
     * component is the feature's Dagger component, which offers the other interactors.
     */
    @SuppressWarnings("unchecked")
    public <P extends BasePresenter<I, V>> P attach(I interactor, V view, UserInfoModel userInfoModel, Context context, Object component) {
        this.interactor = interactor;
        this.view = view;
        this.userInfoModel = userInfoModel;
        this.context = context;
        this.component = component;
        // Unchecked: the caller picks P, and a wrong P fails with ClassCastException where the
        // result is assigned.
        return (P) this;
    }

    /**
     * The screen's context, or the application when the presenter has no screen.
     */
    protected Context currentContext() {
        // Without a screen the application stands in, so nothing here may rely on an activity
        // context.
        return context != null ? context : NormetixApp.getAppComponent().getApplication();
    }

    /**
     * The interactor of another feature that the component offers, or null when it offers none.
     */
    @SuppressWarnings("unchecked")
    protected <T> T getAnotherInteractor(Class<T> clazz) {
        if (component != null) {
            for (Method method : component.getClass().getMethods()) {
                // Takes the first no-argument method whose return type is exactly clazz; a method
                // returning a subtype does not match.
                if (method.getParameterTypes().length == 0 && method.getReturnType() == clazz) {
                    try {
                        // Dagger's component class is not public
                        method.setAccessible(true);
                        return (T) method.invoke(component);
                    } catch (ReflectiveOperationException e) {
                        // A reflection failure, or an exception thrown inside the provision
                        // method, reads the same as no such interactor.
                        return null;
                    }
                }
            }
        }
        return null;
    }
}
