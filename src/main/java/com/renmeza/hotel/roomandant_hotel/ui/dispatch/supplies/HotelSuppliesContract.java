/*
 * MVP contract for the linen-count screen. The presenter takes an order id and seven counts as
 * strings, and the view is told when the server accepts them.
 */
package com.renmeza.hotel.roomandant_hotel.ui.dispatch.supplies;

import com.renmeza.hotel.roomandant_hotel.base.BaseContract;

public interface HotelSuppliesContract {

    interface View extends BaseContract.BaseView {
        /**
         * The presenter calls this only after a response with a success code.
         */
        void setClothAndGrassSucceed();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * The counts are passed as the strings shown on screen, in this fixed parameter order.
         */
        void setClothAndGrass(int order_id, String floor_towel, String towel, String kerchief, String bath_towel, String quilt, String pillowcase, String sheets);

    }
}
