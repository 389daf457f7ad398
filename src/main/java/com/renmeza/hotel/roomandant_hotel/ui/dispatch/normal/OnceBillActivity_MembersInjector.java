/*
 * Puts a presenter into OnceBillActivity. create wraps a Provider, and each injectMembers call
 * takes one OnceBillPresenter from it and passes it, with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.renmeza.hotel.roomandant_hotel.ui.dispatch.normal;

import com.renmeza.hotel.roomandant_hotel.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnceBillActivity_MembersInjector implements MembersInjector<OnceBillActivity> {
  private final Provider<OnceBillPresenter> mPresenterProvider;

  public OnceBillActivity_MembersInjector(Provider<OnceBillPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OnceBillActivity> create(
      Provider<OnceBillPresenter> mPresenterProvider) {
    return new OnceBillActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OnceBillActivity instance) {
    // get() runs on every injection, so the presenter's lifetime follows the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
