package com.renmeza.hotel.roomandant_hotel.ui.order;

import com.renmeza.hotel.roomandant_hotel.base.BaseContract;
import com.renmeza.hotel.roomandant_hotel.bean.Order;

/**
 * Links the order list screens and their presenter.
 */
public interface OrderContract {

    interface View extends BaseContract.BaseView {
        /**
         * The load type lets the view tell a first page from a following page.
         */
        void setOrderList(Order orders, int loadType);

        void urgentSendOrderSucceed();

        void auditPassSucceed();

        void urgeOrderSucceed();
    }

    interface Presenter extends BaseContract.BasePresenter<OrderContract.View> {

        void getOrderList(int status);

        /**
         * The date and the amount are sent as text.
         */
        void urgentSendOrder(int orderId, String date, String amount);

        void auditPass(String orderNo);

        void urgeOrder(String orderNo);

        /**
         * Reloads from the first page for the given status.
         */
        void refresh(int status);

        /**
         * Asks for the next page for the given status.
         */
        void loadMore(int status);
    }
}
