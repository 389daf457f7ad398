/*
 * Shows the work record screen: a header with today's handled count above a refreshable list of
 * records. initView first sets up the list with an empty adapter, then asks the presenter for the
 * record. The presenter answers through setWorkRecord with the record and a load type.
 * setWorkRecord writes the total into the header and passes the adapter, the refresh layout, the
 * result list and the type to the base class's setLoadDataResult.
 */
package com.renmeza.hotel.roomandant_hotel.ui.center.work;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.renmeza.hotel.roomandant_hotel.R;
import com.renmeza.hotel.roomandant_hotel.base.BaseActivity;
import com.renmeza.hotel.roomandant_hotel.bean.WorkRecord;

import java.util.ArrayList;
import java.util.List;

public class WorkRecordActivity extends BaseActivity<WorkRecordPresenter> implements WorkRecordContract.View {

    @BindView(R.id.tv_dispose_number_work_record)
    AppCompatTextView tvDisposeNumberWorkRecord;
    @BindView(R.id.rv_work_record)
    RecyclerView rvWorkRecord;
    @BindView(R.id.srl_work_record)
    SwipeRefreshLayout srlWorkRecord;
    private WorkRecordAdapter mAdapter;

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initView() {
        mToolbarTitle.setText("工作记录");
        // Must come before the request, because setWorkRecord hands mAdapter to setLoadDataResult.
        initRecyclerView();
        mPresenter.getWorkRecord();
    }

    private void initRecyclerView() {
        List<WorkRecord.ResultBean> resultBeans = new ArrayList<>();
        rvWorkRecord.setLayoutManager(new LinearLayoutManager(this));
        rvWorkRecord.setHasFixedSize(true);
        rvWorkRecord.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter = new WorkRecordAdapter(resultBeans);
        rvWorkRecord.setAdapter(mAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_record;
    }

    @Override
    protected boolean showHomeAsUp() {
        return true;
    }

    @Override
    public void setWorkRecord(WorkRecord workRecord, int type) {
        // A total of 5, for example, gives the text 今日处理：5次.
        String total = "今日处理：" + workRecord.getTotal() + "次";
        tvDisposeNumberWorkRecord.setText(total);
        setLoadDataResult(mAdapter, srlWorkRecord, workRecord.getResult(), type);
    }
}
