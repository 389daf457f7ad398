/*
 * Dagger factory that builds a new HomePresenter through its no-argument constructor; the factory
 * itself is one shared instance.
 */
package com.renmeza.hotel.roomandant_hotel.ui.home;

import dagger.internal.Factory;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private static final HomePresenter_Factory INSTANCE = new HomePresenter_Factory();

  @Override
  public HomePresenter get() {
    return new HomePresenter();
  }

  public static HomePresenter_Factory create() {
    return INSTANCE;
  }
}
