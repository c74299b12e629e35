package com.prilevex.trial.ui.accout;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.prilevex.trial.R;
import com.prilevex.trial.bas.AuditBaseActivity;
import com.prilevex.trial.ui.home.ui.MainActivity;

/**
 * 商城启动页: 倒计时结束或点击跳过后进入商城首页
 */
public class SplashTiActivity extends AuditBaseActivity {
    @BindView(R.id.tv_splash_second)
    TextView tvSplashSecond;
    @BindView(R.id.all_splash_button)
    LinearLayout allSplashButton;
    private CountDownTimer timer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash_ti;
    }

    @Override
    public Object createPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        timer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvSplashSecond.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                openMain();
            }
        }.start();
        allSplashButton.setOnClickListener(v -> openMain());
    }

    private void openMain() {
        timer.cancel();
        MainActivity.launch(this);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
