package com.renmeza.hotel.roomandant_hotel.base;

import io.reactivex.ObservableTransformer;

public interface BaseContract {

    interface BasePresenter<T extends BaseContract.BaseView> {

        void attachView(T view);

        void detachView();
    }

    interface BaseView {

        void showLoading();

        void hideLoading();

        void showFailed(String message);

        /**
         * Stops delivery to the view once the screen is destroyed.
         */
        <T> ObservableTransformer<T, T> bindToLife();
    }
}
