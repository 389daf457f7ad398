/*
 * Supplies OnceBillPresenter instances. create always returns one shared factory, and each get()
 * builds a fresh presenter with the no-argument constructor.
 */
package com.renmeza.hotel.roomandant_hotel.ui.dispatch.normal;

import dagger.internal.Factory;

public final class OnceBillPresenter_Factory implements Factory<OnceBillPresenter> {
  private static final OnceBillPresenter_Factory INSTANCE = new OnceBillPresenter_Factory();

  @Override
  public OnceBillPresenter get() {
    return new OnceBillPresenter();
  }

  public static OnceBillPresenter_Factory create() {
    return INSTANCE;
  }
}
