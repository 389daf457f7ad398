/*
 * Pairs the review-failure screen with its presenter: the Presenter loads the reasons, fetches
 * upload settings and submits the result, and the View receives each answer through a matching
 * callback.
 */
package com.renmeza.hotel.roomandant_hotel.ui.audit;

import com.renmeza.hotel.roomandant_hotel.base.BaseContract;
import com.renmeza.hotel.roomandant_hotel.bean.AuditNotPassed;
import com.renmeza.hotel.roomandant_hotel.bean.Qiniu;

import java.util.List;

public interface AuditNotPassedContract {

    interface View extends BaseContract.BaseView{

        void setAuditNotPassed(List<AuditNotPassed> list);
        void setQiniu(Qiniu qiniu);
        void submitAuditNotPassedSucceed();

    }
    interface Presenter extends BaseContract.BasePresenter<View>{

        void getAuditNotPassed(String orderNumber);
        void getQiniu();
        /**
         * The activity passes the amount as a decimal string, the image as comma-joined URLs, and
         * the id as comma-joined reason ids.
         */
        void submitAuditNotPassed(String orderNumber,String amount,String image,String information,String id);

    }
}
