// Stand-in for Gloading: wraps a view in a FrameLayout and lays the Adapter's status view (loading/failed/empty) over it.
package com.billy.android.loading;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Gloading {

    public static final int STATUS_LOADING = 1;
    public static final int STATUS_LOAD_SUCCESS = 2;
    public static final int STATUS_LOAD_FAILED = 3;
    public static final int STATUS_EMPTY_DATA = 4;

    private static Gloading mDefault;
    private Adapter mAdapter;

    public interface Adapter {
        View getView(Holder holder, View convertView, int status);
    }

    public static void initDefault(Adapter adapter) {
        getDefault().mAdapter = adapter;
    }

    public static Gloading getDefault() {
        if (mDefault == null) {
            mDefault = new Gloading();
        }
        return mDefault;
    }

    /** Puts a FrameLayout in the view's place in its parent (same index and layout params) that holds the view. */
    public Holder wrap(final View view) {
        FrameLayout wrapper = new FrameLayout(view.getContext()) {
            @Override
            public boolean canScrollVertically(int direction) {
                // A SwipeRefreshLayout parent asks its child whether the list can still scroll up.
                return view.canScrollVertically(direction);
            }
        };
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(view);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            parent.removeView(view);
            parent.addView(wrapper, index, lp);
        }
        wrapper.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return new Holder(mAdapter, view.getContext(), wrapper);
    }

    public static class Holder {
        private final Adapter mAdapter;
        private final Context mContext;
        private final ViewGroup mWrapper;
        private Runnable mRetryTask;
        private View mStatusView;
        /** Handed to status views: runs the task set by withRetry, also when that came after the view was made. */
        private final Runnable mRetry = new Runnable() {
            @Override
            public void run() {
                if (mRetryTask != null) {
                    mRetryTask.run();
                }
            }
        };

        private Holder(Adapter adapter, Context context, ViewGroup wrapper) {
            mAdapter = adapter;
            mContext = context;
            mWrapper = wrapper;
        }

        public Holder withRetry(Runnable task) {
            mRetryTask = task;
            return this;
        }

        public void showLoading() {
            showLoadingStatus(STATUS_LOADING);
        }

        public void showLoadSuccess() {
            showLoadingStatus(STATUS_LOAD_SUCCESS);
        }

        public void showLoadFailed() {
            showLoadingStatus(STATUS_LOAD_FAILED);
        }

        public void showEmpty() {
            showLoadingStatus(STATUS_EMPTY_DATA);
        }

        /** Asks the adapter for the status view (handing back the one shown) and keeps it on top of the wrapped view. */
        private void showLoadingStatus(int status) {
            View view = mAdapter.getView(this, mStatusView, status);
            if (view != mStatusView) {
                if (mStatusView != null) {
                    mWrapper.removeView(mStatusView);
                }
                mStatusView = view;
                if (view != null) {
                    mWrapper.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
            }
        }

        public Context getContext() {
            return mContext;
        }

        public Runnable getRetryTask() {
            return mRetry;
        }

        /** The FrameLayout holding the wrapped view and the status view. */
        public ViewGroup getWrapper() {
            return mWrapper;
        }
    }
}
