/*
 * Builds the app-wide component: the builder takes an AppModule, build rejects a missing one, and
 * the component wraps the module's context factory in DoubleCheck so getApplication returns one
 * cached Context.
 */
package com.renmeza.hotel.roomandant_hotel.di.component;

import android.content.Context;

import com.renmeza.hotel.roomandant_hotel.di.module.AppModule;
import com.renmeza.hotel.roomandant_hotel.di.module.AppModule_ProvideApplicationContextFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideApplicationContextProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck calls the module once and reuses the result, so every caller shares the same
    // Context instance.
    this.provideApplicationContextProvider =
        DoubleCheck.<Context>provider(
            AppModule_ProvideApplicationContextFactory.create(builder.appModule));
  }

  @Override
  public Context getApplication() {
    return provideApplicationContextProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public AppComponent build() {
      // Fails at build time rather than on the first getApplication call.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
