/*
 * Shows a customer-service screen. On start it asks the presenter for the data of the "hotel"
 * group. When the presenter hands the record back through setCustomerService, its questions fill a
 * vertical list of question/answer rows, and the record is kept so the call button can dial its
 * configured number. Until the data arrives, the list is empty and the button does nothing.
 */
package com.renmeza.hotel.roomandant_hotel.ui.center.service;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PhoneUtils;
import com.renmeza.hotel.roomandant_hotel.R;
import com.renmeza.hotel.roomandant_hotel.base.BaseActivity;
import com.renmeza.hotel.roomandant_hotel.bean.CustomerService;

import java.util.ArrayList;
import java.util.List;

public class CustomerServiceActivity extends BaseActivity<CustomerServicePresenter> implements CustomerServiceContract.View {
    @BindView(R.id.rv_customer_service)
    RecyclerView rvCustomerService;
    private CustomerServiceAdapter mAdapter;
    /**
     * Stays null until setCustomerService runs; onViewClicked reads the phone number from it.
     */
    private CustomerService mCustomerService;

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initView() {
        mToolbarTitle.setText("联系客服");
        // The request starts before initRecyclerView. setCustomerService writes into mAdapter, so
        // the adapter must exist by the time the response reaches the view.
        mPresenter.getCustomerService("hotel");
        initRecyclerView();

    }

    private void initRecyclerView() {
        // Starts empty, so the RecyclerView has an adapter before any data exists; setNewData
        // later replaces this list.
        List<CustomerService.QuestionBean> questionBeans = new ArrayList<>();
        mAdapter = new CustomerServiceAdapter(questionBeans);
        rvCustomerService.setLayoutManager(new LinearLayoutManager(this));
        rvCustomerService.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvCustomerService.setHasFixedSize(true);
        rvCustomerService.setAdapter(mAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_service;
    }

    @Override
    protected boolean showHomeAsUp() {
        return true;
    }

    @OnClick(R.id.btn_customer_service)
    public void onViewClicked() {
        // The service data (and its phone number) may not have arrived yet
        if (mCustomerService == null) {
            return;
        }
        // The number is the value of the record's config entry.
        PhoneUtils.dial(mCustomerService.getConfig().getValue());
    }

    @Override
    public void setCustomerService(CustomerService customerService) {
        this.mCustomerService = customerService;
        mAdapter.setNewData(customerService.getQuestion());
    }
}
