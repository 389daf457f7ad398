/*
 * Supplies OrderDetailsPresenter for Dagger. The single shared factory returned by create builds a
 * new presenter on every get, since the presenter's constructor needs no dependencies.
 */
package com.renmeza.hotel.roomandant_hotel.ui.details;

import dagger.internal.Factory;

public final class OrderDetailsPresenter_Factory implements Factory<OrderDetailsPresenter> {
  private static final OrderDetailsPresenter_Factory INSTANCE = new OrderDetailsPresenter_Factory();

  @Override
  public OrderDetailsPresenter get() {
    return new OrderDetailsPresenter();
  }

  public static OrderDetailsPresenter_Factory create() {
    return INSTANCE;
  }
}
