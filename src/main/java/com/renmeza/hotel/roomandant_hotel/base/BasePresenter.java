/*
 * Keeps the attached view in mView, which is null before attachView and after detachView.
 */
package com.renmeza.hotel.roomandant_hotel.base;

public class BasePresenter<T extends BaseContract.BaseView> implements BaseContract.BasePresenter<T> {

    protected T mView;

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }
}
