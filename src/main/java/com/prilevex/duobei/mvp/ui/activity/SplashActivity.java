/*
 * Runs the launch screen: it reads the first-start flag, asks the presenter for launch info and a
 * delayed navigation, then routes on the result. A LaunchImage with check 1, or a load error,
 * sends the user to "/trial/MainActivity"; otherwise a non-empty image URL shows the advert with a
 * countdown. Leaving through timeout, the skip label or an advert tap opens the guide on first
 * start, clearing the flag, and the main screen after that.
 */
package com.prilevex.duobei.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prilevex.commonres.utils.ToastUtils;
import com.prilevex.commonsdk.base.DbActivity;
import com.prilevex.commonsdk.bridge.UrlRouter;
import com.prilevex.commonsdk.imageloader.config.ImageRequestBuilder;
import com.prilevex.commonsdk.util.SpHelper;
import com.prilevex.commonsdk.util.StringUtils;
import com.prilevex.commonsdk.util.Navigator;
import com.prilevex.duobei.R;
import com.prilevex.duobei.bean.LaunchImage;
import com.prilevex.duobei.mvp.contract.SplashContract;
import com.prilevex.duobei.mvp.di.component.DaggerSplashComponent;
import com.prilevex.duobei.mvp.presenter.SplashPresenter;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.frameo.utils.PgyUtils;

@Route(path = "/app/SplashActivity")
public class SplashActivity extends DbActivity<SplashPresenter> implements SplashContract.SplashContractView {

    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R.id.ll_advertise)
    LinearLayout llAdvertise;

    /**
     * Read once in initData; the default of true means a missing stored value counts as a first
     * start.
     */
    private boolean isFirstStart;//首次启动标志
    /**
     * Last launch info received; stays null if showLaunchImage was given null or never called.
     */
    private LaunchImage advertiseInfo;

    @Override
    public void injectComponent(@NonNull AppComponent appComponent) {
        DaggerSplashComponent.builder().setAppComponent(appComponent).setView(this).build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //判断是否首次启动
        isFirstStart = SpHelper.getInstance(getApplicationContext()).getBoolean("isFirstStart", true);
        //请求广告信息
        presenter.fetchSplashInfo();
        presenter.delayNavigate(6);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    public void showLaunchImage(LaunchImage launchImage) {
        // A null result leaves the screen exactly as it is.
        if (launchImage == null) {
            return;
        }
        advertiseInfo = launchImage;
        // check of 1 opens the trial screen at once and closes the splash; any other value takes
        // the advert path.
        if(launchImage.getCheck() == 1) {
            Navigator.navigate(SplashActivity.this, "/trial/MainActivity");
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            closeActivity();
        }
        else {
            // An empty image URL means no advert and no countdown are shown.
            if(StringUtils.isNotEmpty(launchImage.getImageUrl())) {
                llAdvertise.setVisibility(View.VISIBLE);
                AppComponent appComponent = PgyUtils.obtainAppComponentFromContext(this);
                appComponent.imageLoader().loadImage(this, ImageRequestBuilder.builder().url(launchImage.getImageUrl()).imageView(ivPicture).build());
                // The countdown begins after the image load is requested; each tick reaches
                // showCountdown, so 3 is displayed as "3s 跳过广告".
                presenter.startCountdown(3);
            }
        }
    }

    public void closeActivity() {
        finish();
    }

    @Override
    public void goToMain() {
        // Only reveals the skip label; the navigation itself happens in hideLaunchImage or on a
        // tap.
        tvCountDown.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCountdown(long num) {
        tvCountDown.setText(num + "s 跳过广告");
    }

    @Override
    public void hideLaunchImage() {
        // With check 1 the trial screen was already opened in showLaunchImage, so only the
        // transition and finish remain.
        if(advertiseInfo.getCheck() != 1) {
            if (isFirstStart) {
                // The flag is cleared before navigating so the guide is shown on just one launch.
                SpHelper.getInstance(getApplicationContext()).putBoolean("isFirstStart", false);
                Navigator.navigate(SplashActivity.this, "/app/GuideActivity");
            } else {
                Navigator.navigate(SplashActivity.this, "/app/MainActivity");
            }
        }
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        closeActivity();
    }

    @Override
    public void onLoadError() {
        Navigator.navigate(SplashActivity.this, "/trial/MainActivity");
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        closeActivity();
    }

    @Override
    public void showMessage2(@NonNull String message) {
        ToastUtils.showToast(getApplicationContext(), message);
    }

    /**
     * An advert tap acts only when a target URL exists: it opens the guide or main screen using
     * the same first-start rule, then passes the URL to UrlRouter and finishes.
     */
    @OnClick({R.id.iv_picture, R.id.tv_count_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_picture:
                if(advertiseInfo != null && StringUtils.isNotEmpty(advertiseInfo.getAdvertiseUrl())) {

                    if (isFirstStart) {
                        SpHelper.getInstance(getApplicationContext()).putBoolean("isFirstStart", false);
                        Navigator.navigate(SplashActivity.this, "/app/GuideActivity");
                    } else {
                        Navigator.navigate(SplashActivity.this, "/app/MainActivity");
                    }

                    UrlRouter.getInstance().route(SplashActivity.this, advertiseInfo.getAdvertiseUrl());
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    finish();
                }
                break;
            case R.id.tv_count_down:
                // Same first-start choice as hideLaunchImage, but without the check test.
                if (isFirstStart) {
                    SpHelper.getInstance(getApplicationContext()).putBoolean("isFirstStart", false);
                    Navigator.navigate(SplashActivity.this, "/app/GuideActivity");
                } else {
                    Navigator.navigate(SplashActivity.this, "/app/MainActivity");
                }
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading2() {

    }

    @Override
    public void hideLoading2() {

    }
}
