package com.renmeza.hotel.roomandant_hotel.ui.room;

import com.renmeza.hotel.roomandant_hotel.base.BaseContract;
import com.renmeza.hotel.roomandant_hotel.bean.RoomList;

/**
 * MVP contract between the room list screen and its presenter.
 */
public interface RoomListContract {

    interface View extends BaseContract.BaseView{
        void setRoomList(RoomList list, int page);
    }

    interface Presenter extends BaseContract.BasePresenter<View>{
        /**
         * The type value chooses which room list is loaded; the activity passes 1.
         */
        void getRoomList(int type);
        /**
         * refresh and loadMore take no type and so depend on the presenter remembering the type
         * from the last call to getRoomList.
         */
        void refresh();
        void loadMore();
    }
}
