package com.normetix.common;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Injects an object through its component's inject method for the object's own class, or, when the
 * component has none, for the nearest superclass it has one for. Objects the component does not
 * know are left as they are.
 */
public class ComponentReflectionInjector<T> {
    private final Class<T> componentClass;
    private final T component;

    public ComponentReflectionInjector(Class<T> componentClass, T component) {
        this.componentClass = componentClass;
        this.component = component;
    }

    public void inject(Object target) {
        // Starting from the object's own class, the most specific inject method wins. Past Object
        // the loop ends and the object is left uninjected.
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                // getMethod matches public methods only, with this exact parameter type.
                componentClass.getMethod("inject", type).invoke(component, target);
                return;
            } catch (NoSuchMethodException e) {
                // no inject method for this class: try its superclass
            } catch (IllegalAccessException | InvocationTargetException e) {
                // An exception thrown inside inject arrives wrapped in InvocationTargetException.
                throw new IllegalStateException("Injecting " + target + " failed", e);
            }
        }
    }
}
