/*
 * Contract for the two reset steps: the presenter sends a code, then verifies the phone and code,
 * and calls the matching view method only when that step succeeds.
 */
package com.renmeza.hotel.roomandant_hotel.ui.login.code;

import com.renmeza.hotel.roomandant_hotel.base.BaseContract;

public interface VerificationCodeContract {
    interface View extends BaseContract.BaseView{
        void sendVerificationCodeSucceed();
        void verificationPhoneSucceed();
    }

    interface Presenter extends BaseContract.BasePresenter<View>{
        void sendVerificationCode(String phone,String action,String device);
        void verificationPhone(String phone,String code);
    }
}
