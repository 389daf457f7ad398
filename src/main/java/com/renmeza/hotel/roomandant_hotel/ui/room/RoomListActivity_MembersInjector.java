/*
 * Supplies RoomListActivity's presenter: injectMembers takes a RoomListPresenter from the provider
 * and passes it, together with the activity, to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.renmeza.hotel.roomandant_hotel.ui.room;

import com.renmeza.hotel.roomandant_hotel.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomListActivity_MembersInjector implements MembersInjector<RoomListActivity> {
  private final Provider<RoomListPresenter> mPresenterProvider;

  public RoomListActivity_MembersInjector(Provider<RoomListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RoomListActivity> create(Provider<RoomListPresenter> mPresenterProvider) {
    return new RoomListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RoomListActivity instance) {
    // The provider is asked once for each injectMembers call.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
