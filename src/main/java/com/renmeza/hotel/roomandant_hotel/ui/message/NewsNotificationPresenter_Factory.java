/*
 * Supplies NewsNotificationPresenter instances. create always returns the one shared factory, and
 * each get call builds a new presenter, because the constructor takes no dependencies.
 */
package com.renmeza.hotel.roomandant_hotel.ui.message;

import dagger.internal.Factory;

public final class NewsNotificationPresenter_Factory implements Factory<NewsNotificationPresenter> {
  private static final NewsNotificationPresenter_Factory INSTANCE = new NewsNotificationPresenter_Factory();

  @Override
  public NewsNotificationPresenter get() {
    return new NewsNotificationPresenter();
  }

  public static NewsNotificationPresenter_Factory create() {
    return INSTANCE;
  }

}
