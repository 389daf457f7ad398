/*
 * Supplies the activity it is built with, both as a Context qualified as Activity and as an
 * Activity, each scoped to the activity's component.
 */
package com.renmeza.hotel.roomandant_hotel.di.module;

import android.app.Activity;
import android.content.Context;

import com.renmeza.hotel.roomandant_hotel.di.scope.ContextLife;
import com.renmeza.hotel.roomandant_hotel.di.scope.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {
    /**
     * Set only in the constructor; a null here fails in the generated factories' non-null checks.
     */
    private Activity mActivity;

    public ActivityModule(Activity activity) {
        this.mActivity = activity;
    }

    @PerActivity
    @Provides
    @ContextLife("Activity")
    public Context provideActivityContext() {
        return mActivity;
    }

    @PerActivity
    @Provides
    public Activity provideActivity() {
        return mActivity;
    }
}
