/*
 * Sets the presenter on a WorkRecordActivity: injectMembers asks the provider for a presenter and
 * stores it through the base activity's presenter setter, which mPresenter needs before use.
 */
package com.renmeza.hotel.roomandant_hotel.ui.center.work;

import com.renmeza.hotel.roomandant_hotel.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkRecordActivity_MembersInjector implements MembersInjector<WorkRecordActivity> {
  private final Provider<WorkRecordPresenter> mPresenterProvider;

  public WorkRecordActivity_MembersInjector(Provider<WorkRecordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkRecordActivity> create(Provider<WorkRecordPresenter> mPresenterProvider) {
    return new WorkRecordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkRecordActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
