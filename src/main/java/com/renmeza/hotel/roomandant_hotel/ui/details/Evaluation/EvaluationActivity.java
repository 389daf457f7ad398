/*
 * Screen where the user rates an order with stars and a written comment, then sends both to the
 * server. It reads the order id, room number and name from the launching intent. On submit it
 * checks the comment and passes the values to EvaluationPresenter, which calls
 * submitEvaluationSucceed to close the screen.
 */
package com.renmeza.hotel.roomandant_hotel.ui.details.Evaluation;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.renmeza.hotel.roomandant_hotel.R;
import com.renmeza.hotel.roomandant_hotel.base.BaseActivity;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class EvaluationActivity extends BaseActivity<EvaluationPresenter> implements EvaluationContract.View {


    @BindView(R.id.tv_room_number_evaluation)
    AppCompatTextView tvRoomNumberEvaluation;
    @BindView(R.id.tv_name_evaluation)
    AppCompatTextView tvNameEvaluation;
    @BindView(R.id.mrb_star_evaluation)
    MaterialRatingBar mrbStarEvaluation;
    @BindView(R.id.et_supplement_evaluation)
    AppCompatEditText etSupplementEvaluation;

    /**
     * Order id taken from the intent extras. It stays 0 when the activity starts without extras,
     * and that 0 is then submitted unchanged.
     */
    private int mOrderId;

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluation;
    }

    @Override
    protected boolean showHomeAsUp() {
        return true;
    }

    @Override
    protected void initView() {
        mToolbarTitle.setText("评价");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mOrderId = bundle.getInt("order_id");
            String mRoomNumber = bundle.getString("room_number");
            String mName = bundle.getString("name");

            tvRoomNumberEvaluation.setText(mRoomNumber);
            // A missing name extra is concatenated as the text null.
            tvNameEvaluation.setText("接单人:" + mName);
        }
    }

    @OnClick(R.id.btn_submit_evaluation)
    public void onViewClicked() {
        float rating = mrbStarEvaluation.getRating();
        String defaultContent = etSupplementEvaluation.getText().toString();
        // An empty comment stops the submit after a toast. A zero-star rating is not checked.
        if (TextUtils.isEmpty(defaultContent)) {
            ToastUtils.showShort("请输入评价");
            return;
        }
        // The float rating is sent as text, so 4.5 stars becomes "4.5" and 4 stars becomes "4.0".
        mPresenter.submitEvaluation(mOrderId, String.valueOf(rating), defaultContent);
    }

    @Override
    public void submitEvaluationSucceed() {
        finish();
    }
}
