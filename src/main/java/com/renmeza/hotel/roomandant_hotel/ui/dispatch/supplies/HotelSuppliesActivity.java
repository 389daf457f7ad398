/*
 * Lets the user set counts for seven kinds of hotel linen with minus and plus buttons, then
 * confirm them. Each count is kept only as the text of its view. number steps that text, and the
 * confirm branch of onViewClicked reads all seven values back. If the launching extras carry an
 * order id, the counts go to HotelSuppliesPresenter, which calls setClothAndGrassSucceed after a
 * success response. If not, the counts go back to the caller as result extras. Both paths close
 * the screen with RESULT_OK.
 */
package com.renmeza.hotel.roomandant_hotel.ui.dispatch.supplies;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.renmeza.hotel.roomandant_hotel.R;
import com.renmeza.hotel.roomandant_hotel.base.BaseActivity;
import com.renmeza.hotel.roomandant_hotel.ui.dispatch.normal.OnceBillActivity;
import com.renmeza.hotel.roomandant_hotel.ui.dispatch.urgent.UrgentDispatchActivity;

/**
 * 酒店布草设置
 */

public class HotelSuppliesActivity extends BaseActivity<HotelSuppliesPresenter> implements HotelSuppliesContract.View {

    /**
     * The generated view binding fills these count views. Their text is the only copy of each
     * count that the confirm handler reads.
     */
    @BindView(R.id.tv_towel_number)
    AppCompatTextView tvTowelNumber;
    @BindView(R.id.tv_bath_towel_number)
    AppCompatTextView tvBathTowelNumber;
    @BindView(R.id.tv_kerchief_number)
    AppCompatTextView tvKerchiefNumber;
    @BindView(R.id.tv_floor_towel_number)
    AppCompatTextView tvFloorTowelNumber;
    @BindView(R.id.tv_pillowcase_number)
    AppCompatTextView tvPillowcaseNumber;
    @BindView(R.id.tv_quilt_number)
    AppCompatTextView tvQuiltNumber;
    @BindView(R.id.tv_sheets_number)
    AppCompatTextView tvSheetsNumber;

    /**
     * Stays 0 when the launching extras have no order id, and 0 sends confirm down the
     * return-to-caller path instead of the network call.
     */
    private int mOrderId;

    private int mTowel = 2;
    private int mBathTowel = 2;
    private int mKerchief = 2;
    private int mFloorTowel = 2;
    private int mPillowcase = 2;
    private int mQuilt = 2;
    private int mSheets = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hotel_supplies;
    }

    /**
     * 注入
     */
    @Override
    protected void initInjector() {
        // Supplies mPresenter through the component. The confirm handler uses mPresenter whenever
        // an order id is present.
        mActivityComponent.inject(this);
    }

    /**
     * 初始化view与事件
     */
    @Override
    protected void initView() {
        mToolbarTitle.setText("布草");

        // The extras may be missing entirely, hence the null check. A missing order_id key reads
        // as 0 from getInt, so mOrderId stays 0.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            mOrderId = bundle.getInt("order_id");
        }
    }

    /**
     * 是否显示返回按钮
     *
     * @return boolean
     */
    @Override
    protected boolean showHomeAsUp() {
        return true;
    }

    @OnClick({R.id.img_towel_sub, R.id.img_towel_add, R.id.img_bath_towel_sub, R.id.img_bath_towel_add, R.id.img_kerchief_sub, R.id.img_kerchief_add, R.id.img_floor_towel_sub, R.id.img_floor_towel_add, R.id.img_pillowcase_sub, R.id.img_pillowcase_add, R.id.img_quilt_sub, R.id.img_quilt_add, R.id.img_sheets_sub, R.id.img_sheets_add, R.id.btn_determine})
    public void onViewClicked(View view) {
        // One handler serves all fourteen step buttons and the confirm button. Each minus case
        // calls number with false and each plus case with true, always on the matching count view.
        switch (view.getId()) {
            case R.id.img_towel_sub:
                number(tvTowelNumber,false);
                break;
            case R.id.img_towel_add:
                number(tvTowelNumber,true);
                break;
            case R.id.img_bath_towel_sub:
                number(tvBathTowelNumber,false);
                break;
            case R.id.img_bath_towel_add:
                number(tvBathTowelNumber,true);
                break;
            case R.id.img_kerchief_sub:
                number(tvKerchiefNumber,false);
                break;
            case R.id.img_kerchief_add:
                number(tvKerchiefNumber,true);
                break;
            case R.id.img_floor_towel_sub:
                number(tvFloorTowelNumber,false);
                break;
            case R.id.img_floor_towel_add:
                number(tvFloorTowelNumber,true);
                break;
            case R.id.img_pillowcase_sub:
                number(tvPillowcaseNumber,false);
                break;
            case R.id.img_pillowcase_add:
                number(tvPillowcaseNumber,true);
                break;
            case R.id.img_quilt_sub:
                number(tvQuiltNumber,false);
                break;
            case R.id.img_quilt_add:
                number(tvQuiltNumber,true);
                break;
            case R.id.img_sheets_sub:
                number(tvSheetsNumber,false);
                break;
            case R.id.img_sheets_add:
                number(tvSheetsNumber,true);
                break;
            case R.id.btn_determine:

                // The counts are read as strings straight from the views, because both the
                // presenter call and the result bundle carry strings.
                String towel = tvTowelNumber.getText().toString();
                String bathTowel = tvBathTowelNumber.getText().toString();
                String kerchief = tvKerchiefNumber.getText().toString();
                String floorTowel = tvFloorTowelNumber.getText().toString();
                String pillowcase = tvPillowcaseNumber.getText().toString();
                String quilt = tvQuiltNumber.getText().toString();
                String sheets = tvSheetsNumber.getText().toString();

                if (mOrderId != 0) {
                    // The arguments follow the presenter signature, with floor towel first and
                    // bath towel fourth, not the order the values were read in. The screen stays
                    // open until the presenter reports success through setClothAndGrassSucceed.
                    mPresenter.setClothAndGrass(mOrderId, floorTowel, towel, kerchief, bathTowel, quilt, pillowcase, sheets);
                } else {
                    // The calling activity must read the counts back under these seven keys.
                    Bundle bundle = new Bundle();
                    bundle.putString("floorTowel", floorTowel);
                    bundle.putString("towel", towel);
                    bundle.putString("kerchief", kerchief);
                    bundle.putString("bathTowel", bathTowel);
                    bundle.putString("quilt", quilt);
                    bundle.putString("pillowcase", pillowcase);
                    bundle.putString("sheets", sheets);

                    Intent intent = new Intent(HotelSuppliesActivity.this, UrgentDispatchActivity.class);
                    intent.putExtras(bundle);
                    // This intent only carries the extras back to the activity that started this
                    // one for a result.
                    setResult(RESULT_OK,intent);
                    finish();
                }

                break;
        }
    }

    /**
     * Steps a count up when increase is true and down when it is false; minus will not go below 2,
     * for example 3 becomes 2 and a further tap on 2 only shows a toast. Plus has no upper limit.
     */
    private void number(TextView tv, boolean increase){
        // Integer.parseInt throws if the view text is not a plain decimal integer, so any code
        // that writes these views must keep that form.
        int num = Integer.parseInt(tv.getText().toString());
        if(increase){
            num++;
        }else {
            if(num <= 2){
                ToastUtils.showShort("数量不能小于2");
                return;
            }else {
                num--;
            }
        }
        // The new count is written back to the view, which is what makes the view the stored
        // value.
        tv.setText(String.valueOf(num));
    }

    @Override
    public void setClothAndGrassSucceed() {
        // Reached only from the presenter after a success code. The class in the intent has no
        // effect on which activity receives the result.
        setResult(RESULT_OK, new Intent(HotelSuppliesActivity.this,OnceBillActivity.class));
        finish();
    }
}
