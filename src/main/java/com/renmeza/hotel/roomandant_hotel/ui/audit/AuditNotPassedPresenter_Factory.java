/*
 * Supplies AuditNotPassedPresenter instances for injection; create returns one shared factory, and
 * each get call builds a fresh presenter.
 */
package com.renmeza.hotel.roomandant_hotel.ui.audit;

import dagger.internal.Factory;

public final class AuditNotPassedPresenter_Factory implements Factory<AuditNotPassedPresenter> {
  private static final AuditNotPassedPresenter_Factory INSTANCE = new AuditNotPassedPresenter_Factory();

  @Override
  public AuditNotPassedPresenter get() {
    return new AuditNotPassedPresenter();
  }

  public static AuditNotPassedPresenter_Factory create() {
    return INSTANCE;
  }
}
