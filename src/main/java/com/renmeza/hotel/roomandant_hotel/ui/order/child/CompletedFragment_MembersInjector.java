/*
 * Supplies a CompletedFragment with its presenter: injectMembers takes one OrderPresenter from the
 * provider and stores it through BaseFragment_MembersInjector.injectMPresenter. create wraps a
 * provider in a new injector. When the provider builds a fresh presenter on each get, this
 * fragment's paging stays separate from the others.
 */
package com.renmeza.hotel.roomandant_hotel.ui.order.child;

import com.renmeza.hotel.roomandant_hotel.base.BaseFragment_MembersInjector;
import com.renmeza.hotel.roomandant_hotel.ui.order.OrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompletedFragment_MembersInjector implements MembersInjector<CompletedFragment> {
  private final Provider<OrderPresenter> mPresenterProvider;

  public CompletedFragment_MembersInjector(Provider<OrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CompletedFragment> create(Provider<OrderPresenter> mPresenterProvider) {
    return new CompletedFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CompletedFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
