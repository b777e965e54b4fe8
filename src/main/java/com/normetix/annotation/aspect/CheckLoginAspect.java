/*
 * Around advice on every method marked @CheckLogin: the guest flag of the user from the
 * application component decides whether the method body runs or the login route opens instead.
 */
package com.normetix.annotation.aspect;

import android.content.Context;

import com.normetix.apt.LPRouter;
import com.normetix.base.application.NormetixApp;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

/**
 * Runs @CheckLogin: a guest is routed to "login" and the method does not run.
 */
@Aspect
public class CheckLoginAspect {

    @Around("execution(@com.normetix.annotation.aspect.CheckLogin * *(..))")
    public Object checkLogin(ProceedingJoinPoint joinPoint) throws Throwable {
        if (NormetixApp.getAppComponent().getUserInfo().isGuest()) {
            Context context = NormetixApp.getCurrentActivity();
            // With no live activity, the application context is used instead, and LPRouter then
            // adds the new-task flag that starting from it requires.
            LPRouter.go(context != null ? context : NormetixApp.getAppComponent().getApplication(), "login");
            return null;
        }
        return joinPoint.proceed();
    }
}
