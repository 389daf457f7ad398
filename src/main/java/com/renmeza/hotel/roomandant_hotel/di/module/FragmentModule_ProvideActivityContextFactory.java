/*
 * Turns FragmentModule.provideActivityContext into a Factory: every get asks the module again, and
 * a null result throws a NullPointerException with the non-@Nullable message instead of reaching
 * an injected field.
 */
package com.renmeza.hotel.roomandant_hotel.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideActivityContextFactory implements Factory<Context> {
  private final FragmentModule module;

  public FragmentModule_ProvideActivityContextFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideActivityContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FragmentModule_ProvideActivityContextFactory create(FragmentModule module) {
    return new FragmentModule_ProvideActivityContextFactory(module);
  }
}
