/*
 * Scope annotation used by FragmentModule: a binding marked with it is created once per component
 * instance.
 */
package com.renmeza.hotel.roomandant_hotel.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface PerFragment {
}
