/*
 * Fills the activity's presenter: each injectMembers call takes a presenter from the provider and
 * stores it through the base activity's injector, so mPresenter is set before initView uses it.
 * create is a static factory for the same injector.
 */
package com.renmeza.hotel.roomandant_hotel.ui.audit;

import com.renmeza.hotel.roomandant_hotel.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuditNotPassedActivity_MembersInjector
    implements MembersInjector<AuditNotPassedActivity> {
  private final Provider<AuditNotPassedPresenter> mPresenterProvider;

  public AuditNotPassedActivity_MembersInjector(
      Provider<AuditNotPassedPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AuditNotPassedActivity> create(
      Provider<AuditNotPassedPresenter> mPresenterProvider) {
    return new AuditNotPassedActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AuditNotPassedActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
