/*
 * Defines both sides of the add-room screen. The presenter fetches room types and sends a new
 * room; the view receives the type list and a success callback.
 */
package com.renmeza.hotel.roomandant_hotel.ui.room.add;

import com.renmeza.hotel.roomandant_hotel.base.BaseContract;
import com.renmeza.hotel.roomandant_hotel.bean.RoomType;

import java.util.List;

public interface AddRoomContract {
    interface View extends BaseContract.BaseView {
        void setRoomType(List<RoomType> roomTypes);

        void addRoomTypeSucceed();
    }

    interface Presenter extends BaseContract.BasePresenter<AddRoomContract.View> {
        void getRoomType();

        void addRoomType(String roomNumber, String building, int roomTypeId, String floor);
    }
}
