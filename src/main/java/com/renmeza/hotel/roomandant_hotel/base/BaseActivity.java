/*
 * Base for the app's activities. onCreate wraps the subclass layout with a toolbar and binds views
 * with ButterKnife. It then builds a per-activity Dagger component, lets the subclass inject its
 * presenter, attaches it, and only then calls initView, so views and presenter are ready when
 * initView runs. onDestroy ends every bindToLife stream, detaches the presenter and unbinds the
 * views. loadDataResult holds the refresh and load-more handling that BaseFragment shares.
 */
package com.renmeza.hotel.roomandant_hotel.base;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renmeza.hotel.roomandant_hotel.R;
import com.renmeza.hotel.roomandant_hotel.common.Constant;
import com.renmeza.hotel.roomandant_hotel.di.component.ActivityComponent;
import com.renmeza.hotel.roomandant_hotel.di.component.DaggerActivityComponent;
import com.renmeza.hotel.roomandant_hotel.di.module.ActivityModule;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

import javax.inject.Inject;

import me.yokeyword.fragmentation.SupportActivity;

public abstract class BaseActivity<T extends BaseContract.BasePresenter> extends SupportActivity
        implements BaseContract.BaseView {

    /**
     * Filled by initInjector through mActivityComponent. It is left null when a subclass injects
     * nothing, which the null checks in onCreate and onDestroy allow.
     */
    @Inject
    protected T mPresenter;
    protected ActivityComponent mActivityComponent;
    /**
     * Set by withToolbar to the title view of whichever bar it used, so it is null before
     * onCreate.
     */
    protected TextView mToolbarTitle;

    private Unbinder mUnbinder;
    /**
     * Emits once, in onDestroy, and every stream passed through bindToLife completes at that
     * point.
     */
    private final PublishSubject<Object> mDestroySubject = PublishSubject.create();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(withToolbar(getLayoutId()));
        mUnbinder = ButterKnife.bind(this);
        mActivityComponent = DaggerActivityComponent.builder()
                .appComponent(App.getInstance().getAppComponent())
                .activityModule(new ActivityModule(this))
                .build();
        // The subclass injects through mActivityComponent here. This must follow the component
        // build and precede attachView, or mPresenter would still be null.
        initInjector();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initView();
    }

    /**
     * Puts a toolbar holding mToolbarTitle above the screen's own layout, unless the layout has its
     * own title bar (id title_bar), whose first view is then mToolbarTitle.
     */
    private View withToolbar(int layoutId) {
        // Inflated with no parent, so the layout's root takes its size from the params given when
        // it is added below.
        View own = getLayoutInflater().inflate(layoutId, null);
        View titleBar = own.findViewById(R.id.title_bar);
        if (titleBar != null) {
            // The layout's title_bar must be a ViewGroup whose first child is a TextView, or these
            // casts throw.
            mToolbarTitle = (TextView) ((ViewGroup) titleBar).getChildAt(0);
            return own;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(this);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        mToolbarTitle = new TextView(this);
        mToolbarTitle.setTextColor(Color.WHITE);
        mToolbarTitle.setTextSize(18);
        toolbar.addView(mToolbarTitle, new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Height 0 with weight 1 lets the screen's own layout fill whatever space the toolbar
        // leaves.
        root.addView(own, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(showHomeAsUp());
        return root;
    }

    protected abstract int getLayoutId();

    protected abstract void initInjector();

    protected abstract void initView();

    /**
     * Override to return true to show the back arrow. Its tap arrives in onOptionsItemSelected as
     * android.R.id.home and finishes the screen. This only applies to the toolbar built by
     * withToolbar.
     */
    protected boolean showHomeAsUp() {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showFailed(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public <R> ObservableTransformer<R, R> bindToLife() {
        return new ObservableTransformer<R, R>() {
            @Override
            public ObservableSource<R> apply(Observable<R> upstream) {
                // takeUntil completes the stream when mDestroySubject emits, so no result reaches
                // the view after onDestroy.
                return upstream.takeUntil(mDestroySubject);
            }
        };
    }

    /**
     * Refresh replaces the rows, load more appends them; a null list only stops the spinners.
     */
    protected void setLoadDataResult(BaseQuickAdapter adapter, SwipeRefreshLayout refreshLayout,
                                     List list, int loadType) {
        loadDataResult(adapter, refreshLayout, list, loadType);
    }

    /**
     * Package-level and static so BaseFragment can share it. For example, if PAGE_SIZE were 10, a
     * load more returning 4 rows appends them and calls loadMoreEnd, marking the last page. A load
     * more returning 10 rows calls loadMoreComplete, so the next page may load.
     */
    static void loadDataResult(BaseQuickAdapter adapter, SwipeRefreshLayout refreshLayout,
                               List list, int loadType) {
        // Stopped first, so the pull spinner ends on every outcome, failure included.
        refreshLayout.setRefreshing(false);
        if (list == null) {
            adapter.loadMoreComplete();
            return;
        }
        // Any other loadType changes no rows and leaves the load-more state as it was.
        if (loadType == Constant.LoadType.TYPE_REFRESH_SUCCESS) {
            adapter.setNewData(list);
        } else if (loadType == Constant.LoadType.TYPE_LOAD_MORE_SUCCESS) {
            adapter.addData(list);
            if (list.size() < Constant.PAGE_SIZE) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Emitted before detaching, so pending streams stop before the presenter drops its view.
        mDestroySubject.onNext(this);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mUnbinder.unbind();
        super.onDestroy();
    }
}
