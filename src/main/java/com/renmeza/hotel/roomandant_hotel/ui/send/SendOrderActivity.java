/*
 * Shows the send-order screen by placing a HomeFragment in the layout's container, with a back
 * arrow and a fixed title.
 */
package com.renmeza.hotel.roomandant_hotel.ui.send;

import com.renmeza.hotel.roomandant_hotel.R;
import com.renmeza.hotel.roomandant_hotel.base.BaseActivity;
import com.renmeza.hotel.roomandant_hotel.ui.home.HomeFragment;
import com.renmeza.hotel.roomandant_hotel.ui.home.HomePresenter;

/**
 * 发单: hosts HomeFragment, which lists the dirty rooms and dispatches them with its own presenter.
 */
public class SendOrderActivity extends BaseActivity<HomePresenter> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_order;
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected boolean showHomeAsUp() {
        return true;
    }

    @Override
    protected void initView() {
        mToolbarTitle.setText("发单");
        // After a recreation the fragment manager restores HomeFragment itself, so loading it
        // again would stack a second copy.
        if (findFragment(HomeFragment.class) == null) {
            loadRootFragment(R.id.fl_send_order, HomeFragment.newInstance());
        }
    }
}
