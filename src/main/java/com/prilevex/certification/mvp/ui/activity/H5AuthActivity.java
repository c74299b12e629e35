package com.prilevex.certification.mvp.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prilevex.certification.R;
import com.prilevex.certification.model.AuthUrlBean;
import com.prilevex.certification.mvp.component.DaggerH5AuthComponent;
import com.prilevex.certification.mvp.contract.AuthUrlContract;
import com.prilevex.certification.mvp.presenter.H5AuthPresenter;
import com.prilevex.commonres.utils.ToastUtils;
import com.prilevex.commonsdk.base.DbActivity;
import com.prilevex.commonsdk.event.PageEvent;
import com.prilevex.frameo.di.component.AppComponent;

/**
 * 功能：H5认证, 页面地址匹配 matchStr 时认证完成并关闭
 */
@Route(path = "/certification/H5AuthActivity")
public class H5AuthActivity extends DbActivity<H5AuthPresenter> implements AuthUrlContract.View2 {

    private WebView webView;
    private AuthUrlBean authUrl;

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {
        DaggerH5AuthComponent.builder()
                .appComponent(appComponent)
                .viewModule(this)
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.certification_activity_h5_auth;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (authUrl != null && matches(url)) {
                    new PageEvent().eventPost();
                    finish();
                }
            }
        });
        presenter.loadAuthUrl(bundle.getString("productCode"), bundle.getString("authCode"));
    }

    /**
     * matchType: "1" 完全匹配, "2" 前缀匹配, 其他为包含
     */
    private boolean matches(String url) {
        String matchStr = authUrl.getMatchStr();
        if ("1".equals(authUrl.getMatchType())) {
            return url.equals(matchStr);
        }
        if ("2".equals(authUrl.getMatchType())) {
            return url.startsWith(matchStr);
        }
        return url.contains(matchStr);
    }

    @Override
    public void showAuthUrl(AuthUrlBean result) {
        authUrl = result;
        webView.loadUrl(result.getUrl());
    }

    @Override
    public void showMessage2(@NonNull String message) {
        ToastUtils.showToast(getApplicationContext(), message);
    }
}
