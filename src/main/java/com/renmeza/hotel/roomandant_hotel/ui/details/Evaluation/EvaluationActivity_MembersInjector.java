/*
 * Dagger member injector for EvaluationActivity. It holds a presenter provider, and injectMembers
 * stores the provided presenter in the activity's inherited mPresenter field, which onViewClicked
 * relies on.
 */
package com.renmeza.hotel.roomandant_hotel.ui.details.Evaluation;

import com.renmeza.hotel.roomandant_hotel.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvaluationActivity_MembersInjector implements MembersInjector<EvaluationActivity> {
  private final Provider<EvaluationPresenter> mPresenterProvider;

  public EvaluationActivity_MembersInjector(Provider<EvaluationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EvaluationActivity> create(
      Provider<EvaluationPresenter> mPresenterProvider) {
    return new EvaluationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EvaluationActivity instance) {
    // Goes through the BaseActivity injector because mPresenter is declared on the base class.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
