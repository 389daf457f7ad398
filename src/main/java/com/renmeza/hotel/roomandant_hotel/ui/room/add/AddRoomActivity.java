/*
 * Screen for entering a new room. On start it asks the presenter for room types, and setRoomType
 * fills the spinner with their names. On a button click it checks the three text fields and sends
 * them with the chosen type's id. The spinner choice is kept only as a name in mRoomType, and the
 * id is found by matching that name against mRoomTypes. When the presenter reports success through
 * addRoomTypeSucceed, the screen opens the room list and finishes itself.
 */
package com.renmeza.hotel.roomandant_hotel.ui.room.add;

import android.content.Intent;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.renmeza.hotel.roomandant_hotel.R;
import com.renmeza.hotel.roomandant_hotel.base.BaseActivity;
import com.renmeza.hotel.roomandant_hotel.bean.RoomType;
import com.renmeza.hotel.roomandant_hotel.ui.room.RoomListActivity;

import java.util.ArrayList;
import java.util.List;

public class AddRoomActivity extends BaseActivity<AddRoomPresenter> implements AddRoomContract.View {

    @BindView(R.id.et_room_number)
    AppCompatEditText etRoomNumber;
    @BindView(R.id.et_building)
    AppCompatEditText etBuilding;
    @BindView(R.id.et_floor)
    AppCompatEditText etFloor;
    @BindView(R.id.spinner)
    AppCompatSpinner spinner;
    /**
     * Name of the room type last picked in the spinner; only onItemSelected sets it.
     */
    private String mRoomType;
    /**
     * Spinner labels, one per entry of mRoomTypes and in the same order, so a spinner position
     * indexes both lists alike.
     */
    private List<String> mData;
    private List<RoomType> mRoomTypes;

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_room;
    }

    @Override
    protected void initView() {
        mToolbarTitle.setText("房间列表");
        // The answer arrives later through setRoomType. Until then mRoomTypes stays null, and a
        // click on the button only shows a toast.
        mPresenter.getRoomType();
        onClickSpinner();
    }

    private void onClickSpinner() {
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                mRoomType = mData.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    protected boolean showHomeAsUp() {
        return true;
    }

    @OnClick(R.id.btn_add_send_order)
    public void onViewClicked() {
        if (mRoomTypes == null) {
            ToastUtils.showShort("没有查询到房型");
            return;
        }
        // Stays 0 when no type name equals mRoomType. If several names match, the last one wins,
        // because the loop never stops early.
        int typeId = 0;
        // mRoomType is only set once the spinner has made a selection, and the loop runs only
        // when setRoomType has received a list with entries.
        for (RoomType roomType : mRoomTypes) {
            if (mRoomType.equals(roomType.getName())) {
                typeId = roomType.getId();
            }
        }
        // The fields are checked in this order: room number, building, floor. The first empty one
        // shows its own toast and stops the send.
        String roomNumber = etRoomNumber.getText().toString();
        if (TextUtils.isEmpty(roomNumber)) {
            ToastUtils.showShort("请输入房号");
            return;
        }
        String building = etBuilding.getText().toString();
        if (TextUtils.isEmpty(building)) {
            ToastUtils.showShort("请输入楼栋号");
            return;
        }
        String floor = etFloor.getText().toString();
        if (TextUtils.isEmpty(floor)) {
            ToastUtils.showShort("请输入楼层");
            return;
        }
        LogUtils.d(roomNumber, typeId, building, floor);
        mPresenter.addRoomType(roomNumber, building, typeId, floor);
    }

    @Override
    public void setRoomType(List<RoomType> roomTypes) {
        // A null list leaves mRoomTypes, mData and the spinner as they were.
        if (roomTypes != null) {
            mRoomTypes = roomTypes;
            mData = new ArrayList<>();
            for (RoomType roomType : roomTypes) {
                mData.add(roomType.getName());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, mData);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
        } else {
            ToastUtils.showShort("没有查询到房型");
        }
    }

    @Override
    public void addRoomTypeSucceed() {
        // Opens a new room list and removes this screen with finish(), so the back button does not
        // return to the filled-in form.
        startActivity(new Intent(this, RoomListActivity.class));
        finish();
    }
}
