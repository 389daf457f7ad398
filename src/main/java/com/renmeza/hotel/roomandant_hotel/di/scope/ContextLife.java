/*
 * Qualifier that separates Context bindings by a label; when no value is given, the label is
 * "Application".
 */
package com.renmeza.hotel.roomandant_hotel.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ContextLife {
    String value() default "Application";
}
