/*
 * Shows the user agreement page in a WebView, under a toolbar titled for the agreement and with
 * the back arrow enabled.
 */
package com.renmeza.hotel.roomandant_hotel.ui.login.agreement;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.renmeza.hotel.roomandant_hotel.R;
import com.renmeza.hotel.roomandant_hotel.base.BaseActivity;

public class UserAgreementActivity extends BaseActivity {


    @BindView(R.id.wv_agreement)
    WebView wvAgreement;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView() {
        mToolbarTitle.setText("用户协议");
        initWebView();
    }

    /**
     * 加载url  并且设置webView 加载规则
     */
    private void initWebView() {
        //设置不用系统浏览器打开,直接显示在当前Webview
        wvAgreement.setWebViewClient(new WebViewClient());
        //加载需要显示的网页
        wvAgreement.loadUrl("http://agreement.example/userAgrement.html");
        //开启DOM存储
        wvAgreement.getSettings().setDomStorageEnabled(true);
    }

    //展示左上角的返回图标
    @Override
    protected boolean showHomeAsUp() {
        return true;
    }


}
