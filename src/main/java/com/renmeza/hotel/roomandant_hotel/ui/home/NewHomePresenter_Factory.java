/*
 * Dagger factory for NewHomePresenter; get() builds a new presenter each call from one shared
 * factory instance.
 */
package com.renmeza.hotel.roomandant_hotel.ui.home;

import dagger.internal.Factory;

public final class NewHomePresenter_Factory implements Factory<NewHomePresenter> {
  private static final NewHomePresenter_Factory INSTANCE = new NewHomePresenter_Factory();

  @Override
  public NewHomePresenter get() {
    return new NewHomePresenter();
  }

  public static NewHomePresenter_Factory create() {
    return INSTANCE;
  }
}
