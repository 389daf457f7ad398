/*
 * Shows the home screen: an image banner with pending-order and pending-review badges above a list
 * of news items. initView sets up the list, then asks the presenter for the banner and the first
 * news page, and the presenter answers through setBanner and setNews. Tapping a news item opens
 * its detail screen. The three shortcut areas open the send-order screen or restart MainActivity
 * at a chosen tab.
 */
package com.renmeza.hotel.roomandant_hotel.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renmeza.hotel.roomandant_hotel.R;
import com.renmeza.hotel.roomandant_hotel.base.App;
import com.renmeza.hotel.roomandant_hotel.base.BaseFragment;
import com.renmeza.hotel.roomandant_hotel.bean.BannerInfo;
import com.renmeza.hotel.roomandant_hotel.bean.News;
import com.renmeza.hotel.roomandant_hotel.ui.login.LoginActivity;
import com.renmeza.hotel.roomandant_hotel.ui.main.MainActivity;
import com.renmeza.hotel.roomandant_hotel.ui.news.NewsDetailsActivity;
import com.renmeza.hotel.roomandant_hotel.ui.send.SendOrderActivity;
import com.renmeza.hotel.roomandant_hotel.utils.GlideImageLoader;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class NewHomeFragment extends BaseFragment<NewHomePresenter> implements NewHomeContract.View {

    @BindView(R.id.banner_home)
    Banner bannerHome;
    @BindView(R.id.rv_home)
    RecyclerView rvHome;
    @BindView(R.id.tv_order_receiving_number_home)
    AppCompatTextView tvOrderReceivingNumberHome;
    @BindView(R.id.tv_order_audit_number_home)
    AppCompatTextView tvOrderAuditNumberHome;

    /**
     * Created in initRecyclerView and replaced with fresh data by setNews, so it must exist before
     * any presenter callback arrives.
     */
    private NewsHomeAdapter mAdapter;

    public static NewHomeFragment newInstance() {
        return new NewHomeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_home;
    }

    @Override
    protected void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    protected void initView(View view) {
        // The adapter and its click listener are set up before the network requests, because
        // setNews writes into mAdapter.
        initRecyclerView();
        onItemClick();
        // Requests the banner set named "hotel" and news page 1.
        mPresenter.getBanner("hotel");
        mPresenter.getNews(1);
    }

    private void initRecyclerView() {
        // The list starts empty; setNews later swaps in the server data.
        List<News.DataBean> dataBeans = new ArrayList<>();
        rvHome.setLayoutManager(new LinearLayoutManager(getContext()));
        rvHome.setHasFixedSize(true);
        mAdapter = new NewsHomeAdapter(dataBeans);
        rvHome.setAdapter(mAdapter);
    }

    private void onItemClick() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because this adapter only holds News.DataBean items; the item's
                // id goes to the detail screen under the "news_id" extra.
                News.DataBean dataBean = (News.DataBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putInt("news_id", dataBean.getId());
                Intent intent = new Intent(getContext(), NewsDetailsActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.rl_send_order_home, R.id.rl_order_receiving_home, R.id.rl_audit_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_send_order_home:
                startActivity(new Intent(getContext(), SendOrderActivity.class));
                break;
            case R.id.rl_order_receiving_home:
                Bundle receivingBundle = new Bundle();
                // MainActivity reads main_index and order_index from the extras; the receiving and
                // audit shortcuts differ only in order_index, 1 here and 3 below.
                receivingBundle.putInt("main_index", 1);
                receivingBundle.putInt("order_index", 1);
                Intent receivingIntent = new Intent(getContext(), MainActivity.class);
                receivingIntent.putExtras(receivingBundle);
                startActivity(receivingIntent);
                // The current activity is finished, so the new MainActivity takes its place
                // instead of stacking on top of it.
                getActivity().finish();
                break;
            case R.id.rl_audit_home:
                Bundle auditBundle = new Bundle();
                auditBundle.putInt("main_index", 1);
                auditBundle.putInt("order_index", 3);
                Intent auditIntent = new Intent(getContext(), MainActivity.class);
                auditIntent.putExtras(auditBundle);
                startActivity(auditIntent);
                getActivity().finish();
                break;
        }
    }

    @Override
    public void setBanner(BannerInfo bannerInfo) {
        // A null payload is treated as the session having ended on another device. The toast says
        // the account has logged in elsewhere, the login is cleared with App.setLogin(null), and
        // the user is sent to LoginActivity.
        if (bannerInfo != null) {
            List<String> bannerList = new ArrayList<>();
            for (BannerInfo.BannerBean banner : bannerInfo.getBanner()) {
                bannerList.add(banner.getImage());
            }
            // Only the image paths are passed to the banner. It uses style 0 and waits 3000 ms
            // between slides.
            bannerHome.setImages(bannerList)
                    .setImageLoader(new GlideImageLoader())
                    .setBannerStyle(0)
                    .setDelayTime(3000)
                    .start();
            // A badge becomes visible only when its count is above zero. A count of zero leaves
            // the badge's current visibility as it is.
            if (bannerInfo.getWork().getPending_order() > 0) {
                tvOrderReceivingNumberHome.setVisibility(View.VISIBLE);
                tvOrderReceivingNumberHome.setText(String.valueOf(bannerInfo.getWork().getPending_order()));
            }
            if (bannerInfo.getWork().getPending_review() > 0) {
                tvOrderAuditNumberHome.setVisibility(View.VISIBLE);
                tvOrderAuditNumberHome.setText(String.valueOf(bannerInfo.getWork().getPending_review()));
            }
        } else {
            ToastUtils.showShort("您的账号已在其他设备登录");
            App.setLogin(null);
            startActivity(new Intent(getContext(), LoginActivity.class));
            getActivity().finish();
        }
    }

    @Override
    public void setNews(News news) {
        // Replaces the whole list with this page's items instead of appending them.
        mAdapter.setNewData(news.getData());
    }
}
