/*
 * Supplies EvaluationPresenter instances to Dagger. create returns one shared stateless factory,
 * and every get builds a new presenter.
 */
package com.renmeza.hotel.roomandant_hotel.ui.details.Evaluation;

import dagger.internal.Factory;

public final class EvaluationPresenter_Factory implements Factory<EvaluationPresenter> {
  private static final EvaluationPresenter_Factory INSTANCE = new EvaluationPresenter_Factory();

  @Override
  public EvaluationPresenter get() {
    return new EvaluationPresenter();
  }

  public static EvaluationPresenter_Factory create() {
    return INSTANCE;
  }
}
