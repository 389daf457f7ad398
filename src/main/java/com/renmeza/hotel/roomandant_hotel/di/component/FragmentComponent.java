/*
 * Declares the per-fragment graph: it depends on AppComponent and FragmentModule, exposes the
 * activity context, the application context and the Activity, and offers one inject method per
 * listed fragment so each can receive its fields. A fragment not listed here gets no injection
 * from this component.
 */
package com.renmeza.hotel.roomandant_hotel.di.component;

import android.app.Activity;
import android.content.Context;

import com.renmeza.hotel.roomandant_hotel.di.module.FragmentModule;
import com.renmeza.hotel.roomandant_hotel.di.scope.ContextLife;
import com.renmeza.hotel.roomandant_hotel.di.scope.PerFragment;
import com.renmeza.hotel.roomandant_hotel.ui.center.HotelCenterFragment;
import com.renmeza.hotel.roomandant_hotel.ui.home.HomeFragment;
import com.renmeza.hotel.roomandant_hotel.ui.home.NewHomeFragment;
import com.renmeza.hotel.roomandant_hotel.ui.order.child.AllFragment;
import com.renmeza.hotel.roomandant_hotel.ui.order.child.CompletedFragment;
import com.renmeza.hotel.roomandant_hotel.ui.order.child.DispatchFragment;
import com.renmeza.hotel.roomandant_hotel.ui.order.child.NotCleanedFragment;
import com.renmeza.hotel.roomandant_hotel.ui.order.child.UnderwayFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {
    /**
     * The ContextLife qualifier keeps the two Context bindings apart; without it Dagger would see
     * two unqualified Context bindings and fail.
     */
    @ContextLife("Activity")
    Context getActivityContext();

    @ContextLife("Application")
    Context getApplicationContext();

    Activity getActivity();

    void inject(HomeFragment homeFragment);

    void inject(HotelCenterFragment hotelCenterFragment);

    void inject(AllFragment allFragment);

    void inject(CompletedFragment completedFragment);

    void inject(DispatchFragment dispatchFragment);

    void inject(NotCleanedFragment notCleanedFragment);

    void inject(UnderwayFragment underwayFragment);

    void inject(NewHomeFragment newHomeFragment);
}
