/*
 * Supplies DeductionOrderDetailsActivity with its presenter for Dagger. create wraps a Provider,
 * and each injectMembers call takes a value from that provider and passes it to the base
 * activity's injector, which sets the inherited mPresenter member.
 */
package com.renmeza.hotel.roomandant_hotel.ui.details.deduction;

import com.renmeza.hotel.roomandant_hotel.base.BaseActivity_MembersInjector;
import com.renmeza.hotel.roomandant_hotel.ui.details.OrderDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeductionOrderDetailsActivity_MembersInjector implements MembersInjector<DeductionOrderDetailsActivity> {
  private final Provider<OrderDetailsPresenter> mPresenterProvider;

  public DeductionOrderDetailsActivity_MembersInjector(Provider<OrderDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DeductionOrderDetailsActivity> create(
      Provider<OrderDetailsPresenter> mPresenterProvider) {
    return new DeductionOrderDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DeductionOrderDetailsActivity instance) {
    // Runs once per injected activity; the Provider decides whether the presenter is new or
    // shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
