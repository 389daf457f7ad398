/*
 * Dagger factory for LoginPresenter: one shared factory instance, and each get() builds a new
 * presenter because the constructor takes no arguments.
 */
package com.renmeza.hotel.roomandant_hotel.ui.login;

import dagger.internal.Factory;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private static final LoginPresenter_Factory INSTANCE = new LoginPresenter_Factory();

  @Override
  public LoginPresenter get() {
    return new LoginPresenter();
  }

  public static LoginPresenter_Factory create() {
    return INSTANCE;
  }
}
