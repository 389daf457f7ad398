/*
 * Dagger injector for VerificationCodeActivity. injectMembers takes a presenter from the supplied
 * provider and stores it in the mPresenter field declared on BaseActivity, through BaseActivity's
 * own injector helper. Each call asks the provider again, so whether instances are shared depends
 * on how that provider was built.
 */
package com.renmeza.hotel.roomandant_hotel.ui.login.code;

import com.renmeza.hotel.roomandant_hotel.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerificationCodeActivity_MembersInjector implements MembersInjector<VerificationCodeActivity> {
  private final Provider<VerificationCodePresenter> mPresenterProvider;

  public VerificationCodeActivity_MembersInjector(Provider<VerificationCodePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VerificationCodeActivity> create(Provider<VerificationCodePresenter> mPresenterProvider) {
    return new VerificationCodeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VerificationCodeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
