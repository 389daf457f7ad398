/*
 * Makes the add-room screen's two network calls with the token stored in App. getRoomType loads
 * the room types, and addRoomType sends a room's number, building, type id and floor. Both
 * requests are composed with the shared scheduler transformer and the view's bindToLife
 * transformer before subscribing. A network or parsing error goes to showFailed as a short prefix
 * followed by the exception message.
 */
package com.renmeza.hotel.roomandant_hotel.ui.room.add;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.ToastUtils;
import com.renmeza.hotel.roomandant_hotel.base.App;
import com.renmeza.hotel.roomandant_hotel.base.BasePresenter;
import com.renmeza.hotel.roomandant_hotel.bean.DataResponse;
import com.renmeza.hotel.roomandant_hotel.bean.RoomType;
import com.renmeza.hotel.roomandant_hotel.net.ApiService;
import com.renmeza.hotel.roomandant_hotel.net.RetrofitManager;
import com.renmeza.hotel.roomandant_hotel.utils.RxSchedulers;

import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class AddRoomPresenter extends BasePresenter<AddRoomContract.View> implements AddRoomContract.Presenter {
    @Inject
    public AddRoomPresenter() {
    }

    @SuppressLint("CheckResult")
    @Override
    public void getRoomType() {
        RetrofitManager.create(ApiService.class)
                .loadRoomType(App.mToken)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse<List<RoomType>>>() {
                    @Override
                    public void accept(DataResponse<List<RoomType>> roomTypes) throws Exception {
                        // Only a reply with code 1 reaches setRoomType; with any other code the
                        // view is not called, so the spinner keeps whatever it showed before.
                        if(roomTypes.getCode()==1){
                            mView.setRoomType(roomTypes.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The text passed to the view is the fixed prefix followed by the
                        // exception message.
                        mView.showFailed("房型列表:" + throwable.getMessage());
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void addRoomType(String roomNumber, String building, int roomTypeId, String floor) {
        RetrofitManager.create(ApiService.class)
                .loadAddRoomType(App.mToken, roomNumber, building, roomTypeId, floor)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse response) throws Exception {
                        // The server's message is shown whatever the code is. Only code 1 also
                        // calls addRoomTypeSucceed, which leaves the screen.
                        ToastUtils.showShort(response.getMessage());
                        if (response.getCode() == 1) {
                            mView.addRoomTypeSucceed();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // As in getRoomType, the view gets a fixed prefix followed by the
                        // exception message.
                        mView.showFailed("添加房型:" + throwable.getMessage());
                    }
                });
    }
}
