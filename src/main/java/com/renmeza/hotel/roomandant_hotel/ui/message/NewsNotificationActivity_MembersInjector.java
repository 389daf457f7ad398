/*
 * Fills a NewsNotificationActivity's presenter field. Each injectMembers call takes a value from
 * the Provider it was built with and stores it through the base-class injector. The activity's
 * mPresenter is therefore only set once inject(this) has run.
 */
package com.renmeza.hotel.roomandant_hotel.ui.message;

import com.renmeza.hotel.roomandant_hotel.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsNotificationActivity_MembersInjector implements MembersInjector<NewsNotificationActivity> {
  private final Provider<NewsNotificationPresenter> mPresenterProvider;

  public NewsNotificationActivity_MembersInjector(
      Provider<NewsNotificationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewsNotificationActivity> create(
      Provider<NewsNotificationPresenter> mPresenterProvider) {
    return new NewsNotificationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewsNotificationActivity instance) {
    // Provider.get is called once per injected instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
