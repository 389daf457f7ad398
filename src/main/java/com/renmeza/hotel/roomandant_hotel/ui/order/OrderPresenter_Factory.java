/*
 * Holds one shared factory whose get builds a new OrderPresenter on every call, so each injection
 * receives its own presenter and page counter.
 */
package com.renmeza.hotel.roomandant_hotel.ui.order;

import dagger.internal.Factory;

public final class OrderPresenter_Factory implements Factory<OrderPresenter> {
  private static final OrderPresenter_Factory INSTANCE = new OrderPresenter_Factory();

  @Override
  public OrderPresenter get() {
    return new OrderPresenter();
  }

  public static OrderPresenter_Factory create() {
    return INSTANCE;
  }
}
