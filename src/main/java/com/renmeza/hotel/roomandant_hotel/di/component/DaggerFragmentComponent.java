/*
 * Builds a per-fragment dependency graph. The Builder collects a FragmentModule and an
 * AppComponent, and build() rejects either one being missing. The constructor then wires memoized
 * providers for the host activity and its context. Each inject overload passes the fragment to a
 * private helper, which stores a newly created presenter in it through
 * BaseFragment_MembersInjector. The application context is forwarded from the AppComponent rather
 * than held here, so callers go through builder(), both setters, build(), and only then inject or
 * the getters.
 */
package com.renmeza.hotel.roomandant_hotel.di.component;

import android.app.Activity;
import android.content.Context;

import com.renmeza.hotel.roomandant_hotel.base.BaseFragment_MembersInjector;
import com.renmeza.hotel.roomandant_hotel.di.module.FragmentModule;
import com.renmeza.hotel.roomandant_hotel.di.module.FragmentModule_ProvideActivityContextFactory;
import com.renmeza.hotel.roomandant_hotel.di.module.FragmentModule_ProvideActivityFactory;
import com.renmeza.hotel.roomandant_hotel.ui.center.HotelCenterFragment;
import com.renmeza.hotel.roomandant_hotel.ui.center.HotelCenterPresenter;
import com.renmeza.hotel.roomandant_hotel.ui.home.HomeFragment;
import com.renmeza.hotel.roomandant_hotel.ui.home.HomePresenter;
import com.renmeza.hotel.roomandant_hotel.ui.home.NewHomeFragment;
import com.renmeza.hotel.roomandant_hotel.ui.home.NewHomePresenter;
import com.renmeza.hotel.roomandant_hotel.ui.order.OrderPresenter;
import com.renmeza.hotel.roomandant_hotel.ui.order.child.AllFragment;
import com.renmeza.hotel.roomandant_hotel.ui.order.child.CompletedFragment;
import com.renmeza.hotel.roomandant_hotel.ui.order.child.DispatchFragment;
import com.renmeza.hotel.roomandant_hotel.ui.order.child.NotCleanedFragment;
import com.renmeza.hotel.roomandant_hotel.ui.order.child.UnderwayFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Wrapped in DoubleCheck, so the module method runs at most once per component and every later
   * get() returns that same Context.
   */
  private Provider<Context> provideActivityContextProvider;

  /**
   * Kept only so getApplicationContext can forward to it; the application object is not cached
   * here.
   */
  private AppComponent appComponent;

  private Provider<Activity> provideActivityProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already checked that both
   * dependencies are present.
   */
  private DaggerFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Neither provider calls the module here; the fragment's activity is first read on the first
   * get(), not when the component is built.
   */
  private void initialize(final Builder builder) {
    this.provideActivityContextProvider =
        DoubleCheck.provider(FragmentModule_ProvideActivityContextFactory.create(builder.fragmentModule));
    this.appComponent = builder.appComponent;
    this.provideActivityProvider = DoubleCheck.provider(FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));
  }

  @Override
  public Context getActivityContext() {
    return provideActivityContextProvider.get();
  }

  @Override
  public Context getApplicationContext() {
    // The method is not declared nullable, so a null from the app component becomes a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        appComponent.getApplication(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Activity getActivity() {
    // Backed by a provider separate from the context one, so the module reads the activity once
    // for each of the two getters.
    return provideActivityProvider.get();
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  @Override
  public void inject(HotelCenterFragment hotelCenterFragment) {
    injectHotelCenterFragment(hotelCenterFragment);
  }

  @Override
  public void inject(AllFragment allFragment) {
    injectAllFragment(allFragment);
  }

  @Override
  public void inject(CompletedFragment completedFragment) {
    injectCompletedFragment(completedFragment);
  }

  @Override
  public void inject(DispatchFragment dispatchFragment) {
    injectDispatchFragment(dispatchFragment);
  }

  @Override
  public void inject(NotCleanedFragment notCleanedFragment) {
    injectNotCleanedFragment(notCleanedFragment);
  }

  @Override
  public void inject(UnderwayFragment underwayFragment) {
    injectUnderwayFragment(underwayFragment);
  }

  @Override
  public void inject(NewHomeFragment newHomeFragment) {
    injectNewHomeFragment(newHomeFragment);
  }

  /**
   * Each call creates a fresh presenter, so two fragments, or two inject calls on one fragment,
   * never share a HomePresenter.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, new HomePresenter());
    return instance;
  }

  private HotelCenterFragment injectHotelCenterFragment(HotelCenterFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, new HotelCenterPresenter());
    return instance;
  }

  /**
   * The five order-list fragments all take OrderPresenter, but each injection creates its own
   * instance rather than sharing one.
   */
  private AllFragment injectAllFragment(AllFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, new OrderPresenter());
    return instance;
  }

  private CompletedFragment injectCompletedFragment(CompletedFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, new OrderPresenter());
    return instance;
  }

  private DispatchFragment injectDispatchFragment(DispatchFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, new OrderPresenter());
    return instance;
  }

  private NotCleanedFragment injectNotCleanedFragment(NotCleanedFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, new OrderPresenter());
    return instance;
  }

  private UnderwayFragment injectUnderwayFragment(UnderwayFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, new OrderPresenter());
    return instance;
  }

  private NewHomeFragment injectNewHomeFragment(NewHomeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, new NewHomePresenter());
    return instance;
  }

  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Fails with IllegalStateException naming the unset class, for example FragmentModule's
     * canonical name followed by " must be set".
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      // Null is rejected here with a NullPointerException, so the checks in build() only catch a
      // setter that was never called.
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same rule as fragmentModule: null fails immediately, and the last value set is the one
      // build() uses.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
