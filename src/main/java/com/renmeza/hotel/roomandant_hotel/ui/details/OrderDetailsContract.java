/*
 * Pairs a Presenter that sends the requests for one order with a View that receives each result.
 * Every Presenter action has a matching View success callback: withdrawOrder with
 * withdrawOrderSucceed, auditPass with auditPassSucceed, urgentSendOrder with
 * urgentSendOrderSucceed and urgeOrder with urgeOrderSucceed. getOrderDetails hands its data to
 * setOrderDetails. Loading and failure display come from BaseView.
 */
package com.renmeza.hotel.roomandant_hotel.ui.details;

import com.renmeza.hotel.roomandant_hotel.base.BaseContract;
import com.renmeza.hotel.roomandant_hotel.bean.OrderDetails;

public interface OrderDetailsContract {
    interface View extends BaseContract.BaseView {
        void setOrderDetails(OrderDetails orderDetails);

        void withdrawOrderSucceed();

        void auditPassSucceed();

        void urgentSendOrderSucceed();

        void urgeOrderSucceed();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * @param orderNumber 订单号
         * @param status
         */
        void getOrderDetails(String orderNumber, int status);

        void withdrawOrder(String orderNumber, int status);

        void auditPass(String orderNumber);

        /**
         * @param orderId
         * @param time
         * @param price 加急金额
         */
        void urgentSendOrder(int orderId, String time, String price);

        void urgeOrder(String orderNumber);
    }
}
