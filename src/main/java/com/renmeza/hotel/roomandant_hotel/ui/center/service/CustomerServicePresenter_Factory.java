/*
 * Supplies presenters: create() returns one shared factory, and each get() builds a new
 * CustomerServicePresenter, whose constructor takes no arguments.
 */
package com.renmeza.hotel.roomandant_hotel.ui.center.service;

import dagger.internal.Factory;

public final class CustomerServicePresenter_Factory implements Factory<CustomerServicePresenter> {
  private static final CustomerServicePresenter_Factory INSTANCE = new CustomerServicePresenter_Factory();

  @Override
  public CustomerServicePresenter get() {
    return new CustomerServicePresenter();
  }

  public static CustomerServicePresenter_Factory create() {
    return INSTANCE;
  }
}
