/*
 * Shows the notification list with pull-to-refresh. The view asks the presenter for the list when
 * it starts and again on each swipe. The presenter answers through setNewsList, which stops the
 * spinner, replaces the adapter's data and shows a placeholder when nothing came back. mPresenter
 * is filled by the member injector through initInjector.
 */
package com.renmeza.hotel.roomandant_hotel.ui.message;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.renmeza.hotel.roomandant_hotel.R;
import com.renmeza.hotel.roomandant_hotel.base.BaseActivity;
import com.renmeza.hotel.roomandant_hotel.bean.Notification;

import java.util.ArrayList;
import java.util.List;

public class NewsNotificationActivity extends BaseActivity<NewsNotificationPresenter> implements
        NewsNotificationContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.rv_news)
    RecyclerView rvNews;


    private NewsNotificationAdapter mAdapter;
    private View mEmptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_notification;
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
        mToolbarTitle.setText("消息通知");
        // Inflated once with no parent and kept, so every empty result hands the same view to the
        // adapter.
        mEmptyView = LayoutInflater.from(this).inflate(R.layout.view_empty, null, false);
        swipeRefresh.setOnRefreshListener(this);
        // mAdapter is only created on the next line, so setNewsList must not be called back before
        // initView has returned.
        mPresenter.getNewsList();
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Starts with an empty list so the RecyclerView has an adapter before any data arrives;
        // setNewData later swaps in the fetched list.
        List<Notification> list = new ArrayList<>();
        rvNews.setLayoutManager(new LinearLayoutManager(this));
        rvNews.setHasFixedSize(true);
        mAdapter = new NewsNotificationAdapter(list);
        rvNews.setAdapter(mAdapter);
    }

    /**
     * The presenter calls this on success and on failure; on failure list is null, which takes the
     * empty-view branch.
     */
    @Override
    public void setNewsList(List<Notification> list) {
        // Cleared on every result, whether the load came from the first request or from a swipe.
        swipeRefresh.setRefreshing(false);
        mAdapter.setNewData(list);
        if (list == null || list.isEmpty()) {
            mAdapter.setEmptyView(mEmptyView);
        }
    }

    @Override
    public void onRefresh() {
        swipeRefresh.setRefreshing(true);
        mPresenter.getNewsList();
    }
}
