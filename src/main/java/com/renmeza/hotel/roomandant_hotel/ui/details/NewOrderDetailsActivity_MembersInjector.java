/*
 * Dagger injector for NewOrderDetailsActivity. It keeps an OrderDetailsPresenter provider, and on
 * each injectMembers call it takes one presenter from the provider and hands it to the base
 * activity's injection helper, which sets mPresenter.
 */
package com.renmeza.hotel.roomandant_hotel.ui.details;

import com.renmeza.hotel.roomandant_hotel.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewOrderDetailsActivity_MembersInjector implements MembersInjector<NewOrderDetailsActivity> {
  private final Provider<OrderDetailsPresenter> mPresenterProvider;

  public NewOrderDetailsActivity_MembersInjector(Provider<OrderDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewOrderDetailsActivity> create(
      Provider<OrderDetailsPresenter> mPresenterProvider) {
    return new NewOrderDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewOrderDetailsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
