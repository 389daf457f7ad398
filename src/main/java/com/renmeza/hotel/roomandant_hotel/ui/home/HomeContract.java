package com.renmeza.hotel.roomandant_hotel.ui.home;

import com.renmeza.hotel.roomandant_hotel.base.BaseContract;
import com.renmeza.hotel.roomandant_hotel.bean.FilterBy;
import com.renmeza.hotel.roomandant_hotel.bean.Room;

public interface HomeContract {
    interface View extends BaseContract.BaseView {
        /**
         * loadType tells the shared load helper whether this result replaces the list or is
         * appended to it.
         */
        void setRoom(Room room, int loadType);

        void setFilterBy(FilterBy filterBy);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * The filter arguments are floor, room type and building in that order; an empty string
         * means no filter.
         */
        void getRoom(String floor, String room_type, String building);

        void refresh();

        void loadMore(String floor, String room_type, String building);

        void getFilterBy();
    }
}
