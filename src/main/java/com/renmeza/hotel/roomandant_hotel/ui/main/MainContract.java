/*
 * Pairs the main screen and its presenter: the presenter fetches a token or the newest version and
 * hands results to the view's setToken and setNewVersion.
 */
package com.renmeza.hotel.roomandant_hotel.ui.main;

import com.renmeza.hotel.roomandant_hotel.base.BaseContract;
import com.renmeza.hotel.roomandant_hotel.bean.Token;
import com.renmeza.hotel.roomandant_hotel.bean.Version;

public interface MainContract {
    interface View extends BaseContract.BaseView {
        void setToken(Token token);

        void setNewVersion(Version version);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getToken(String token);

        void getNewVersion(String appName, String type, String versionName);
    }
}
