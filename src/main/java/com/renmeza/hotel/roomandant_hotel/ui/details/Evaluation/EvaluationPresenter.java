/*
 * Sends an order evaluation to the server and routes the reply to the view. The call carries the
 * app token, order id, rating text and comment. The server's message is always toasted, and only
 * response code 1 makes the view close.
 */
package com.renmeza.hotel.roomandant_hotel.ui.details.Evaluation;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.ToastUtils;
import com.renmeza.hotel.roomandant_hotel.base.App;
import com.renmeza.hotel.roomandant_hotel.base.BasePresenter;
import com.renmeza.hotel.roomandant_hotel.bean.DataResponse;
import com.renmeza.hotel.roomandant_hotel.net.ApiService;
import com.renmeza.hotel.roomandant_hotel.net.RetrofitManager;
import com.renmeza.hotel.roomandant_hotel.utils.RxSchedulers;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class EvaluationPresenter extends BasePresenter<EvaluationContract.View> implements EvaluationContract.Presenter {
    @Inject
    public EvaluationPresenter() {
    }

    /**
     * Suppresses the lint warning about the Disposable returned by subscribe being discarded.
     */
    @SuppressLint("CheckResult")
    @Override
    public void submitEvaluation(int orderId, String evaluation, String content) {
        RetrofitManager.create(ApiService.class)
                .loadEvaluation(App.mToken, orderId, evaluation, content)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse baseResponse) throws Exception {
                        ToastUtils.showShort(baseResponse.getMessage());
                        // Any other code leaves the screen open, so the user can edit the comment
                        // and submit again.
                        if (baseResponse.getCode() == 1) {
                            mView.submitEvaluationSucceed();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parsing errors go to showFailed, with a fixed prefix placed
                        // before the exception message.
                        mView.showFailed("订单评分:" + throwable.getMessage());
                    }
                });
    }
}
