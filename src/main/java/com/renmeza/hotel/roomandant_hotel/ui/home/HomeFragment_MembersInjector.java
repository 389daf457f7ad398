/*
 * Puts a HomePresenter from the provider into a HomeFragment's mPresenter field through the base
 * fragment's injector. Each injectMembers call asks the provider again, so whether fragments share
 * a presenter depends on how that provider is scoped.
 */
package com.renmeza.hotel.roomandant_hotel.ui.home;

import com.renmeza.hotel.roomandant_hotel.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"unchecked" , "rawtypes"})
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomePresenter> mPresenterProvider;

  public HomeFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<HomePresenter> mPresenterProvider) {
    return new HomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
