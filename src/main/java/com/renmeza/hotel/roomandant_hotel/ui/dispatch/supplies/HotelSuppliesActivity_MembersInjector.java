/*
 * Dagger members injector that sets the presenter field of HotelSuppliesActivity. For each
 * injected activity it takes one presenter from the supplied provider and passes it to the base
 * activity's injector.
 */
package com.renmeza.hotel.roomandant_hotel.ui.dispatch.supplies;

import com.renmeza.hotel.roomandant_hotel.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotelSuppliesActivity_MembersInjector implements MembersInjector<HotelSuppliesActivity> {
  private final Provider<HotelSuppliesPresenter> mPresenterProvider;

  public HotelSuppliesActivity_MembersInjector(Provider<HotelSuppliesPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HotelSuppliesActivity> create(
      Provider<HotelSuppliesPresenter> mPresenterProvider) {
    return new HotelSuppliesActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HotelSuppliesActivity instance) {
    // The presenter is stored in the field declared in BaseActivity, so the base injector assigns
    // it rather than this class.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
