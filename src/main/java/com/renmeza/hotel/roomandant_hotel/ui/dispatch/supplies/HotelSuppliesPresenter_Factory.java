/*
 * Dagger factory for HotelSuppliesPresenter. The presenter has no constructor dependencies, so one
 * shared factory creates a new presenter on each get call.
 */
package com.renmeza.hotel.roomandant_hotel.ui.dispatch.supplies;

import dagger.internal.Factory;

public final class HotelSuppliesPresenter_Factory implements Factory<HotelSuppliesPresenter> {
  /**
   * A single instance is enough because the factory holds no state.
   */
  private static final HotelSuppliesPresenter_Factory INSTANCE =
      new HotelSuppliesPresenter_Factory();

  @Override
  public HotelSuppliesPresenter get() {
    return new HotelSuppliesPresenter();
  }

  public static HotelSuppliesPresenter_Factory create() {
    return INSTANCE;
  }
}
