/*
 * Before a method marked @InjectComponent runs, finds a Dagger component by reflection from the
 * declaring class's package and the annotation value. It builds that component with the
 * application component and a BaseModule for the running screen, then injects the screen through
 * ComponentReflectionInjector. Any reflection failure throws, and the method does not run.
 */
package com.normetix.annotation.aspect;

import android.app.Activity;

import com.normetix.base.application.NormetixApp;
import com.normetix.base.injection.AppComponent;
import com.normetix.base.injection.BaseModule;
import com.normetix.base.view.BaseView;
import com.normetix.common.ComponentReflectionInjector;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;

/**
 * Runs @InjectComponent: builds the named component of the annotated class's feature (the package
 * segment after com.normetix.business) for the screen and injects the screen with it.
 */
@Aspect
public class InjectComponentAspect {
    private static final String BUSINESS = "com.normetix.business.";

    @Before("execution(@com.normetix.annotation.aspect.InjectComponent * *(..)) && @annotation(injectComponent)")
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void inject(JoinPoint joinPoint, InjectComponent injectComponent) throws Exception {
        Activity activity = (Activity) joinPoint.getThis();
        String declaring = joinPoint.getSignature().getDeclaringType().getName();
        // Example: declaring class com.normetix.business.user.view.UserActivity gives
        // com.normetix.business.user.injection.; a shorter class name outside that prefix throws
        // StringIndexOutOfBoundsException, and a longer one gives a wrong package.
        String injection = BUSINESS + declaring.substring(BUSINESS.length()).split("\\.")[0] + ".injection.";
        Class<?> componentClass = Class.forName(injection + injectComponent.value());
        Object builder = Class.forName(injection + "Dagger" + injectComponent.value()).getMethod("builder").invoke(null);
        builder.getClass().getMethod("appComponent", AppComponent.class).invoke(builder, NormetixApp.getAppComponent());
        // The running object must be an Activity that also implements BaseView, or the casts above
        // and here throw ClassCastException.
        builder.getClass().getMethod("baseModule", BaseModule.class).invoke(builder, new BaseModule(activity, (BaseView) activity));
        Object component = builder.getClass().getMethod("build").invoke(builder);
        new ComponentReflectionInjector(componentClass, component).inject(activity);
    }
}
