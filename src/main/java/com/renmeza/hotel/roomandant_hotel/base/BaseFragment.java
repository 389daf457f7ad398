/*
 * Base for the app's fragments, following BaseActivity but tied to the fragment's view.
 * onCreateView inflates and binds the layout, builds a per-fragment Dagger component, injects and
 * attaches the presenter, and runs initView. It then hooks retry onto a Gloading holder if one was
 * set, and calls initData last. onDestroyView ends bindToLife streams, detaches the presenter and
 * unbinds, so a rebuilt view goes through the whole sequence again. List results reach
 * BaseActivity.loadDataResult after a fragment-only failure check.
 */
package com.renmeza.hotel.roomandant_hotel.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.billy.android.loading.Gloading;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renmeza.hotel.roomandant_hotel.common.Constant;
import com.renmeza.hotel.roomandant_hotel.di.component.DaggerFragmentComponent;
import com.renmeza.hotel.roomandant_hotel.di.component.FragmentComponent;
import com.renmeza.hotel.roomandant_hotel.di.module.FragmentModule;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

import javax.inject.Inject;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseFragment<T extends BaseContract.BasePresenter> extends SupportFragment
        implements BaseContract.BaseView {

    @Inject
    protected T mPresenter;
    protected FragmentComponent mFragmentComponent;
    /**
     * Holds the failed view. A subclass has to create it in initView for the retry hook and
     * showLoadFailed to work.
     */
    protected Gloading.Holder mHolder;

    private Unbinder mUnbinder;
    private final PublishSubject<Object> mDestroySubject = PublishSubject.create();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        mFragmentComponent = DaggerFragmentComponent.builder()
                .appComponent(App.getInstance().getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
        initInjector();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initView(view);
        // Checked after initView, since that is where a subclass can create mHolder. A tap on
        // retry then calls onRetry.
        if (mHolder != null) {
            mHolder.withRetry(new Runnable() {
                @Override
                public void run() {
                    onRetry();
                }
            });
        }
        // Last, so the first data request starts only once views, presenter and retry action are
        // in place.
        initData();
        return view;
    }

    protected abstract int getLayoutId();

    protected abstract void initInjector();

    protected abstract void initView(View view);

    /**
     * Empty by default; override it to start the first load.
     */
    protected void initData() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    public void showLoadFailed() {
        mHolder.showLoadFailed();
    }

    /**
     * Tapping the failed view: screens with pull-to-refresh reload as a pull does.
     */
    public void onRetry() {
        // A fragment that is not a refresh listener does nothing on retry unless it overrides this
        // method.
        if (this instanceof SwipeRefreshLayout.OnRefreshListener) {
            ((SwipeRefreshLayout.OnRefreshListener) this).onRefresh();
        }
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
                return upstream.takeUntil(mDestroySubject);
            }
        };
    }

    /**
     * Refresh replaces the rows, load more appends them; a null list stops the spinners and, on a
     * refresh, shows the failed view.
     */
    protected void setLoadDataResult(BaseQuickAdapter adapter, SwipeRefreshLayout refreshLayout,
                                     List list, int loadType) {
        // Only a failed refresh shows the failed view; a failed load more just stops the footer.
        if (list == null && loadType == Constant.LoadType.TYPE_REFRESH_SUCCESS) {
            showLoadFailed();
        }
        BaseActivity.loadDataResult(adapter, refreshLayout, list, loadType);
    }

    @Override
    public void onDestroyView() {
        // Done here rather than in onDestroy because the bound views, and the presenter's link to
        // them, end with the view.
        mDestroySubject.onNext(this);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mUnbinder.unbind();
        super.onDestroyView();
    }
}
