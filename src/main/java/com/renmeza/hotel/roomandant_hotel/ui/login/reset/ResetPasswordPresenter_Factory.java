/*
 * Supplies ResetPasswordPresenter instances: create returns one shared factory, and each get
 * builds a new presenter with the no-argument constructor.
 */
package com.renmeza.hotel.roomandant_hotel.ui.login.reset;

import dagger.internal.Factory;

public final class ResetPasswordPresenter_Factory implements Factory<ResetPasswordPresenter> {
  private static final ResetPasswordPresenter_Factory INSTANCE = new ResetPasswordPresenter_Factory();

  @Override
  public ResetPasswordPresenter get() {
    return new ResetPasswordPresenter();
  }

  public static ResetPasswordPresenter_Factory create() {
    return INSTANCE;
  }
}
