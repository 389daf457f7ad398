/*
 * Supplies UrgentDispatchPresenter instances to Dagger: create returns one shared, stateless
 * factory, and each get call builds a new presenter because its constructor takes no arguments.
 */
package com.renmeza.hotel.roomandant_hotel.ui.dispatch.urgent;

import dagger.internal.Factory;

@SuppressWarnings({"unchecked" , "rawtypes"})
public final class UrgentDispatchPresenter_Factory implements Factory<UrgentDispatchPresenter> {
  private static final UrgentDispatchPresenter_Factory INSTANCE = new UrgentDispatchPresenter_Factory();

  @Override
  public UrgentDispatchPresenter get() {
    return new UrgentDispatchPresenter();
  }

  public static UrgentDispatchPresenter_Factory create() {
    return INSTANCE;
  }
}
