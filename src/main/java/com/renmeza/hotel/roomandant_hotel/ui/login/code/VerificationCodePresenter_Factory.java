/*
 * Dagger factory for VerificationCodePresenter: one static factory is shared, and every get()
 * returns a fresh presenter because the constructor needs no dependencies.
 */
package com.renmeza.hotel.roomandant_hotel.ui.login.code;

import dagger.internal.Factory;

public final class VerificationCodePresenter_Factory implements Factory<VerificationCodePresenter> {
  private static final VerificationCodePresenter_Factory INSTANCE = new VerificationCodePresenter_Factory();

  @Override
  public VerificationCodePresenter get() {
    return new VerificationCodePresenter();
  }

  public static VerificationCodePresenter_Factory create() {
    return INSTANCE;
  }
}
