/*
 * Supplies the application Context to the app-level graph, taken from the App given at
 * construction, with the application qualifier and per-app scope.
 */
package com.renmeza.hotel.roomandant_hotel.di.module;

import android.content.Context;

import com.renmeza.hotel.roomandant_hotel.base.App;
import com.renmeza.hotel.roomandant_hotel.di.scope.ContextLife;
import com.renmeza.hotel.roomandant_hotel.di.scope.PerApp;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {
    private App app;

    public AppModule(App app) {
        this.app = app;
    }

    /**
     * Scoped per app, so within one component this is called at most once.
     */
    @PerApp
    @Provides
    @ContextLife("Application")
    public Context provideApplicationContext() {
        return app.getApplicationContext();
    }
}
