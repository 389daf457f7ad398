/*
 * Runs the screen's three server calls through ApiService with App.mToken. Each call uses the
 * schedulers from RxSchedulers and is bound to the view's lifecycle through bindToLife. A response
 * code of 1 means success and triggers the matching view callback. Any other code shows the server
 * message as a toast, and a thrown error goes to showFailed with a prefix naming the call. Only
 * the details call shows and hides the loading indicator.
 */
package com.renmeza.hotel.roomandant_hotel.ui.dispatch.normal;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.renmeza.hotel.roomandant_hotel.base.App;
import com.renmeza.hotel.roomandant_hotel.base.BasePresenter;
import com.renmeza.hotel.roomandant_hotel.bean.DataResponse;
import com.renmeza.hotel.roomandant_hotel.bean.Dispatch;
import com.renmeza.hotel.roomandant_hotel.net.ApiService;
import com.renmeza.hotel.roomandant_hotel.net.RetrofitManager;
import com.renmeza.hotel.roomandant_hotel.utils.RxSchedulers;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class OnceBillPresenter extends BasePresenter<OnceBillContract.View> implements OnceBillContract.Presenter {
	
	@Inject
	public OnceBillPresenter() {
	}
	
	@SuppressLint("CheckResult")
	@Override
	public void getOnceBillDetails(String orderId) {
		// Loading is shown before the request and hidden in both the success and the error
		// consumers.
		mView.showLoading();
		RetrofitManager.create(ApiService.class)
				.loadOnceBillDetails(App.mToken, orderId)
				.compose(RxSchedulers.applySchedulers())
				.compose(mView.bindToLife())
				.subscribe(new Consumer<DataResponse<Dispatch>>() {
					@Override
					public void accept(DataResponse<Dispatch> dispatchDataResponse) throws Exception {
						mView.hideLoading();
						// On code 1 the data goes to setOnceBillDetails; otherwise only a toast
						// appears, and the view keeps its previous content.
						if (1 == dispatchDataResponse.getCode()) {
							mView.setOnceBillDetails(dispatchDataResponse.getData());
						} else {
							ToastUtils.showShort(dispatchDataResponse.getMessage());
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						mView.hideLoading();
						mView.showFailed("一键发单详情:" + throwable.getMessage());
					}
				});
	}
	
	@SuppressLint("CheckResult")
	@Override
	public void getDefaultClothAndGrass(int orderId) {
		RetrofitManager.create(ApiService.class)
				.loadDefaultClothAndGrass(App.mToken, orderId)
				.compose(RxSchedulers.applySchedulers())
				.compose(mView.bindToLife())
				.subscribe(new Consumer<DataResponse>() {
					@Override
					public void accept(DataResponse dataResponse) throws Exception {
						if (1 == dataResponse.getCode()) {
							// The view answers by re-fetching the details, so the new default
							// supplies appear.
							mView.defaultClothAndGrassSucceed();
						} else {
							ToastUtils.showShort(dataResponse.getMessage());
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						mView.showFailed("默认布草信息:" + throwable.getMessage());
					}
				});
	}
	
	@SuppressLint("CheckResult")
	@Override
	public void onceBill(String orderId, String finish_time,String money_number) {
		// Logs the comma-joined ids, the finish time and the amount before sending them.
		LogUtils.d(orderId, finish_time,money_number);
		RetrofitManager.create(ApiService.class)
				.dispatch(App.mToken, orderId, finish_time,money_number)
				.compose(RxSchedulers.applySchedulers())
				.compose(mView.bindToLife())
				.subscribe(new Consumer<DataResponse>() {
					@Override
					public void accept(DataResponse dataResponse) throws Exception {
						// The server message is toasted for every reply; on code 1 the view also
						// navigates away.
						ToastUtils.showShort(dataResponse.getMessage());
						if (1 == dataResponse.getCode()) {
							mView.onceBillSucceed();
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						mView.showFailed("一键发单:" + throwable.getMessage());
					}
				});
	}
}
