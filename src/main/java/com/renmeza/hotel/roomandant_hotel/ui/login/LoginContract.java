/*
 * View and Presenter pair for login: the presenter's login reports back through the view's
 * setLoginInfo, where null means the attempt failed.
 */
package com.renmeza.hotel.roomandant_hotel.ui.login;

import com.renmeza.hotel.roomandant_hotel.base.BaseContract;
import com.renmeza.hotel.roomandant_hotel.bean.Login;

public interface LoginContract {
    interface View extends BaseContract.BaseView {
        void setLoginInfo(Login login);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void login(String phone, String pwd, String registrationID);
    }
}
