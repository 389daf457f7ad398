/*
 * Dagger members injector for UrgentDispatchActivity. create wraps a presenter provider, and
 * injectMembers takes one presenter from it and stores it, through BaseActivity_MembersInjector,
 * in the inherited mPresenter that initView and the callbacks call.
 */
package com.renmeza.hotel.roomandant_hotel.ui.dispatch.urgent;

import com.renmeza.hotel.roomandant_hotel.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UrgentDispatchActivity_MembersInjector implements MembersInjector<UrgentDispatchActivity> {
  private final Provider<UrgentDispatchPresenter> mPresenterProvider;

  public UrgentDispatchActivity_MembersInjector(Provider<UrgentDispatchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UrgentDispatchActivity> create(Provider<UrgentDispatchPresenter> mPresenterProvider) {
    return new UrgentDispatchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UrgentDispatchActivity instance) {
    // get is called on every injection; whether that yields a fresh presenter depends on how the
    // provider is bound.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
