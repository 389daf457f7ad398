/*
 * Provides AddRoomPresenter objects for injection. create() always returns one shared factory, and
 * each get() builds a new presenter.
 */
package com.renmeza.hotel.roomandant_hotel.ui.room.add;

import dagger.internal.Factory;

public final class AddRoomPresenter_Factory implements Factory<AddRoomPresenter> {
  private static final AddRoomPresenter_Factory INSTANCE = new AddRoomPresenter_Factory();

  @Override
  public AddRoomPresenter get() {
    return new AddRoomPresenter();
  }

  public static AddRoomPresenter_Factory create() {
    return INSTANCE;
  }

}
