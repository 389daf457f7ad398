/*
 * Shows one hotel cleaning order and adapts the screen and its main button to the order's numeric
 * status. initView reads the order number and status from the intent extras and asks the presenter
 * for the order. The presenter answers through setOrderDetails, which stores mOrderDetails and
 * runs orderStatus to set labels, colours and visibility. Clicks then branch on that same status:
 * they open the urgent dialog, open the shared confirmation dialog (whose confirm action is picked
 * by mOnClickStatus, set just before it opens), or start evaluation. Every handler reads
 * mOrderDetails, so each relies on a load having finished, and successful withdraw, urgent and
 * urge calls reload the order.
 */
package com.renmeza.hotel.roomandant_hotel.ui.details;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.renmeza.hotel.roomandant_hotel.R;
import com.renmeza.hotel.roomandant_hotel.base.BaseActivity;
import com.renmeza.hotel.roomandant_hotel.bean.OrderDetails;
import com.renmeza.hotel.roomandant_hotel.helper.PermissionHelper;
import com.renmeza.hotel.roomandant_hotel.ui.audit.AuditNotPassedActivity;
import com.renmeza.hotel.roomandant_hotel.ui.details.Evaluation.EvaluationActivity;
import com.renmeza.hotel.roomandant_hotel.utils.ClipboardUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewOrderDetailsActivity extends BaseActivity<OrderDetailsPresenter> implements OrderDetailsContract.View {
    @BindView(R.id.tv_status_details)
    AppCompatTextView tvStatusDetails;
    @BindView(R.id.tv_name_details)
    AppCompatTextView tvNameDetails;
    @BindView(R.id.tv_contact_details)
    AppCompatTextView tvContactDetails;
    @BindView(R.id.rl_receive_order_details)
    RelativeLayout rlReceiveOrderDetails;
    @BindView(R.id.tv_receive_order_details)
    AppCompatTextView tvReceiveOrderDetails;
    @BindView(R.id.rl_fit_time_details)
    RelativeLayout rlFitTimeDetails;
    @BindView(R.id.tv_fit_time_details)
    AppCompatTextView tvFitTimeDetails;
    @BindView(R.id.rl_actual_complete_time_details)
    RelativeLayout rlActualCompleteTimeDetails;
    @BindView(R.id.tv_actual_complete_time_details)
    AppCompatTextView tvActualCompleteTimeDetails;
    @BindView(R.id.rl_urgent_fee_details)
    RelativeLayout rlUrgentFeeDetails;
    @BindView(R.id.tv_urgent_fee_details)
    AppCompatTextView tvUrgentFeeDetails;
    @BindView(R.id.rl_send_order_details)
    RelativeLayout rlSendOrderDetails;
    @BindView(R.id.tv_send_order_details)
    AppCompatTextView tvSendOrderDetails;
    @BindView(R.id.tv_order_number_details)
    AppCompatTextView tvOrderNumberDetails;
    @BindView(R.id.tv_copy_details)
    AppCompatTextView tvCopyDetails;
    @BindView(R.id.ll_receive_details)
    LinearLayout llReceiveDetails;
    @BindView(R.id.view_cleaning_details)
    View viewCleaningDetails;
    @BindView(R.id.rl_cleaning_fee_details)
    RelativeLayout rlCleaningFeeDetails;
    @BindView(R.id.tv_cleaning_fee_details)
    AppCompatTextView tvCleaningFeeDetails;
    @BindView(R.id.view_details)
    View viewDetails;
    @BindView(R.id.btn_cancel_details)
    AppCompatButton btnCancelDetails;
    @BindView(R.id.btn_determine_details)
    AppCompatButton btnDetermineDetails;
    @BindView(R.id.tv_room_no_details)
    AppCompatTextView tvRoomNoDetails;
    @BindView(R.id.ll_fee_info_details)
    LinearLayout llFeeInfoDetails;
    @BindView(R.id.tv_cleaning_fee_title_details)
    AppCompatTextView tvCleaningFeeTitleDetails;
    @BindView(R.id.tv_actual_complete_time_title_details)
    AppCompatTextView tvActualCompleteTimeTitleDetails;
    @BindView(R.id.tv_cleaning_fee_one_details)
    AppCompatTextView tvCleaningFeeOneDetails;
    @BindView(R.id.tv_claim_completion_time_deduction_details)
    AppCompatTextView tvClaimCompletionTimeDeductionDetails;
    @BindView(R.id.tv_not_clean_details)
    AppCompatTextView tvNotCleanDetails;
    @BindView(R.id.tv_pay_money_details)
    AppCompatTextView tvPayMoneyDetails;
    @BindView(R.id.ll_clean_feedback)
    LinearLayout llCleanFeedback;
    @BindView(R.id.tv_clean_info_details)
    AppCompatTextView tvCleanInfoDetails;
    @BindView(R.id.rv_details)
    RecyclerView rvDetails;
    @BindView(R.id.tv_info_details)
    AppCompatTextView tvInfoDetails;
    /**
     * Taken from the extras and reused unchanged on every reload request, together with
     * mOrderStatus.
     */
    private String mOrderNumber;
    private OrderDetails mOrderDetails;
    /**
     * Tells the shared confirmation dialog which presenter call to make: 1 urges, 2 withdraws and
     * 4 passes the audit. Any other value, including the initial 0, only dismisses the dialog.
     */
    private int mOnClickStatus = 0;
    /**
     * Holds the failure image strings shown in the horizontal list. It starts empty and is filled
     * only for status 7 orders that have images.
     */
    private NewOrderDetailsAdapter mAdapter;
    private int mOrderStatus;

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_order_details;
    }

    @Override
    protected boolean showHomeAsUp() {
        return true;
    }

    @Override
    protected void initView() {
        mToolbarTitle.setText("订单详情");
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            mOrderNumber = bundle.getString("order_number");
            mOrderStatus = bundle.getInt("order_status");
            // The request is made only when extras exist. Without them, mOrderDetails stays null
            // and the layout keeps its defaults.
            mPresenter.getOrderDetails(mOrderNumber, mOrderStatus);
        }
        initRecyclerView();
    }

    private void initRecyclerView() {
        ArrayList<String> data = new ArrayList<>();
        // A horizontal, non-reversed list, so the images scroll sideways in one row.
        rvDetails.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false));
        rvDetails.setHasFixedSize(true);
        mAdapter = new NewOrderDetailsAdapter(data);
        rvDetails.setAdapter(mAdapter);
    }

    @OnClick({R.id.tv_contact_details, R.id.tv_copy_details, R.id.btn_cancel_details, R.id.btn_determine_details})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_contact_details:  //拨打电话
                dialPhone();
                break;
            case R.id.tv_copy_details:  //订单编号复制
                // Copies the server's order number from the loaded details, not the number
                // received in the extras.
                ClipboardUtils.copyText(mOrderDetails.getOrder_no());
                ToastUtils.showShort("复制成功");
                break;
            case R.id.btn_cancel_details:
                // Setting 2 before the dialog opens makes its confirm button withdraw the order,
                // and "取消" labels the dialog's other button.
                mOnClickStatus = 2;
                createDialog("撤回订单", "订单撤回后需重新发起，确定撤回订单吗?", "取消");
                break;
            case R.id.btn_determine_details:
                onBtnClick();
                break;
        }
    }

    private void onBtnClick() {
        // The button text was set from this same status in orderStatus, so each case here matches
        // its label. Status 1 is urgent, 2 and 3 urge, 4 audits and 7 evaluates. Statuses 0, 5 and
        // 6 do nothing.
        int status = mOrderDetails.getStatus();
        switch (status) {
            case 1:         //加急
                urgentSendOrder();
                break;
            case 2:         //催单
            case 3:
                mOnClickStatus = 1;
                createDialog("催单", "确定催订单吗?", "取消");
                break;
            case 4:         //审核
                mOnClickStatus = 4;
                // For an audit, the dialog's second button is labelled "审核补充". The cancel listener
                // sends it to AuditNotPassedActivity because the status is 4.
                createDialog("审核通过", "确认审核通过吗?", "审核补充");
                break;
            case 7:     //评价
                Bundle bundle = new Bundle();
                // EvaluationActivity receives the numeric order id, the room list and the
                // cleaner's username.
                bundle.putInt("order_id", mOrderDetails.getId());
                bundle.putString("room_number", mOrderDetails.getRoom_list());
                bundle.putString("name", mOrderDetails.getUsername());
                Intent intent = new Intent(this, EvaluationActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    /**
     * 加急派单
     */
    private void urgentSendOrder() {
        // Inflated without a parent because AlertDialog supplies the container. setView then
        // attaches it.
        @SuppressLint("InflateParams")
        View urgentDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_urgent, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(urgentDialogView);
        // show() both displays the dialog and returns it, so both button listeners can dismiss it.
        AlertDialog dialog = builder.show();
        EditText etAmount = urgentDialogView.findViewById(R.id.et_amount_dialog_order);
        urgentDialogView.findViewById(R.id.btn_cancel_dialog_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        urgentDialogView.findViewById(R.id.btn_determine_dialog_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String amount = etAmount.getText().toString();
                // The deadline is fixed at now plus 5 * 10 * 1000 = 50,000 ms, which is 50 seconds
                // ahead. It is formatted with TimeUtils' default date pattern.
                String deadline = TimeUtils.millis2String(TimeUtils.getNowMills() + 5 * 10 * 1000);
                LogUtils.e(deadline);
                // The amount is passed as the raw text of the field, unparsed and unchecked. The
                // reload happens in urgentSendOrderSucceed.
                mPresenter.urgentSendOrder(mOrderDetails.getId(), deadline, amount);
                dialog.dismiss();
            }
        });
    }

    /**
     * One centered dialog layout serves urge, withdraw and audit. The caller sets title, message
     * and the second button's text, and must set mOnClickStatus first, because the confirm
     * listener reads it only when tapped.
     */
    private void createDialog(String title, String content, String btnTitle) {
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_centered, null ,false);
        TextView tvTitle = view.findViewById(R.id.tv_title_centered_dialog);
        TextView tvContent = view.findViewById(R.id.tv_content_centered_dialog);
        Button btnCancel = view.findViewById(R.id.btn_cancel_centered_dialog);
        tvTitle.setText(title);
        tvContent.setText(content);
        btnCancel.setText(btnTitle);

        //申请对话框
        AlertDialog alertDialog = new AlertDialog
                .Builder(this)
                .setView(view).show();
        // A transparent window background lets the inflated layout's own background and shape show
        // instead of the default dialog frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        Button btnConfirm = view.findViewById(R.id.btn_confirm_centered_dialog);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (mOnClickStatus) {
                    case 1:
                        mPresenter.urgeOrder(mOrderDetails.getOrder_no());
                        break;
                    case 2:
                        // Withdraw sends the current status along with the number from the extras.
                        // The other two cases send a single order identifier.
                        mPresenter.withdrawOrder(mOrderNumber, mOrderDetails.getStatus());
                        break;
                    case 4:
                        mPresenter.auditPass(mOrderNumber);
                        break;
                }
                // The dialog closes whether or not a case matched.
                alertDialog.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an order awaiting audit (status 4) turns this button into "audit not
                // passed" navigation. For urge and withdraw it just closes the dialog.
                if(mOrderDetails.getStatus() == 4) {
                    Bundle bundle = new Bundle();
                    bundle.putString("order_number", mOrderDetails.getOrder_no());
                    Intent intent = new Intent(NewOrderDetailsActivity.this, AuditNotPassedActivity.class);
                    intent.putExtras(bundle);
                    // The bundle goes both into the intent extras and into the options argument of
                    // startActivity.
                    startActivity(intent, bundle);
                }
                alertDialog.dismiss();
            }
        });
    }

    private void dialPhone() {
        // The call is placed only inside the granted callback, using the mobile number from the
        // loaded order.
        PermissionHelper.requestPhone(new PermissionHelper.OnPermissionGrantedListener() {
            @SuppressLint("MissingPermission")
            @Override
            public void onPermissionGranted() {
                PhoneUtils.call(mOrderDetails.getMobile());
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setOrderDetails(OrderDetails orderDetails) {
        mOrderDetails = orderDetails;
        // Hidden on every load so that only status 1 shows the cancel button again.
        btnCancelDetails.setVisibility(View.GONE);
        //订单状态判断
        orderStatus();
        tvRoomNoDetails.setText(orderDetails.getRoom_list() + "房");
        tvCleaningFeeDetails.setText("￥" + orderDetails.getActual_money());
        tvUrgentFeeDetails.setText("￥" + orderDetails.getUrgent_money());
        tvNameDetails.setText(orderDetails.getUsername());
        tvReceiveOrderDetails.setText(orderDetails.getGeted_at());
        tvActualCompleteTimeDetails.setText(orderDetails.getCommited_at());
        tvOrderNumberDetails.setText(orderDetails.getOrder_no());
        tvSendOrderDetails.setText(orderDetails.getCreated_at());
        tvClaimCompletionTimeDeductionDetails.setText(orderDetails.getFinished_at());
        tvCleaningFeeOneDetails.setText("￥" + orderDetails.getActual_money());
        // urgent_money_channel is shown as a deduction with a leading minus sign.
        tvNotCleanDetails.setText("-" + orderDetails.getUrgent_money_channel());
        tvPayMoneyDetails.setText("￥" + orderDetails.getReal_money());
        // Builds one line of linen counts. For example, 2 towels, 1 bath towel, 1 quilt cover, 2
        // pillowcases and 1 sheet give "2条毛巾，1条浴巾，1个被套，2个枕套，1个床单".
        String info = orderDetails.getTowel() + "条毛巾，" +
                orderDetails.getBath_towel() + "条浴巾，" +
                orderDetails.getQuilt() + "个被套，" +
                orderDetails.getPillowcase() + "个枕套，" +
                orderDetails.getSheets() + "个床单";
        tvInfoDetails.setText(info);
    }

    /**
     * Maps statuses 0 to 7 to a label and a set of visibility changes. Any other value leaves the
     * layout untouched. It only changes what each case names, so views set by an earlier load stay
     * as they were unless a case resets them.
     */
    private void orderStatus() {
        int status = mOrderDetails.getStatus();
        switch (status) {
            case 0:  //待发单
                tvStatusDetails.setText("待发单");
                break;
            case 1:   //派单中
                btnDetermineDetails.setText("加急");
                tvStatusDetails.setText("派单中");
                rlFitTimeDetails.setVisibility(View.VISIBLE);
                tvFitTimeDetails.setText(getTime());
                btnCancelDetails.setVisibility(View.VISIBLE);
                rlUrgentFeeDetails.setVisibility(View.GONE);
                viewCleaningDetails.setVisibility(View.VISIBLE);
                viewDetails.setVisibility(View.VISIBLE);
                llReceiveDetails.setVisibility(View.GONE);
                break;
            case 2:  //待打扫(已领取)
                tvStatusDetails.setText("待打扫");
                btnDetermineDetails.setText("催单");
                btnCancelDetails.setText("取消");
                rlActualCompleteTimeDetails.setVisibility(View.GONE);
                rlSendOrderDetails.setVisibility(View.GONE);
                btnCancelDetails.setVisibility(View.GONE);
                break;
            case 3://打扫中
                tvStatusDetails.setText("打扫中");
                btnDetermineDetails.setText("催单");
                tvStatusDetails.setTextColor(getResources().getColor(R.color.colorGreen));
                rlSendOrderDetails.setVisibility(View.GONE);
                break;
            case 4: //待审核
                tvStatusDetails.setText("待审核");
                btnDetermineDetails.setText("审核");
                rlSendOrderDetails.setVisibility(View.GONE);
                break;
            case 5: //待返工
                tvStatusDetails.setText("待返工");
                break;
            case 6: //已取消
                tvStatusDetails.setText("已取消");
                tvActualCompleteTimeTitleDetails.setText("取消时间");
                tvActualCompleteTimeDetails.setText(mOrderDetails.getCanceled_at());
                tvStatusDetails.setTextColor(getResources().getColor(R.color.color8D));
                tvFitTimeDetails.setVisibility(View.GONE);
                rlUrgentFeeDetails.setVisibility(View.GONE);
                btnDetermineDetails.setVisibility(View.GONE);
                viewCleaningDetails.setVisibility(View.VISIBLE);
                break;
            case 7: //审核完成
                tvStatusDetails.setText("审核完成");
                tvCleaningFeeTitleDetails.setText("支付清洁费用");
                // With no failure images, the evaluate button is hidden, so onBtnClick's case 7
                // cannot be reached. Otherwise the feedback block appears.
                if(mOrderDetails.getFailure_images() == null) {
                    btnDetermineDetails.setVisibility(View.GONE);
                } else {
                    btnDetermineDetails.setText("评价");
                    llCleanFeedback.setVisibility(View.VISIBLE);
                    tvCleanInfoDetails.setText(getFeedbackInfo());
                    String failure_images = mOrderDetails.getFailure_images();
                    // The images come as one comma-separated string, so "a.jpg,b.jpg" becomes two
                    // list items. A string with no comma gives a single item.
                    List<String> images = Arrays.asList(failure_images.split(","));
                    mAdapter.setNewData(images);
                }
                tvStatusDetails.setTextColor(getResources().getColor(R.color.colorGreen));
                rlUrgentFeeDetails.setVisibility(View.GONE);
                llFeeInfoDetails.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Puts the free-text comment first, then every tag's text, joined by commas. With comment
     * "dusty" and tags "A" and "B", the result is "dusty,A,B". With no comment, it is "A,B".
     */
    private String getFeedbackInfo() {
        StringBuilder stringBuilder = new StringBuilder();
        if(mOrderDetails.getFailure_comment() != null) {
            stringBuilder.append(mOrderDetails.getFailure_comment());
        }
        List<OrderDetails.FailureTagsBean> failure_tags = mOrderDetails.getFailure_tags();
        for (OrderDetails.FailureTagsBean failureTagsBean : failure_tags) {
            // The separator is skipped only while nothing has been written yet, so there is never
            // a leading comma.
            if(stringBuilder.length() == 0) {
                stringBuilder.append(failureTagsBean.getInformation());
            } else {
                stringBuilder.append(",");
                stringBuilder.append(failureTagsBean.getInformation());
            }
        }
        return stringBuilder.toString();
    }

    private String getTime() {
        // A missing creation time falls back to a fixed "1 minute ago" text instead of computing a
        // span.
        if(mOrderDetails.getCreated_at() == null) { return "1分钟前发单"; }
        // getFitTimeSpanByNow gives the gap to now with up to three units. For a past time, the
        // span carries minus signs, which are removed before "前发单" is appended.
        return TimeUtils.getFitTimeSpanByNow(mOrderDetails.getCreated_at(), 3).replace("-", "") + "前发单";
    }

    @Override
    public void auditPassSucceed() {

    }

    @Override
    public void withdrawOrderSucceed() {
        // Reloads with the original number and status, so the screen and its button reflect the
        // order's new state.
        mPresenter.getOrderDetails(mOrderNumber, mOrderStatus);
    }

    @Override
    public void urgentSendOrderSucceed() {
        mPresenter.getOrderDetails(mOrderNumber, mOrderStatus);
    }

    @Override
    public void urgeOrderSucceed() {
        mPresenter.getOrderDetails(mOrderNumber, mOrderStatus);
    }
}
