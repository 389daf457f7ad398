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
         * @param orderId    订单id
         * @param resourceId
         */
        void getOrderDetails(String orderId, int resourceId);

        void withdrawOrder(String orderId, int resourceId);

        void auditPass(String orderId);

        /**
         * @param quantity 加急人数
         * @param callPrice 加急金额
         * @param orderId
         */
        void urgentSendOrder(int quantity, String callPrice, String orderId);

        void urgeOrder(String orderId);
    }
}
