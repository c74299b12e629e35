package com.prilevex.certification.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prilevex.certification.R;
import com.prilevex.certification.mvp.component.DaggerFaceComponent;
import com.prilevex.certification.mvp.contract.CountdownContract;
import com.prilevex.certification.mvp.presenter.FacePresenter;
import com.prilevex.commonsdk.base.DbActivity;
import com.prilevex.frameo.di.component.AppComponent;

/**
 * 功能：人脸识别准备页, 倒计时结束后回到实名认证开始活体检测
 */
@Route(path = "/certification/FaceActivity")
public class FaceActivity extends DbActivity<FacePresenter> implements CountdownContract.View2 {

    private TextView tvCountdown;

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {
        DaggerFaceComponent.builder()
                .appComponent(appComponent)
                .viewModule(this)
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.certification_activity_face;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvCountdown = findViewById(R.id.tv_countdown);
        presenter.startFaceCountdown(3);
    }

    @Override
    public void startCountdown(long time) {
        tvCountdown.setText(time + "秒后开始人脸识别");
    }

    @Override
    public void resetCountdown() {
        setResult(RESULT_OK, new Intent());
        finish();
    }
}
