/*
 * Fills the mPresenter field of a ResetPasswordActivity: create wraps a Provider, and each
 * injectMembers call takes one presenter from it and stores it through the base activity's static
 * injector method.
 */
package com.renmeza.hotel.roomandant_hotel.ui.login.reset;

import com.renmeza.hotel.roomandant_hotel.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordActivity_MembersInjector implements MembersInjector<ResetPasswordActivity> {
  private final Provider<ResetPasswordPresenter> mPresenterProvider;

  public ResetPasswordActivity_MembersInjector(Provider<ResetPasswordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ResetPasswordActivity> create(
      Provider<ResetPasswordPresenter> mPresenterProvider) {
    return new ResetPasswordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ResetPasswordActivity instance) {
    // Provider.get is called once per injection, so each activity receives whatever instance the
    // provider returns at that moment.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
