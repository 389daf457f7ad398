/*
 * Shows one news article in a WebView. The news id from the intent extras is appended to a fixed
 * page address, and that page is loaded. The WebView is then set up for JavaScript, DOM storage,
 * network images and mixed content. Its client cancels any load that reports an SSL error.
 */
package com.renmeza.hotel.roomandant_hotel.ui.news;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.renmeza.hotel.roomandant_hotel.R;
import com.renmeza.hotel.roomandant_hotel.base.BaseActivity;

public class NewsDetailsActivity extends BaseActivity {

    @BindView(R.id.wv_news_details)
    WebView wvNewsDetails;


    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView() {
        int newsId;
        mToolbarTitle.setText("新闻详情");
        // With no extras nothing is loaded and the page stays blank; with extras that lack
        // "news_id", getInt returns 0 and the address ends in newsId=0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            newsId = bundle.getInt("news_id");
            String newsUrl = "http://m.news.example/newsContent.html?newsId=" + newsId;
            LogUtils.d(newsUrl);
            wvNewsDetails.loadUrl(newsUrl);
        }

        WebSettings settings = wvNewsDetails.getSettings();
        settings.setJavaScriptEnabled(true);
        // 设置webView支持Localstorage
        settings.setDomStorageEnabled(true);
        //允许加载网络图片
        settings.setBlockNetworkImage(false);
        //5.0之后http和https混合内容默认不加载，所以必须设置
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setMixedContentMode only exists from API 21, hence the version check.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        wvNewsDetails.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // cancel stops the load of the failing resource rather than continuing with it.
                sslErrorHandler.cancel();
            }
        });
    }


    @Override
    protected boolean showHomeAsUp() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_details;
    }
}
