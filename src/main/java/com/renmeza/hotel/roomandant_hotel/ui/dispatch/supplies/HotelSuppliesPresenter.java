/*
 * Sends the linen counts for an order to the server and reports the outcome to the view. The
 * request uses the app token, runs on the schedulers that RxSchedulers supplies, and is bound to
 * the view's lifecycle. Any response message is shown as a toast, and only a response with code 1
 * tells the view to finish. A transport or parsing error goes to the view's failure display
 * instead.
 */
package com.renmeza.hotel.roomandant_hotel.ui.dispatch.supplies;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.renmeza.hotel.roomandant_hotel.base.App;
import com.renmeza.hotel.roomandant_hotel.base.BasePresenter;
import com.renmeza.hotel.roomandant_hotel.bean.DataResponse;
import com.renmeza.hotel.roomandant_hotel.net.ApiService;
import com.renmeza.hotel.roomandant_hotel.net.RetrofitManager;
import com.renmeza.hotel.roomandant_hotel.utils.RxSchedulers;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class HotelSuppliesPresenter extends BasePresenter<HotelSuppliesContract.View> implements HotelSuppliesContract.Presenter {

    @Inject
    public HotelSuppliesPresenter() {
    }

    @SuppressLint("CheckResult")
    @Override
    public void setClothAndGrass(int order_id, String floor_towel, String towel, String kerchief, String bath_towel, String quilt, String pillowcase, String sheets) {
        // Logs every argument before the request for debugging.
        LogUtils.d(order_id, floor_towel, towel, kerchief, bath_towel, quilt, pillowcase, sheets);
        RetrofitManager
                .create(ApiService.class)
                .setClothAndGrass(App.mToken, order_id, floor_towel, towel, kerchief, bath_towel, quilt, pillowcase, sheets)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse dataResponse) throws Exception {
                        // The server message is toasted on both success and failure codes.
                        ToastUtils.showShort(dataResponse.getMessage());
                        // Any code other than 1 leaves the screen open, and the user sees only the
                        // toast.
                        if (dataResponse.getCode() == 1) {
                            mView.setClothAndGrassSucceed();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network and other stream errors reach the view with a fixed label
                        // prefixed to the exception message.
                        mView.showFailed("设置布草数量:" + throwable.getMessage());
                    }
                });
    }
}
