/*
 * Supplies presenters: create() returns one shared factory, and each get() builds a new
 * WorkRecordPresenter.
 */
package com.renmeza.hotel.roomandant_hotel.ui.center.work;

import dagger.internal.Factory;

public final class WorkRecordPresenter_Factory implements Factory<WorkRecordPresenter> {
  private static final WorkRecordPresenter_Factory INSTANCE = new WorkRecordPresenter_Factory();

  @Override
  public WorkRecordPresenter get() {
    return new WorkRecordPresenter();
  }

  public static WorkRecordPresenter_Factory create() {
    return INSTANCE;
  }
}
