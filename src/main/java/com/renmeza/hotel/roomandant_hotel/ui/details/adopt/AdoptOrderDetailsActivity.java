/*
 * Order details screen for a single order. It takes the order number and status from the launching
 * intent and asks OrderDetailsPresenter to load the order. It then renders the returned
 * OrderDetails into hotel, room, time, person, linen and money fields. The other View callbacks of
 * the shared contract do nothing on this screen.
 */
package com.renmeza.hotel.roomandant_hotel.ui.details.adopt;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.renmeza.hotel.roomandant_hotel.R;
import com.renmeza.hotel.roomandant_hotel.base.BaseActivity;
import com.renmeza.hotel.roomandant_hotel.bean.OrderDetails;
import com.renmeza.hotel.roomandant_hotel.ui.details.OrderDetailsContract;
import com.renmeza.hotel.roomandant_hotel.ui.details.OrderDetailsPresenter;
import com.renmeza.hotel.roomandant_hotel.utils.MyUtils;

public class AdoptOrderDetailsActivity extends BaseActivity<OrderDetailsPresenter> implements OrderDetailsContract.View {

    @BindView(R.id.img_adopt_details)
    AppCompatImageView imgAdoptDetails;
    @BindView(R.id.tv_hotel_name_adopt_details)
    AppCompatTextView tvHotelNameAdoptDetails;
    @BindView(R.id.tv_address_adopt_details)
    AppCompatTextView tvAddressAdoptDetails;
    @BindView(R.id.tv_room_number_adopt_details)
    AppCompatTextView tvRoomNumberAdoptDetails;
    @BindView(R.id.tv_phone_adopt_details)
    AppCompatTextView tvPhoneAdoptDetails;
    @BindView(R.id.tv_order_number_adopt)
    AppCompatTextView tvOrderNumberAdopt;
    @BindView(R.id.tv_release_time_adopt_details)
    AppCompatTextView tvReleaseTimeAdoptDetails;
    @BindView(R.id.tv_completion_time_adopt_details)
    AppCompatTextView tvCompletionTimeAdoptDetails;
    @BindView(R.id.tv_person_adopt_details)
    AppCompatTextView tvPersonAdoptDetails;
    /**
     * Bound to the actual completion time view, and filled from getCommited_at in setOrderDetails.
     */
    @BindView(R.id.tv_actual_completion_time_adopt_details)
    AppCompatTextView tvActualCompletionTimeAdoptDetails;
    @BindView(R.id.tv_order_status_adopt_details)
    AppCompatTextView tvOrderStatusAdoptDetails;
    @BindView(R.id.tv_room_info_adopt_details)
    AppCompatTextView tvRoomInfoAdoptDetails;
    @BindView(R.id.tv_clean_cost_adopt_details)
    AppCompatTextView tvCleanCostAdoptDetails;
    @BindView(R.id.tv_bonus_adopt_details)
    AppCompatTextView tvBonusAdoptDetails;
    @BindView(R.id.tv_pay_amount)
    AppCompatTextView tvPayAmount;

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_adpot_order_details;
    }

    @Override
    protected boolean showHomeAsUp() {
        return true;
    }

    @Override
    protected void initView() {
        mToolbarTitle.setText("订单详情");
        Bundle bundle = getIntent().getExtras();
        // Without extras no request is made, so every field keeps the text from the layout.
        if (null != bundle) {
            String mOrderNumber = bundle.getString("order_number");
            int mOrderStatus = bundle.getInt("order_status");
            // The status is passed along with the number. setOrderDetails is the View callback
            // that receives the loaded order.
            mPresenter.getOrderDetails(mOrderNumber, mOrderStatus);
        }
    }

    /**
     * SetTextI18n is suppressed because several values are concatenated with fixed text before
     * setText.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void setOrderDetails(OrderDetails mDetails) {
        // Glide.with(this) ties the image request to this activity's lifecycle.
        Glide.with(this).load(mDetails.getImage()).into(imgAdoptDetails);
        tvHotelNameAdoptDetails.setText(mDetails.getHotel_name());
        tvAddressAdoptDetails.setText(mDetails.getHotel_address());
        tvPhoneAdoptDetails.setText(mDetails.getMobile());
        tvOrderNumberAdopt.setText(mDetails.getOrder_no());
        tvReleaseTimeAdoptDetails.setText(mDetails.getCreated_at());
        tvCompletionTimeAdoptDetails.setText(mDetails.getFinished_at());
        tvActualCompletionTimeAdoptDetails.setText(mDetails.getCommited_at());
        // The status value is turned into display text by MyUtils.orderStatus.
        tvOrderStatusAdoptDetails.setText(MyUtils.orderStatus(mDetails.getStatus()));
        tvPersonAdoptDetails.setText(mDetails.getUsername());
        // Money values are shown as returned, with only a prefix added. An actual_money of 120
        // becomes "￥120", an urgent_money of 20 becomes "+20", and a getter returning null prints
        // null.
        tvCleanCostAdoptDetails.setText("￥" + mDetails.getActual_money());
        tvBonusAdoptDetails.setText("+" + mDetails.getUrgent_money());
        tvPayAmount.setText("￥" + mDetails.getReal_money());
        // Joins room list and room name as list(name), so "301" and "Twin" give "301(Twin)".
        String mRoomNumber = mDetails.getRoom_list() + "(" + mDetails.getRoom_name() + ")";
        tvRoomNumberAdoptDetails.setText(mRoomNumber);
        // Builds one linen summary line from five counts in a fixed order: towel, bath towel,
        // quilt cover, pillowcase and sheet, each followed by its unit and label.
        String mRoomInfo = "布草信息：" + mDetails.getTowel() + "条毛巾，" + mDetails.getBath_towel() + "条浴巾，" +
                mDetails.getQuilt() + "个被套，" + mDetails.getPillowcase() + "个枕套，" + mDetails.getSheets() + "个床单";
        tvRoomInfoAdoptDetails.setText(mRoomInfo);
    }

    @Override
    public void auditPassSucceed() {

    }

    @Override
    public void urgentSendOrderSucceed() {

    }

    @Override
    public void urgeOrderSucceed() {

    }

    @Override
    public void withdrawOrderSucceed() {

    }
}
