/*
 * Dagger member injector for AdoptOrderDetailsActivity. It keeps a provider of
 * OrderDetailsPresenter, and injectMembers writes the provided instance into the activity's
 * inherited mPresenter field, which initView uses to request the order.
 */
package com.renmeza.hotel.roomandant_hotel.ui.details.adopt;

import com.renmeza.hotel.roomandant_hotel.base.BaseActivity_MembersInjector;
import com.renmeza.hotel.roomandant_hotel.ui.details.OrderDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdoptOrderDetailsActivity_MembersInjector implements MembersInjector<AdoptOrderDetailsActivity> {
  private final Provider<OrderDetailsPresenter> mPresenterProvider;

  public AdoptOrderDetailsActivity_MembersInjector(Provider<OrderDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AdoptOrderDetailsActivity> create(
      Provider<OrderDetailsPresenter> mPresenterProvider) {
    return new AdoptOrderDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AdoptOrderDetailsActivity instance) {
    // Goes through the BaseActivity injector because mPresenter is declared on the base class.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
