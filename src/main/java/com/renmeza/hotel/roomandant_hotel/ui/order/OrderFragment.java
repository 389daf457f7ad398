/*
 * Hosts five order tabs in a ViewPager linked to a SlidingTabLayout. newInstance stores the
 * starting page in the arguments, and onAttach copies it into mIndex. initView then builds the
 * pager and selects that page. mFragment and mTitle are indexed in parallel, so position 2 shows
 * NotCleanedFragment under the third title.
 */
package com.renmeza.hotel.roomandant_hotel.ui.order;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.renmeza.hotel.roomandant_hotel.R;
import com.renmeza.hotel.roomandant_hotel.base.BaseFragment;
import com.renmeza.hotel.roomandant_hotel.ui.order.child.AllFragment;
import com.renmeza.hotel.roomandant_hotel.ui.order.child.CompletedFragment;
import com.renmeza.hotel.roomandant_hotel.ui.order.child.DispatchFragment;
import com.renmeza.hotel.roomandant_hotel.ui.order.child.NotCleanedFragment;
import com.renmeza.hotel.roomandant_hotel.ui.order.child.UnderwayFragment;

public class OrderFragment extends BaseFragment {

    @BindView(R.id.order_tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.order_view_page)
    ViewPager mViewPager;

    /**
     * The array length gives the page count, so mTitle needs at least as many entries as this
     * array.
     */
    private BaseFragment[] mFragment = new BaseFragment[5];
    private String[] mTitle = new String[]{"全部", "派单中", "待打扫", "进行中", "已完成"};
    /**
     * Stays 0, the first tab, when no arguments were set.
     */
    private int mIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initInjector() {

    }

    /**
     * The page index is kept in the arguments Bundle, not in a field, so it survives the fragment
     * being recreated by the system.
     */
    public static OrderFragment newInstance(int page) {
        Bundle bundle = new Bundle();
        bundle.putInt("order_index", page);
        OrderFragment orderFragment = new OrderFragment();
        orderFragment.setArguments(bundle);
        return orderFragment;
    }


    /**
     * onAttach runs before the fragment's view is created, so mIndex is ready by the time initView
     * selects the page.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mIndex = bundle.getInt("order_index");
        }
    }

    @Override
    protected void initView(View view) {
        initViewPagerAndTabLayout();
        // Must follow setAdapter; ViewPager clamps the index to the page range, so a page of 9
        // opens the last tab.
        mViewPager.setCurrentItem(mIndex);
    }

    private void initViewPagerAndTabLayout() {
        // New child fragments are created each time initView runs, filling the fixed five slots.
        mFragment[0] = AllFragment.newInstance();
        mFragment[1] = DispatchFragment.newInstance();
        mFragment[2] = NotCleanedFragment.newInstance();
        mFragment[3] = UnderwayFragment.newInstance();
        mFragment[4] = CompletedFragment.newInstance();

        // Uses the child manager so the pages are nested in this fragment. This adapter may
        // destroy off-screen pages and save their state. getItem always hands back the stored
        // instance for that position.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragment[position];
            }

            @Override
            public int getCount() {
                return mFragment.length;
            }


            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return mTitle[position];
            }
        });
        // The tab layout reads its titles from the adapter's getPageTitle, so this call has to
        // come after setAdapter.
        mTabLayout.setViewPager(mViewPager);
    }


}
