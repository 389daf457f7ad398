/*
 * Supplies HotelCenterPresenter instances for injection. create returns one shared factory, and
 * each get call builds a new presenter, so no presenter instance is reused.
 */
package com.renmeza.hotel.roomandant_hotel.ui.center;

import dagger.internal.Factory;

public final class HotelCenterPresenter_Factory implements Factory<HotelCenterPresenter> {
  private static final HotelCenterPresenter_Factory INSTANCE = new HotelCenterPresenter_Factory();

  @Override
  public HotelCenterPresenter get() {
    return new HotelCenterPresenter();
  }

  public static HotelCenterPresenter_Factory create() {
    return INSTANCE;
  }
}
