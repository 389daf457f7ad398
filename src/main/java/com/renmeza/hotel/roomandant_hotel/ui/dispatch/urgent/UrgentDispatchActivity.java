/*
 * Screen for sending an urgent dispatch for the room types of one room_type_id extra. initView
 * asks the presenter for room-type info, and setRoomTypeInfo fills the list, the base total, a
 * default finish time and the surcharge limits. Tapping a row's modify icon opens
 * HotelSuppliesActivity, and onActivityResult writes the returned linen counts back into the
 * matching bean. The amount field adds a surcharge to the shown total, and the time row opens a
 * picker limited to the next two days. The send button confirms in a dialog, then passes a JSON
 * array, the time and the surcharge to the presenter; on success the screen returns to
 * RoomListActivity.
 */
package com.renmeza.hotel.roomandant_hotel.ui.dispatch.urgent;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renmeza.hotel.roomandant_hotel.R;
import com.renmeza.hotel.roomandant_hotel.base.BaseActivity;
import com.renmeza.hotel.roomandant_hotel.bean.Dispatch;
import com.renmeza.hotel.roomandant_hotel.bean.RoomTypeInfo;
import com.renmeza.hotel.roomandant_hotel.ui.dispatch.supplies.HotelSuppliesActivity;
import com.renmeza.hotel.roomandant_hotel.ui.room.RoomListActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UrgentDispatchActivity extends BaseActivity<UrgentDispatchPresenter> implements UrgentDispatchContract.View {


    @BindView(R.id.rv_urgent_dispatch)
    RecyclerView rvUrgentDispatch;
    @BindView(R.id.tv_accomplish_time)
    AppCompatTextView tvAccomplishTime;
    @BindView(R.id.et_amount)
    AppCompatEditText etAmount;
    @BindView(R.id.tv_total_amount)
    AppCompatTextView tvTotalAmount;
    @BindView(R.id.tv_caveat_info_urgent_dispatch)
    AppCompatTextView tvCaveatInfo;

    /**
     * Starts with an empty list, and setRoomTypeInfo replaces its data with the received entries.
     */
    private UrgentDispatchAdapter mAdapter;
    private TimePickerView mPvTime;
    /**
     * Null until setRoomTypeInfo runs; the text watcher and the send button both return early
     * while it is null, and the confirm dialog can only be reached after it is set.
     */
    private RoomTypeInfo mRoomTypeInfo;
    /**
     * The row whose modify icon was tapped last, paired with mTvInfo, that row's info text view;
     * onActivityResult uses both, so they describe the row that launched the supplies screen.
     */
    private RoomTypeInfo.ResultBean mItem;
    private String mRoomTypeId;
    /**
     * mTime and mAmount are captured when the send button is pressed, not when the dialog is
     * confirmed, so edits made while the dialog is open are not sent.
     */
    private String mTime;
    private String mAmount;
    private TextView mTvInfo;

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initView() {
        mToolbarTitle.setText("发单");

        // Without extras no request is made, so mRoomTypeInfo stays null and the list stays empty.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mRoomTypeId = extras.getString("room_type_id");
            LogUtils.d("订单id:" + mRoomTypeId);
            mPresenter.getRoomTypeInfo(mRoomTypeId);

        }
        // initRecyclerView must run before onClick, which registers its listener on the mAdapter
        // created there.
        initRecyclerView();
        onClick();
        onEditorAction();
        initTime();

    }

    private void onEditorAction() {
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // There is no base total until setRoomTypeInfo has run.
                if (mRoomTypeInfo == null) {
                    return;
                }
                if (!TextUtils.isEmpty(s)) {
                    // Adds the typed surcharge to the room-type base total, e.g. base 120.0 plus
                    // "30" shows ￥150.0.
                    Float totalMoney = mRoomTypeInfo.getTotal_money();
                    try {
                        totalMoney += Float.parseFloat(s.toString());
                    } catch (NumberFormatException ignored) {
                        // A partial number such as "." or "-" adds nothing yet.
                    }
                    tvTotalAmount.setText("￥" + totalMoney);
                } else {
                    // An empty field shows the base total alone.
                    tvTotalAmount.setText("￥" + mRoomTypeInfo.getTotal_money());
                }

            }
        });
    }

    private void initTime() {
        //起止时间
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(TimeUtils.getNowDate());
        LogUtils.d(TimeUtils.getNowDate().toString());


        // End of the picker range is two days ahead at the current hour with minutes at zero: now
        // day 10 at 14:35 gives day 12 at 14:00. Calendar is lenient by default, so a day past the
        // month's end rolls into the next month.
        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH) + 2, endDate.get(Calendar.HOUR_OF_DAY), 0);
        // The setType flags line up with the labels, so only the day, hour and minute columns are
        // shown. The picked time goes only into tvAccomplishTime, in the same pattern
        // setRoomTypeInfo uses, and the send button reads it back from there.
        mPvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvAccomplishTime.setText(TimeUtils.date2String(date, "yyyy-MM-dd HH:mm"));
            }
        }).setType(new boolean[]{false, false, true, true, true, false})
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build();
    }

    private void initRecyclerView() {
        // Placeholder data until setRoomTypeInfo supplies the real entries.
        List<RoomTypeInfo.ResultBean> result = new ArrayList<>();
        rvUrgentDispatch.setLayoutManager(new LinearLayoutManager(this));
        rvUrgentDispatch.setHasFixedSize(true);
        rvUrgentDispatch.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter = new UrgentDispatchAdapter(result);
        rvUrgentDispatch.setAdapter(mAdapter);
    }

    private void onClick() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows report child clicks only for img_modify_item_urgent_dispatch, which the
                // adapter registers in convert.
                mItem = (RoomTypeInfo.ResultBean) adapter.getItem(position);
                if (mItem != null) {

                    if (view.getId() == R.id.img_modify_item_urgent_dispatch) {
                        mTvInfo = (TextView) adapter.getViewByPosition(rvUrgentDispatch, position, R.id.tv_info_item_urgent_dispatch);
                        Bundle bundle = new Bundle();
                        Intent intent = new Intent(UrgentDispatchActivity.this, HotelSuppliesActivity.class);
                        intent.putExtras(bundle);
                        // Request code 2 is the one onActivityResult matches; the bundle passed is
                        // empty.
                        startActivityForResult(intent, 2, bundle);

                    }
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or any other request code leaves the rows unchanged.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                String floor_towel = extras.getString("floorTowel");
                String towel = extras.getString("towel");
                String kerchief = extras.getString("kerchief");
                String bathTowel = extras.getString("bathTowel");
                String quilt = extras.getString("quilt");
                String pillowcase = extras.getString("pillowcase");
                String sheets = extras.getString("sheets");
                // The four counts use the same wording as UrgentDispatchAdapter.convert, so the
                // row reads alike before and after rebinding; floor towel, bath towel and
                // pillowcase are stored but not shown.
                String info = towel + "个毛巾，" + kerchief + "个方巾，" + sheets + "个1.3m床单，" + quilt + "个被套";
                mTvInfo.setText(info);
                // Writes the counts into the bean with the same id as mItem, and createDialog
                // builds the JSON from these beans; each extra must be an integer string, or
                // parseInt throws NumberFormatException.
                for (RoomTypeInfo.ResultBean resultBean : mRoomTypeInfo.getResult()) {

                    if (resultBean.getId() == mItem.getId()) {
                        resultBean.setTowel(Integer.parseInt(towel));
                        resultBean.setPillowcase(Integer.parseInt(pillowcase));
                        resultBean.setQuilt(Integer.parseInt(quilt));
                        resultBean.setBath_towel(Integer.parseInt(bathTowel));
                        resultBean.setSheets(Integer.parseInt(sheets));
                        resultBean.setSquare_scarf(Integer.parseInt(kerchief));
                        resultBean.setCarpet(Integer.parseInt(floor_towel));
                    }
                }
                LogUtils.d(floor_towel, towel, kerchief, bathTowel, quilt, pillowcase, sheets);

            }
        }
    }


    @Override
    protected boolean showHomeAsUp() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_urgent_dispatch;
    }


    @OnClick({R.id.rl_accomplish_time, R.id.btn_determine_dispatch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_accomplish_time:
                //时间选择器
                mPvTime.show();
                break;
            case R.id.btn_determine_dispatch:
                // Nothing can be sent before the room-type info has arrived.
                if (mRoomTypeInfo == null) {
                    break;
                }
                // Reads the shown finish time, which is either the default from setRoomTypeInfo or
                // the picker's choice.
                mTime = tvAccomplishTime.getText().toString();
                mAmount = Objects.requireNonNull(etAmount.getText()).toString();
                if (TextUtils.isEmpty(mAmount))
                    mAmount = "0";

                // The count is the number of room-type entries, and each entry becomes one JSON
                // object on confirm.
                createDialog("共" + mRoomTypeInfo.getResult().size() + "个订单，确认发布？");
                break;
            default:
                break;
        }
    }

    private void createDialog(String string) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_centered, null, false);
        TextView title = dialogView.findViewById(R.id.tv_title_centered_dialog);
        TextView content = dialogView.findViewById(R.id.tv_content_centered_dialog);
        title.setText("确认发单");
        content.setText(string);
        final AlertDialog alertDialog = new AlertDialog.Builder(this).setView(dialogView).show();
        // Clears the default dialog frame so only the inflated layout's own background shows.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogView.findViewById(R.id.btn_confirm_centered_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONArray jsonArray = new JSONArray();
                for (RoomTypeInfo.ResultBean resultBean : mRoomTypeInfo.getResult()) {
                    JSONObject jsonObject = new JSONObject();
                    // The object is added to the array only after all its keys are set, so an
                    // entry whose put throws JSONException is left out and the rest are still
                    // sent.
                    try {
                        jsonObject.put("roomTypeId", resultBean.getId());
                        jsonObject.put("room_lists", resultBean.getRoom_list());
                        jsonObject.put("carpet", resultBean.getCarpet());
                        jsonObject.put("towel", resultBean.getTowel());
                        jsonObject.put("square_scarf", resultBean.getSquare_scarf());
                        jsonObject.put("bath_towel", resultBean.getBath_towel());
                        jsonObject.put("quilt", resultBean.getQuilt());
                        jsonObject.put("pillowcase", resultBean.getPillowcase());
                        jsonObject.put("sheets", resultBean.getSheets());
                        jsonArray.put(jsonObject);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The JSON array is passed as the linen details, and the surcharge amount as the
                // price.
                mPresenter.urgentDispatch(jsonArray.toString(), mTime, mAmount);
                // Dismissed right after the request is made, before any reply; success is handled
                // in urgentDispatchSucceed.
                alertDialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.btn_cancel_centered_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Left empty, so dispatch details change nothing on this screen.
     */
    @Override
    public void setUrgentDispatchDetails(Dispatch dispatch) {

    }

    @Override
    public void defaultClothAndGrassSucceed() {
        // Reloads dispatch details for the same mRoomTypeId that initView used.
        mPresenter.getUrgentDispatchDetails(mRoomTypeId);
    }

    @Override
    public void urgentDispatchSucceed() {
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        ToastUtils.showCustomShort(R.layout.layout_toast);
        Intent intent = new Intent(this, RoomListActivity.class);
        // If a RoomListActivity is already in the task, the activities above it are closed and it
        // comes to the front; finish removes this screen either way.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void setRoomTypeInfo(RoomTypeInfo roomTypeInfo) {

        mRoomTypeInfo = roomTypeInfo;
        // The received beans are the ones onActivityResult later edits and createDialog
        // serialises.
        mAdapter.setNewData(roomTypeInfo.getResult());
        tvTotalAmount.setText("￥" + roomTypeInfo.getTotal_money());
        // The default finish time is two hours ahead (2*60*60*1000 = 7,200,000 ms), so 14:35 shows
        // 16:35, in the same pattern the picker writes.
        String accomplishTime = TimeUtils.millis2String(TimeUtils.getNowMills() + 2 * 60 * 60 * 1000, new SimpleDateFormat("yyyy-MM-dd HH:mm"));
        tvAccomplishTime.setText(accomplishTime);
        // The limits are only shown here, built from getUrgent_min and getUrgent_man.
        String caveatInfo = "加急金额最低加" + roomTypeInfo.getUrgent_min() + "元，最高加" + roomTypeInfo.getUrgent_man() + "元";
        tvCaveatInfo.setText(caveatInfo);

    }
}
