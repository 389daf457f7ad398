package com.renmeza.hotel.roomandant_hotel.ui.room;

import com.renmeza.hotel.roomandant_hotel.base.BaseContract;
import com.renmeza.hotel.roomandant_hotel.bean.RoomList;

/**
 * MVP contract between the room list screen and its presenter.
 */
public interface RoomListContract {

    interface View extends BaseContract.BaseView{
        void setRoomList(RoomList list, int loadType);
    }

    interface Presenter extends BaseContract.BasePresenter<View>{
        /**
         * The page to load; the activity asks for page 1.
         */
        void getRoomList(int page);
        /**
         * refresh and loadMore take no page and so depend on the presenter remembering the page
         * it asked for last.
         */
        void refresh();
        void loadMore();
    }
}
