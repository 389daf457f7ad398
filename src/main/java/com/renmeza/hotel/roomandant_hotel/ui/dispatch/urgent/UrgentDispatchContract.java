/*
 * Pairs the urgent-dispatch screen's view callbacks with its presenter requests. The activity
 * calls getRoomTypeInfo and urgentDispatch and implements setRoomTypeInfo and
 * urgentDispatchSucceed; its defaultClothAndGrassSucceed calls getUrgentDispatchDetails, whose
 * matching callback is setUrgentDispatchDetails.
 */
package com.renmeza.hotel.roomandant_hotel.ui.dispatch.urgent;

import com.renmeza.hotel.roomandant_hotel.base.BaseContract;
import com.renmeza.hotel.roomandant_hotel.bean.Dispatch;
import com.renmeza.hotel.roomandant_hotel.bean.RoomTypeInfo;

public interface UrgentDispatchContract {
    interface View extends BaseContract.BaseView {

        void setUrgentDispatchDetails(Dispatch dispatch);

        void defaultClothAndGrassSucceed();

        void urgentDispatchSucceed();

        void setRoomTypeInfo(RoomTypeInfo roomTypeInfo);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getUrgentDispatchDetails(String roomTypeId);

        /**
         * Takes an int, unlike the String room-type ids of the other requests.
         */
        void getDefaultClothAndGrass(int orderId);

        /**
         * linenDetails carries the JSON array of room-type entries, as
         * UrgentDispatchActivity passes it.
         */
        void urgentDispatch(String linenDetails, String finishedAt, String price);

        void getRoomTypeInfo(String roomTypeId);
    }
}
