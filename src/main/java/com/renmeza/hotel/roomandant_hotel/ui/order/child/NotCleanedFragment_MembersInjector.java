/*
 * Gives a NotCleanedFragment its OrderPresenter. injectMembers asks the provider for one and hands
 * it to the base-class injector, which stores it in the presenter field used by initView and every
 * presenter call.
 */
package com.renmeza.hotel.roomandant_hotel.ui.order.child;

import com.renmeza.hotel.roomandant_hotel.base.BaseFragment_MembersInjector;
import com.renmeza.hotel.roomandant_hotel.ui.order.OrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotCleanedFragment_MembersInjector implements MembersInjector<NotCleanedFragment> {
  private final Provider<OrderPresenter> mPresenterProvider;

  public NotCleanedFragment_MembersInjector(Provider<OrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NotCleanedFragment> create(Provider<OrderPresenter> mPresenterProvider) {
    return new NotCleanedFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NotCleanedFragment instance) {
    // The provider is asked on every injection, so it alone decides whether the presenter instance
    // is shared.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
