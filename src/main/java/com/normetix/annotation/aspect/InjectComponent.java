package com.normetix.annotation.aspect;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * On a screen's onCreateSubView: before the method runs, the screen is injected by the named
 * component of its feature, com.normetix.business.<feature>.injection.Dagger<value>.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface InjectComponent {
    /**
     * The component's simple class name. The aspect also loads "Dagger" + this name from the same
     * package.
     */
    String value();
}
