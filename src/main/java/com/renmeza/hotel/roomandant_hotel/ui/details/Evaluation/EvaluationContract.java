/*
 * Pairs the evaluation screen with its presenter. The presenter submits a rating and comment for
 * an order id and reports success through submitEvaluationSucceed.
 */
package com.renmeza.hotel.roomandant_hotel.ui.details.Evaluation;

import com.renmeza.hotel.roomandant_hotel.base.BaseContract;

public interface EvaluationContract {
    interface View extends BaseContract.BaseView {
        void submitEvaluationSucceed();
    }

    interface Presenter extends BaseContract.BasePresenter<EvaluationContract.View> {
        void submitEvaluation(int orderId,String evaluation,String content);
    }
}
