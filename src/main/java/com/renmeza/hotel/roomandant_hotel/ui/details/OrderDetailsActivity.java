/*
 * Shows one hotel order and offers actions that depend on its status. initView reads the order
 * number and status from the intent and asks the presenter for details. The presenter answers
 * through setOrderDetails, which stores the details, fills the views and sets the button labels
 * and visibility by status. Button clicks branch on that stored status: they withdraw or approve
 * the order through a confirm dialog, dial the order's phone number, or open
 * AuditNotPassedActivity. After a withdrawal or approval succeeds, the details are fetched again,
 * which runs the status layout once more.
 */
package com.renmeza.hotel.roomandant_hotel.ui.details;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PhoneUtils;
import com.bumptech.glide.Glide;
import com.renmeza.hotel.roomandant_hotel.R;
import com.renmeza.hotel.roomandant_hotel.base.BaseActivity;
import com.renmeza.hotel.roomandant_hotel.bean.OrderDetails;
import com.renmeza.hotel.roomandant_hotel.helper.PermissionHelper;
import com.renmeza.hotel.roomandant_hotel.ui.audit.AuditNotPassedActivity;
import com.renmeza.hotel.roomandant_hotel.utils.MyUtils;

/**
 * Acts as the view side of OrderDetailsContract; the presenter is set through the injector before
 * its use in initView.
 */
public class OrderDetailsActivity extends BaseActivity<OrderDetailsPresenter> implements OrderDetailsContract.View {
    @BindView(R.id.img_order_details)
    AppCompatImageView imgOrderDetails;
    @BindView(R.id.tv_hotel_name_order_details)
    AppCompatTextView tvHotelNameOrderDetails;
    @BindView(R.id.tv_address_order_details)
    AppCompatTextView tvAddressOrderDetails;
    @BindView(R.id.tv_order_number)
    AppCompatTextView tvOrderNumber;
    @BindView(R.id.tv_release_time_details)
    AppCompatTextView tvReleaseTimeDetails;
    @BindView(R.id.tv_completion_time_details)
    AppCompatTextView tvCompletionTimeDetails;
    @BindView(R.id.tv_remuneration_details)
    AppCompatTextView tvRemunerationDetails;
    @BindView(R.id.tv_order_status_details)
    AppCompatTextView tvOrderStatusDetails;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_phone_order_details)
    AppCompatTextView tvPhone;
    @BindView(R.id.btn_determine)
    AppCompatButton btnDetermine;
    @BindView(R.id.btn_cancel)
    AppCompatButton btnCancel;
    @BindView(R.id.tv_room_order_details)
    AppCompatTextView tvRoomOrderDetails;
    @BindView(R.id.tv_room_info_details)
    AppCompatTextView tvRoomInfoDetails;
    /**
     * Null until the first setOrderDetails call. The click handlers and dialogs read its status
     * without a null check, so they depend on a load having finished.
     */
    private OrderDetails mOrderDetails;

    /**
     * 订单编号
     */
    private String mOrderNumber;
    /**
     * 订单状态
     */
    private int mOrderStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected boolean showHomeAsUp() {
        return true;
    }

    @Override
    protected void initView() {
        mToolbarTitle.setText("订单详情");
        // Without extras nothing is requested and the screen keeps its layout defaults. A missing
        // order_status key reads as 0.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            //订单编号
            mOrderNumber = extras.getString("order_number");
            //订单状态
            mOrderStatus = extras.getInt("order_status");
            // The result comes back through setOrderDetails, and nothing is drawn from the order
            // until then.
            mPresenter.getOrderDetails(mOrderNumber, mOrderStatus);
        }
    }

    @OnClick({R.id.btn_determine, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_determine:
                // Example: status 1 asks to confirm a withdrawal, 2, 5 and 6 dial the hotel
                // number, and 4 asks to confirm approval. Any other status does nothing, and
                // statuses 0, 3 and 7 hide this button anyway.
                switch (mOrderDetails.getStatus()) {
                    case 1:
                        createDialog("撤回订单", "订单撤回后需重新发起，确定撤回订单吗?", "取消");
                        break;
                    case 2:
                        dialPhone();
                        break;
                    case 4:
                        createDialog("审核通过", "确认审核通过吗?", "审核补充");
                        break;
                    case 5:
                    case 6:
                        dialPhone();
                        break;
                }
                break;
            case R.id.btn_cancel:
                // Only status 4 acts here. It opens the rejection screen with the order number and
                // the urgent channel money as deduction_money.
                switch (mOrderDetails.getStatus()) {
                    case 4:
                        Bundle bundle = new Bundle();
                        bundle.putString("order_number", mOrderDetails.getOrder_no());
                        bundle.putInt("deduction_money", mOrderDetails.getUrgent_money_channel());
                        Intent intent = new Intent(OrderDetailsActivity.this, AuditNotPassedActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent, bundle);
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows a centred custom dialog with the given title, message and cancel label. Its confirm
     * and cancel actions branch on the stored status at the moment of the click, and both close
     * the dialog.
     */
    private void createDialog(String title, String content, String cancelText) {
        // Inflated with no parent, because the dialog attaches the view itself.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_centered, null, false);

        TextView tvTitle = view.findViewById(R.id.tv_title_centered_dialog);
        TextView tvContent = view.findViewById(R.id.tv_content_centered_dialog);
        Button btnCancel = view.findViewById(R.id.btn_cancel_centered_dialog);

        tvTitle.setText(title);
        tvContent.setText(content);
        btnCancel.setText(cancelText);

        AlertDialog alertDialog = new AlertDialog.Builder(this).setView(view).show();
        // A colour value of 0 is fully transparent, so only the inflated layout's own background
        // shows.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        view.findViewById(R.id.btn_confirm_centered_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Withdrawal uses the number and status taken from the intent, while approval
                // needs only the number.
                switch (mOrderDetails.getStatus()) {
                    case 1:
                        mPresenter.withdrawOrder(mOrderNumber, mOrderStatus);
                        break;
                    case 4:
                        mPresenter.auditPass(mOrderNumber);
                        break;
                }
                alertDialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At status 4 the cancel label reads as a request for supplement and opens the
                // rejection screen without deduction_money, unlike the bottom cancel button. Other
                // statuses only close the dialog.
                switch (mOrderDetails.getStatus()) {
                    case 4:
                        Bundle bundle = new Bundle();
                        bundle.putString("order_number", mOrderDetails.getOrder_no());
                        Intent intent = new Intent(OrderDetailsActivity.this, AuditNotPassedActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent, bundle);
                        break;
                }
                alertDialog.dismiss();
            }
        });
    }

    /**
     * 拨打电话
     */
    private void dialPhone() {
        // The call starts only after phone permission is granted, and it reads the number from
        // mOrderDetails at that moment.
        PermissionHelper.requestPhone(new PermissionHelper.OnPermissionGrantedListener() {
            @Override
            @SuppressLint("MissingPermission")
            public void onPermissionGranted() {
                PhoneUtils.call(mOrderDetails.getMobile());
            }
        });
    }

    @Override
    public void setOrderDetails(OrderDetails orderDetails) {
        // Replaced on every reload, so later clicks act on the newest status.
        mOrderDetails = orderDetails;
        //酒店照片
        if (!TextUtils.isEmpty(orderDetails.getImage())) {
            // Skipped when the image is empty, in which case the view keeps whatever it showed
            // before, such as an earlier load.
            Glide.with(this).load(orderDetails.getImage()).placeholder(R.drawable.icon_hotel).into(imgOrderDetails);
        }
        //酒店名字
        tvHotelNameOrderDetails.setText(orderDetails.getHotel_name());
        //酒店位置
        tvAddressOrderDetails.setText(orderDetails.getHotel_address());
        //订单编号
        tvOrderNumber.setText(orderDetails.getOrder_no());
        //发单时间
        tvReleaseTimeDetails.setText(orderDetails.getCreated_at());
        //完成时间
        tvCompletionTimeDetails.setText(orderDetails.getFinished_at());
        //所得报酬
        tvRemunerationDetails.setText("￥" + orderDetails.getActual_money());
        //订单状态
        tvOrderStatusDetails.setText(MyUtils.orderStatus(orderDetails.getStatus()));
        //酒店联系电话
        tvPhone.setText(orderDetails.getMobile());
        //房间号
        String room = orderDetails.getRoom_list() + "(" + orderDetails.getRoom_name() + ")";
        // Example: room list "101" and room name "A" display as "101(A)".
        tvRoomOrderDetails.setText(room);
        //布草
        String roomInfo = "布草信息：" + orderDetails.getTowel() + "条毛巾，" + orderDetails.getBath_towel() + "条浴巾，"
                + orderDetails.getQuilt() + "个被套，"
                + orderDetails.getPillowcase() + "个枕套，" + orderDetails.getSheets() + "个床单";
        tvRoomInfoDetails.setText(roomInfo);
        //订单状态
        orderStatus(orderDetails.getStatus());
    }

    @Override
    public void withdrawOrderSucceed() {
        // Reloads so the status text and buttons reflect the withdrawn order.
        mPresenter.getOrderDetails(mOrderNumber, mOrderStatus);
    }

    @Override
    public void auditPassSucceed() {
        mPresenter.getOrderDetails(mOrderNumber, mOrderStatus);
    }

    /**
     * This method hides views, shows the phone row or changes button text; only status 4 shows
     * the cancel button. After a reload the result therefore also depends on earlier calls, and
     * a status outside 0 to 7 leaves every view unchanged.
     */
    private void orderStatus(int status) {
        switch (status) {
            case 0:
                llPhone.setVisibility(View.VISIBLE);
                btnDetermine.setVisibility(View.INVISIBLE);
                btnCancel.setVisibility(View.INVISIBLE);
                break;
            case 1:
                btnDetermine.setText("撤回订单");
                btnCancel.setVisibility(View.INVISIBLE);
                break;
            case 2:
                btnDetermine.setText("联系房嫂");
                btnCancel.setVisibility(View.INVISIBLE);
                break;
            case 3:
                btnDetermine.setVisibility(View.INVISIBLE);
                btnCancel.setVisibility(View.INVISIBLE);
                break;
            case 4:
                llPhone.setVisibility(View.VISIBLE);
                btnCancel.setVisibility(View.VISIBLE);
                btnDetermine.setText("审核通过");
                break;
            case 5:
            case 6:
                btnDetermine.setText("联系房嫂");
                btnCancel.setVisibility(View.INVISIBLE);
                break;
            case 7:
                llPhone.setVisibility(View.VISIBLE);
                btnDetermine.setVisibility(View.INVISIBLE);
                btnCancel.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Required by the contract; nothing happens on this screen.
     */
    @Override
    public void urgeOrderSucceed() {

    }

    @Override
    public void urgentSendOrderSucceed() {

    }

}
