/*
 * Supplies UnderwayFragment's presenter: injectMembers takes an OrderPresenter from the provider
 * and passes it, together with the fragment, to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.renmeza.hotel.roomandant_hotel.ui.order.child;

import com.renmeza.hotel.roomandant_hotel.base.BaseFragment_MembersInjector;
import com.renmeza.hotel.roomandant_hotel.ui.order.OrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnderwayFragment_MembersInjector implements MembersInjector<UnderwayFragment> {
  private final Provider<OrderPresenter> mPresenterProvider;

  public UnderwayFragment_MembersInjector(Provider<OrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UnderwayFragment> create(Provider<OrderPresenter> mPresenterProvider) {
    return new UnderwayFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UnderwayFragment instance) {
    // The provider is asked once for each injectMembers call.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
