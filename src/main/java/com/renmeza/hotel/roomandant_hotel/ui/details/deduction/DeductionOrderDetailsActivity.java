/*
 * Shows one deducted order. initView reads the order number and status from the launching intent's
 * extras, asks OrderDetailsPresenter for the details, and builds two empty lists: a horizontal one
 * for photos and a vertical one for deduction entries. The presenter answers through
 * setOrderDetails. That method stores the result in mOrderDetails, fills the text views, and hands
 * the photo URLs and failure tags to the two adapters. supplementaryReason reads mOrderDetails, so
 * it only works after that field is assigned at the top of setOrderDetails.
 */
package com.renmeza.hotel.roomandant_hotel.ui.details.deduction;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.renmeza.hotel.roomandant_hotel.R;
import com.renmeza.hotel.roomandant_hotel.base.BaseActivity;
import com.renmeza.hotel.roomandant_hotel.bean.OrderDetails;
import com.renmeza.hotel.roomandant_hotel.ui.details.OrderDetailsContract;
import com.renmeza.hotel.roomandant_hotel.ui.details.OrderDetailsPresenter;
import com.renmeza.hotel.roomandant_hotel.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 扣分的订单详情
 */
public class DeductionOrderDetailsActivity extends BaseActivity<OrderDetailsPresenter> implements OrderDetailsContract.View {

    @BindView(R.id.img_deduction_details)
    AppCompatImageView imgDeductionDetails;
    @BindView(R.id.tv_hotel_name_deduction_details)
    AppCompatTextView tvHotelNameDeductionDetails;
    @BindView(R.id.tv_address_deduction_details)
    AppCompatTextView tvAddressDeductionDetails;
    @BindView(R.id.tv_room_number_deduction_details)
    AppCompatTextView tvRoomNumberDeductionDetails;
    @BindView(R.id.tv_phone_deduction_details)
    AppCompatTextView tvPhoneDeductionDetails;
    @BindView(R.id.tv_order_number_deduction)
    AppCompatTextView tvOrderNumberDeduction;
    @BindView(R.id.tv_release_time_deduction_details)
    AppCompatTextView tvReleaseTimeDeductionDetails;
    @BindView(R.id.tv_completion_time_deduction_details)
    AppCompatTextView tvCompletionTimeDeductionDetails;
    @BindView(R.id.tv_actual_completion_time_deduction_details)
    AppCompatTextView tvActualCompletionTimeDeductionDetails;
    @BindView(R.id.tv_order_status_deduction_details)
    AppCompatTextView tvOrderStatusDeductionDetails;
    @BindView(R.id.tv_person_deduction_details)
    AppCompatTextView tvPersonDeductionDetails;
    @BindView(R.id.tv_room_info_deduction_details)
    AppCompatTextView tvRoomInfoDeductionDetails;
    @BindView(R.id.tv_supplementary_reason_deduction)
    AppCompatTextView tvSupplementaryReasonDeduction;
    @BindView(R.id.rv_img_deduction)
    RecyclerView rvImgDeduction;
    @BindView(R.id.tv_clean_cost_deduction_details)
    AppCompatTextView tvCleanCostDeductionDetails;
    @BindView(R.id.tv_bonus_deduction_details)
    AppCompatTextView tvBonusDeductionDetails;
    @BindView(R.id.tv_pay_amount_deduction)
    AppCompatTextView tvPayAmountDeduction;
    @BindView(R.id.rv_text_deduction)
    RecyclerView rvTextDeduction;
    @BindView(R.id.rl_bonus)
    RelativeLayout rlBonus;
    /**
     * Shows the order's photo URLs in rvImgDeduction; it is created empty in initRecyclerView and
     * refilled by setOrderDetails.
     */
    private HorizontalImageAdapter mAdapter;
    /**
     * Lists each failure tag with its deducted amount in rvTextDeduction.
     */
    private DeductionTextAdapter mTextAdapter;
    /**
     * Latest result passed to setOrderDetails; supplementaryReason reads its failure comment from
     * here.
     */
    private OrderDetails mOrderDetails;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deduction_order_details;
    }

    @Override
    protected void initInjector() {
        // Fills mPresenter through the activity component; initView depends on it being set.
        mActivityComponent.inject(this);
    }

    @Override
    protected void initView() {
        mToolbarTitle.setText("订单详情");
        Bundle extras = getIntent().getExtras();
        // Without extras no request is made and the screen keeps its empty views; a missing
        // "order_status" key reads as 0 under Bundle.getInt.
        if (extras != null) {
            String order_no = extras.getString("order_number");
            int status = extras.getInt("order_status");
            mPresenter.getOrderDetails(order_no, status);
        }
        initRecyclerView();
        initRecyclerViewText();
    }

    /**
     * Gives the RecyclerView an adapter backed by an empty list before any data arrives;
     * setNewData later swaps in the failure tags.
     */
    private void initRecyclerViewText() {
        List<OrderDetails.FailureTagsBean> list = new ArrayList<>();
        rvTextDeduction.setLayoutManager(new LinearLayoutManager(this));
        rvTextDeduction.setHasFixedSize(true);
        mTextAdapter = new DeductionTextAdapter(list);
        rvTextDeduction.setAdapter(mTextAdapter);
    }

    /**
     * Same empty-list setup as the text list, but with a horizontal layout manager so the photos
     * scroll sideways.
     */
    private void initRecyclerView() {
        List<String> list = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvImgDeduction.setLayoutManager(manager);
        rvImgDeduction.setHasFixedSize(true);
        mAdapter = new HorizontalImageAdapter(list);
        rvImgDeduction.setAdapter(mAdapter);

    }

    @Override
    protected boolean showHomeAsUp() {
        return true;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setOrderDetails(OrderDetails result) {
        // Assigned first because supplementaryReason, called further down, reads the failure
        // comment from this field.
        mOrderDetails = result;
        // Glide is skipped for an empty or null image URL, leaving whatever the image view already
        // shows.
        if (!TextUtils.isEmpty(result.getImage())) {
            Glide.with(this)
                    .load(result.getImage())
                    .placeholder(R.drawable.icon_hotel)
                    .into(imgDeductionDetails);
        }
        tvHotelNameDeductionDetails.setText(result.getHotel_name());
        tvAddressDeductionDetails.setText(result.getHotel_address());
        tvPhoneDeductionDetails.setText(result.getMobile());
        tvOrderNumberDeduction.setText(result.getOrder_no());
        tvReleaseTimeDeductionDetails.setText(result.getCreated_at());
        tvCompletionTimeDeductionDetails.setText(result.getFinished_at());
        tvActualCompletionTimeDeductionDetails.setText(result.getCommited_at());
        tvOrderStatusDeductionDetails.setText(MyUtils.orderStatus(result.getStatus()));
        tvPersonDeductionDetails.setText(result.getUsername());
        // Each amount is appended as is after its prefix, so the getter's own string form decides
        // the decimals shown.
        tvCleanCostDeductionDetails.setText("￥" + result.getActual_money());
        tvBonusDeductionDetails.setText("+" + result.getUrgent_money());
        tvPayAmountDeduction.setText("￥" + result.getReal_money());
        // The whole bonus row is hidden when the urgent money equals zero exactly: 0.0 hides it,
        // while 5.0 leaves it showing "+5.0".
        if (result.getUrgent_money() == 0.00f) {
            rlBonus.setVisibility(View.GONE);
        }
        String supplementary = supplementaryReason(result.getFailure_tags());
        tvSupplementaryReasonDeduction.setText(supplementary);
        // For example, room list "301" and room name "Twin" give "301(Twin)".
        String roomInfo = result.getRoom_list() + "(" + result.getRoom_name() + ")";
        tvRoomNumberDeductionDetails.setText(roomInfo);
        // Each count goes before its label, e.g. 2 towels and 1 bath towel start the text as
        // "布草信息：2条毛巾，1条浴巾，".
        String bedding = "布草信息：" +
                result.getTowel() + "条毛巾，" +
                result.getBath_towel() + "条浴巾，" +
                result.getQuilt() + "个被套，" +
                result.getPillowcase() + "个枕套，" +
                result.getSheets() + "个床单";
        tvRoomInfoDeductionDetails.setText(bedding);
        // A null image list leaves the photo strip with whatever data it held before.
        if (result.getImage_arr() != null) {
            mAdapter.setNewData(result.getImage_arr());
        }
        mTextAdapter.setNewData(result.getFailure_tags());
    }

    /**
     * Joins the order's failure comment and every tag's information with the full-width comma "，".
     * A comma goes before a piece only when the builder already holds text. Comment "A" with tags
     * "B" and "C" gives "A，B，C"; no comment with tag "B" gives "B"; no comment and no tags give an
     * empty string. The tags come from the argument, but the comment comes from mOrderDetails.
     */
    private String supplementaryReason(List<OrderDetails.FailureTagsBean> list) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(mOrderDetails.getFailure_comment())) {
            sb.append(mOrderDetails.getFailure_comment());
        }
        for (OrderDetails.FailureTagsBean data : list) {
            if (sb.length() == 0) {
                sb.append(data.getInformation());
            } else {
                sb.append("，");
                sb.append(data.getInformation());
            }
        }
        return sb.toString();
    }

    /**
     * These four callbacks are required by OrderDetailsContract.View; this screen does nothing
     * when they fire.
     */
    @Override
    public void auditPassSucceed() {

    }

    @Override
    public void urgeOrderSucceed() {

    }

    @Override
    public void urgentSendOrderSucceed() {

    }

    @Override
    public void withdrawOrderSucceed() {

    }

}
