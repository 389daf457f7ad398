/*
 * Injects the fragment's presenter. On each injectMembers call the provider given at construction
 * is asked for a HotelCenterPresenter, and the result is stored through
 * BaseFragment_MembersInjector into the mPresenter field the fragment inherits.
 */
package com.renmeza.hotel.roomandant_hotel.ui.center;

import com.renmeza.hotel.roomandant_hotel.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotelCenterFragment_MembersInjector implements MembersInjector<HotelCenterFragment> {
  private final Provider<HotelCenterPresenter> mPresenterProvider;

  public HotelCenterFragment_MembersInjector(Provider<HotelCenterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HotelCenterFragment> create(
      Provider<HotelCenterPresenter> mPresenterProvider) {
    return new HotelCenterFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HotelCenterFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
