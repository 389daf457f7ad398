/*
 * Dagger factory for MenuAdapter that asks the injected provider for a fresh list each time get()
 * is called.
 */
package com.renmeza.hotel.roomandant_hotel.ui.home;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class MenuAdapter_Factory implements Factory<MenuAdapter> {
  private final Provider<List<String>> dataProvider;

  public MenuAdapter_Factory(Provider<List<String>> dataProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public MenuAdapter get() {
    // Each adapter gets whatever list the provider returns at that moment.
    return new MenuAdapter(dataProvider.get());
  }

  public static MenuAdapter_Factory create(Provider<List<String>> dataProvider) {
    return new MenuAdapter_Factory(dataProvider);
  }
}
