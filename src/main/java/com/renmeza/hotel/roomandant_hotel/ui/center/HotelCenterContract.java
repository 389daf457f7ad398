/*
 * Defines the two-way contract for the hotel center screen: the presenter exposes profile loading,
 * sign-out and an update check, and the view receives each result through a matching callback.
 */
package com.renmeza.hotel.roomandant_hotel.ui.center;

import com.renmeza.hotel.roomandant_hotel.base.BaseContract;
import com.renmeza.hotel.roomandant_hotel.bean.HotelCenter;
import com.renmeza.hotel.roomandant_hotel.bean.Version;

public interface HotelCenterContract {

    interface View extends BaseContract.BaseView {

        void setHotelCenter(HotelCenter hotelCenter);

        void signOutSucceed();

        void setNewVersion(Version version);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getHotelCenter(String token);

        void signOut();

        void getNewVersion(String platform, String terminal, String versionName);
    }
}
