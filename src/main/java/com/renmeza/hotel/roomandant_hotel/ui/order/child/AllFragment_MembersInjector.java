/*
 * Supplies an AllFragment with its presenter: injectMembers takes one OrderPresenter from the
 * provider and stores it through BaseFragment_MembersInjector.injectMPresenter. create wraps a
 * provider in a new injector. When the provider builds a fresh presenter on each get, every
 * injected fragment keeps its own page state.
 */
package com.renmeza.hotel.roomandant_hotel.ui.order.child;

import com.renmeza.hotel.roomandant_hotel.base.BaseFragment_MembersInjector;
import com.renmeza.hotel.roomandant_hotel.ui.order.OrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllFragment_MembersInjector implements MembersInjector<AllFragment> {
  private final Provider<OrderPresenter> mPresenterProvider;

  public AllFragment_MembersInjector(Provider<OrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AllFragment> create(Provider<OrderPresenter> mPresenterProvider) {
    return new AllFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AllFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
