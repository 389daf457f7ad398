/*
 * Screen for publishing a batch of dispatch orders in one step. On start it reads "order_id" from
 * the intent and asks the presenter for details. setOnceBillDetails then stores them in mDispatch
 * and fills the list, total, default finish time and urgent-fee hint. The amount watcher, the
 * confirm dialog and getOrderIds() all read mDispatch, so they depend on those details having
 * arrived.
 * Editing a row opens HotelSuppliesActivity with request code 1, and a RESULT_OK return reloads
 * the details; a confirmed publish goes to MainActivity and finishes this screen.
 */
package com.renmeza.hotel.roomandant_hotel.ui.dispatch.normal;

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
import com.renmeza.hotel.roomandant_hotel.ui.dispatch.DispatchAdapter;
import com.renmeza.hotel.roomandant_hotel.ui.dispatch.supplies.HotelSuppliesActivity;
import com.renmeza.hotel.roomandant_hotel.ui.main.MainActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OnceBillActivity extends BaseActivity<OnceBillPresenter> implements OnceBillContract.View {
	
	@BindView(R.id.tv_caveat_info_urgent_dispatch) AppCompatTextView tvCaveatInfo;
	@BindView(R.id.rv_normal_dispatch) RecyclerView rvNormalDispatch;
	@BindView(R.id.tv_accomplish_time_normal) AppCompatTextView tvAccomplishTimeNormal;
	
	
	/**
	 * Built once in initTime and shown when the finish-time row is tapped; a selection overwrites
	 * the finish-time text.
	 */
	private TimePickerView mPvTime;
	
	@BindView(R.id.tv_total_amount_normal) AppCompatTextView tvTotalAmountNormal;
	@BindView(R.id.et_amount) AppCompatEditText etAmount;
	private DispatchAdapter mAdapter;
	/**
	 * The latest details from the presenter. It is null until setOnceBillDetails runs and is
	 * replaced on every reload.
	 */
	private Dispatch mDispatch;
	/**
	 * Kept so that every reload asks for the same orders. It stays null if the intent carried no
	 * extras.
	 */
	private String mOrderId;
	
	@Override
	protected boolean showHomeAsUp() {
		return true;
	}
	
	@Override
	protected void initInjector() {
		mActivityComponent.inject(this);
	}
	
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_once_bill;
	}
	
	@Override
	protected void initView() {
		mToolbarTitle.setText("发单");
		
		// Without extras no request is made, and the list stays empty.
		Bundle extras = getIntent().getExtras();
		if (null != extras) {
			mOrderId = extras.getString("order_id");
			LogUtils.d("订单id:" + mOrderId);
			mPresenter.getOnceBillDetails(mOrderId);
		}
		// The adapter has to exist before onClick() attaches its listener, so the RecyclerView is
		// set up first.
		initRecyclerView();
		
		
		/*点击事件*/
		onClick();
		
		//et变化事件
		onEditorAction();
		
		//时间选择初始化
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
				// The typed urgent amount is added to the server total for display only. For
				// example, a total of 80.0 and input "20" shows "￥100.0"; an emptied field falls
				// back to the plain total. There is no total until setOnceBillDetails has run.
				if (mDispatch == null) {
					return;
				}
				if (!TextUtils.isEmpty(s)) {
					Float amount = 0f;
					try {
						amount = Float.parseFloat(s.toString());
					} catch (NumberFormatException ignored) {
						// A partial number such as "." or "-" adds nothing yet.
					}
					Float totalMoney = mDispatch.getTotal_money();
					Float current = totalMoney + amount;
					tvTotalAmountNormal.setText("￥" + current);
				} else {
					Float totalMoney = mDispatch.getTotal_money();
					tvTotalAmountNormal.setText("￥" + totalMoney);
				}
			}
		});
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LogUtils.d(requestCode, resultCode);
		// Code 1 matches the request started from the row's modify icon; any other result is
		// ignored.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			//重新获取发单信息
			mPresenter.getOnceBillDetails(mOrderId);
		}
	}
	
	private void initRecyclerView() {
		// The list starts empty; real rows arrive through setNewData in setOnceBillDetails.
		List<Dispatch.ResultBean> mData = new ArrayList<>();
		rvNormalDispatch.setLayoutManager(new LinearLayoutManager(this));
		rvNormalDispatch.setHasFixedSize(true);
		rvNormalDispatch.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
		mAdapter = new DispatchAdapter(mData);
		rvNormalDispatch.setAdapter(mAdapter);
	}
	
	private void onClick() {
		mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				Dispatch.ResultBean item = (Dispatch.ResultBean) adapter.getItem(position);
				switch (view.getId()) {
					case R.id.img_modify_item_send_order:
						{
							Bundle bundle = new Bundle();
							// The row's own order id is passed to the supplies screen as an int
							// extra.
							bundle.putInt("order_id", item.getOrder_id());
							Intent intent = new Intent(OnceBillActivity.this, HotelSuppliesActivity.class);
							intent.putExtras(bundle);
							startActivityForResult(intent, 1, bundle);
						}
						break;
				}
			}
		});
	}
	
	private void initTime() {
		// 时间选择器
		Calendar startDate = Calendar.getInstance();
		// The picker's range runs from now to 30 days ahead.
		startDate.setTime(TimeUtils.getNowDate());
		LogUtils.d(TimeUtils.getNowDate().toString());
		Calendar endDate = Calendar.getInstance();
		// Calendar.set with day-of-month + 30 rolls past the month end. For example, the 20th of a
		// 30-day month becomes day 50, which is the 20th of the next month. The time of day stays
		// at the current time.
		endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH) + 30);
		//时间选择器
		mPvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {//选中事件回调
				tvAccomplishTimeNormal.setText(TimeUtils.date2String(date, "yyyy-MM-dd HH:mm"));
			}
		}).setType(new boolean[]{true, true, true, true, true, false})
				.setRangDate(startDate, endDate)
				.setLabel("年", "月", "日", "时", "分", "秒")
				.build();
	}
	
	
	@OnClick({R.id.rl_accomplish_time_normal, R.id.btn_determine_dispatch_normal})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.rl_accomplish_time_normal:
				//时间选择
				mPvTime.show();
				break;
			case R.id.btn_determine_dispatch_normal:
				// Nothing can be sent before the details have arrived.
				if (mDispatch == null) {
					break;
				}
				// The count comes from the same result list that getOrderIds() will send.
				createDialog("共" + mDispatch.getResult().size() + "个订单，确认发布？");
				break;
		}
	}
	
	private void createDialog(String content) {
		View v = LayoutInflater.from(this).inflate(R.layout.dialog_centered, null, false);
		TextView tvTitle = v.findViewById(R.id.tv_title_centered_dialog);
		TextView tvContent = v.findViewById(R.id.tv_content_centered_dialog);
		tvTitle.setText("确认发单");
		tvContent.setText(content);
		// The dialog is shown at once. Its transparent window background lets the custom layout's
		// own background show, and the buttons are wired afterwards through the inflated view.
		final AlertDialog alertDialog = new AlertDialog.Builder(this).setView(v).show();
		alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		v.findViewById(R.id.btn_confirm_centered_dialog).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//一键发单
				String orderIds = getOrderIds();
				// The finish time is sent as displayed, in "yyyy-MM-dd HH:mm" form: either the
				// default from setOnceBillDetails or the picker's choice.
				String time = tvAccomplishTimeNormal.getText().toString();
				String moneyNumber = etAmount.getText().toString();
				// An empty amount is sent as "0", so the server always receives a number string.
				if (TextUtils.isEmpty(moneyNumber)) {
					moneyNumber = "0";
				}
				mPresenter.onceBill(orderIds, time, moneyNumber);
				alertDialog.dismiss();
			}
		});
		v.findViewById(R.id.btn_cancel_centered_dialog).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
			}
		});
	}
	
	/**
	 * Joins the order ids of the current result list with commas and no trailing separator. For
	 * example, ids 12, 15 and 17 give "12,15,17"; an empty list gives "".
	 */
	private String getOrderIds() {
		StringBuilder orderId = new StringBuilder();
		for (Dispatch.ResultBean bean : mDispatch.getResult()) {
			if (orderId.length() == 0) {
				orderId.append(bean.getOrder_id());
			} else {
				orderId.append(",");
				orderId.append(bean.getOrder_id());
			}
		}
		return orderId.toString();
	}
	
	/**
	 * 设置订单详情信息
	 *
	 * @param dispatch dispatch
	 */
	@Override
	public void setOnceBillDetails(Dispatch dispatch) {
		// Each reload overwrites the stored details and resets the total and finish-time texts,
		// replacing any earlier picker choice. The total shown here leaves out an already typed
		// amount until that field changes again.
		mDispatch = dispatch;
		tvTotalAmountNormal.setText("￥" + dispatch.getTotal_money());
		// The default finish time is now plus 1000*60*60*2 = 7,200,000 ms, which is two hours.
		String dateTime = TimeUtils.millis2String(TimeUtils.getNowMills() + 1000 * 60 * 60 * 2, new SimpleDateFormat("yyyy-MM-dd HH:mm"));
		tvAccomplishTimeNormal.setText(dateTime);
		mAdapter.setNewData(dispatch.getResult());
		// The hint is built from getUrgent_min and getUrgent_man as the lowest and highest
		// surcharge.
		String caveatInfo = "加急金额最低加" + dispatch.getUrgent_min() + "元，最高加" + dispatch.getUrgent_man() + "元";
		tvCaveatInfo.setText(caveatInfo);
	}
	
	/*发单成功*/
	@Override
	public void onceBillSucceed() {
		
		// A centered custom toast confirms the publish. MainActivity is then opened and this
		// screen is finished, so Back does not return to the published batch.
		ToastUtils.setGravity(Gravity.CENTER, 0, 0);
		ToastUtils.showCustomShort(R.layout.layout_toast);
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}
	
	/*毛巾布草成功*/
	@Override
	public void defaultClothAndGrassSucceed() {
		// Reloads the details so the applied default supplies show in the rows.
		mPresenter.getOnceBillDetails(mOrderId);
	}
}
