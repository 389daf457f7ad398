/*
 * Pairs the customer-service view and presenter: getCustomerService loads data for a group name,
 * and the view receives the result through setCustomerService.
 */
package com.renmeza.hotel.roomandant_hotel.ui.center.service;

import com.renmeza.hotel.roomandant_hotel.base.BaseContract;
import com.renmeza.hotel.roomandant_hotel.bean.CustomerService;

public interface CustomerServiceContract {
    interface View extends BaseContract.BaseView {
        void setCustomerService(CustomerService customerService);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getCustomerService(String group);
    }
}
