/*
 * Pairs the reset screen and its presenter: the presenter receives the phone and both passwords,
 * and the view is told only about success.
 */
package com.renmeza.hotel.roomandant_hotel.ui.login.reset;

import com.renmeza.hotel.roomandant_hotel.base.BaseContract;

public interface ResetPasswordContract {
    interface View extends BaseContract.BaseView {
        void resetPasswordSucceed();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void resetPassword(String phone, String newPassword, String confirmPassword);
    }
}
