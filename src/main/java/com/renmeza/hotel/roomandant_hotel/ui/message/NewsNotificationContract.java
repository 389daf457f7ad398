/*
 * Pairs the notification list view with its presenter: getNewsList starts a load, and the result
 * comes back through setNewsList, which receives null when the request fails.
 */
package com.renmeza.hotel.roomandant_hotel.ui.message;

import com.renmeza.hotel.roomandant_hotel.base.BaseContract;
import com.renmeza.hotel.roomandant_hotel.bean.Notification;

import java.util.List;

public interface NewsNotificationContract {

    interface View extends BaseContract.BaseView {
        void setNewsList(List<Notification> list);
    }

    interface Presenter extends BaseContract.BasePresenter<NewsNotificationContract.View> {
        void getNewsList();
    }
}
