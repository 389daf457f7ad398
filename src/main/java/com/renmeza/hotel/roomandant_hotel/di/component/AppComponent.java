/*
 * Application-scoped Dagger component built from AppModule; it exposes only the
 * Application-qualified Context, which ActivityComponent reads.
 */
package com.renmeza.hotel.roomandant_hotel.di.component;

import android.content.Context;

import com.renmeza.hotel.roomandant_hotel.di.module.AppModule;
import com.renmeza.hotel.roomandant_hotel.di.scope.ContextLife;
import com.renmeza.hotel.roomandant_hotel.di.scope.PerApp;

import dagger.Component;

@PerApp
@Component(modules = {AppModule.class})
public interface AppComponent {

    @ContextLife("Application")
    Context getApplication();
}
