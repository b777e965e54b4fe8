/*
 * Maps route names to activity classes and starts the matched activity with its parameters packed
 * into a Bundle. That activity reads them back into its @Extra fields with bind. go and bind share
 * only the extra keys: a key a caller puts in params must equal the @Extra value on the target
 * field.
 */
package com.normetix.apt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.normetix.annotation.apt.Extra;
import com.normetix.business.cloudservice.view.WebViewActivity;
import com.normetix.business.mall.view.RedPocketExchangeConfirmActivity;
import com.normetix.business.mall.view.RedPocketRechargeActivity;
import com.normetix.business.mall.view.RedPocketStatementActivity;
import com.normetix.login.LoginActivity;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * The route table: a route name opens its page with the parameters as intent extras, and bind
 * fills a page's @Extra fields from them. A route this program has no page for opens nothing.
 */
public class LPRouter {
    /**
     * Filled once in the static block; route names are matched exactly, case included.
     */
    private static final Map<String, Class<? extends Activity>> ROUTES = new HashMap<>();

    static {
        ROUTES.put("login", LoginActivity.class);
        ROUTES.put("red_pocket_help", RedPocketStatementActivity.class);
        ROUTES.put("red_pocket_recharge", RedPocketRechargeActivity.class);
        ROUTES.put("red_pocket_recharge_confirm", RedPocketExchangeConfirmActivity.class);
        ROUTES.put("web_view", WebViewActivity.class);
    }

    public static void go(Context context, String route) {
        go(context, route, null);
    }

    public static void go(Context context, String route, Map<String, Object> params) {
        Class<? extends Activity> page = ROUTES.get(route);
        if (page == null) {
            Timber.e("LPRouter: unknown route " + route);
            return;
        }
        Intent intent = new Intent(context, page);
        // Starting an activity from a non-Activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (params != null) {
            Bundle extras = new Bundle();
            for (Map.Entry<String, Object> param : params.entrySet()) {
                // Parcelable is tried first and any other value is cast to Serializable, so a
                // value that is neither throws ClassCastException; for example, an Integer 5 is
                // stored with putSerializable.
                if (param.getValue() instanceof Parcelable) {
                    extras.putParcelable(param.getKey(), (Parcelable) param.getValue());
                } else {
                    extras.putSerializable(param.getKey(), (Serializable) param.getValue());
                }
            }
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    /**
     * Sets each @Extra field of the page whose key its intent carries.
     */
    public static void bind(Object target) {
        Bundle extras = ((Activity) target).getIntent().getExtras();
        if (extras == null) {
            return;
        }
        // Walks up the superclasses, so @Extra fields declared in a base screen class are filled
        // too.
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                Extra extra = field.getAnnotation(Extra.class);
                if (extra != null && extras.containsKey(extra.value())) {
                    try {
                        field.setAccessible(true);
                        // Field.set throws IllegalArgumentException when the extra's type does not
                        // fit the field, such as a String extra on an int field; keys absent from
                        // the extras leave the field unchanged.
                        field.set(target, extras.get(extra.value()));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }
}
