/*
 * Gives a DispatchFragment its OrderPresenter. injectMembers takes one from the provider and
 * passes it to the base-class injector, which sets the presenter field that initView and the
 * callbacks use.
 */
package com.renmeza.hotel.roomandant_hotel.ui.order.child;

import com.renmeza.hotel.roomandant_hotel.base.BaseFragment_MembersInjector;
import com.renmeza.hotel.roomandant_hotel.ui.order.OrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DispatchFragment_MembersInjector implements MembersInjector<DispatchFragment> {
  private final Provider<OrderPresenter> mPresenterProvider;

  public DispatchFragment_MembersInjector(Provider<OrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DispatchFragment> create(Provider<OrderPresenter> mPresenterProvider) {
    return new DispatchFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DispatchFragment instance) {
    // get() is called on every injection, so the provider alone decides whether fragments share a
    // presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
