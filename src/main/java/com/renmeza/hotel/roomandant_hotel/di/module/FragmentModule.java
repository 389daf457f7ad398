/*
 * Exposes one fragment to the per-fragment graph: its host activity, both as Activity and as the
 * activity-qualified Context, and the fragment itself.
 */
package com.renmeza.hotel.roomandant_hotel.di.module;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.renmeza.hotel.roomandant_hotel.di.scope.ContextLife;
import com.renmeza.hotel.roomandant_hotel.di.scope.PerFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {
    private Fragment mFragment;

    public FragmentModule(Fragment fragment) {
        this.mFragment = fragment;
    }

    @PerFragment
    @Provides
    @ContextLife("Activity")
    public Context provideActivityContext() {
        // Reads the fragment's host when the binding is first requested, so the result depends on
        // whether the fragment is attached at that moment.
        return mFragment.getActivity();
    }

    @PerFragment
    @Provides
    public Activity provideActivity() {
        return mFragment.getActivity();
    }

    @PerFragment
    @Provides
    public Fragment provideFragment() {
        return mFragment;
    }
}
