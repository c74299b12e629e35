/*
 * Shows the settings menu and routes taps on its rows. onViewClicked, wired by
 * SettingActivity_ViewBinding, opens the feedback or payment-password screens, asks
 * SettingPresenter to log out, or does nothing for the version row. onLogoutSuccess then clears
 * the local login state and tells the rest of the app about it over RxBus. It finishes this screen
 * and opens MainActivity.
 */
package com.prilevex.trial.ui.my;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilevex.commonsdk.base.CommonApplication;
import com.prilevex.trial.R;
import com.prilevex.trial.api.TrialBaseResponse;
import com.prilevex.trial.bas.AuditBaseActivity;
import com.prilevex.trial.mvp.bus.RxBus;
import com.prilevex.trial.mvp.router.ActivityNavigator;
import com.prilevex.trial.rxbus.UpdateUserEvent;
import com.prilevex.trial.ui.home.ui.MainActivity;
import com.prilevex.trial.ui.my.presenter.SettingPresenter;
import com.prilevex.trial.util.PrefsHelper;

public class SettingActivity extends AuditBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_close)
    TextView toolbarClose;
    @BindView(R.id.toolbar_action_text)
    TextView toolbarActionText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_password_repair)
    RelativeLayout rlPasswordRepair;
    @BindView(R.id.ll_version)
    LinearLayout llVersion;
    @BindView(R.id.ll_feedback)
    LinearLayout llFeedback;
    @BindView(R.id.ll_tc)
    LinearLayout llTc;


    /**
     * getPresenter() is cast to SettingPresenter below, so this must keep returning that type.
     */
    public Object newPresenter() {
        return createPresenter();
    }


    @Override
    public void initData(Bundle state) {
        initToolbar();
    }

    private void initToolbar() {

        toolbarTitle.setText("设置");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    public SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    /**
     * One handler serves all four rows and branches on the clicked view's id. An id outside the
     * four does nothing.
     */
    @OnClick({R.id.ll_tc, R.id.ll_version, R.id.ll_feedback, R.id.rl_password_repair})
    public void onViewClicked(View view) {
        // Logging out only starts here through the presenter. The local cleanup is done in
        // onLogoutSuccess.
        if (view.getId() == R.id.ll_tc) {
            ((SettingPresenter) getPresenter()).logout();
        } else if (view.getId() == R.id.ll_version) {
            // the version row has no action
        } else if (view.getId() == R.id.ll_feedback) {
            ActivityNavigator.with(this).to(FeedbackActivity.class).launch();
        } else if (view.getId() == R.id.rl_password_repair) {
            ActivityNavigator.with(this).to(PasswordModifyActivity.class).launch();
        }
    }

    /**
     * The order of steps matters. The "ALIAS_STATE" preference is reset and the application user
     * set to null before UpdateUserEvent is posted, so subscribers that reload the user already
     * see it as gone. The response argument is not read.
     */
    public void onLogoutSuccess(TrialBaseResponse.ResultBean registered) {
        PrefsHelper.saveBoolean(context, "ALIAS_STATE", false);
        CommonApplication.getInstance().setUser(null);
        RxBus.getInstance().post(new UpdateUserEvent());
        // Finishing before launching removes this screen from the back stack, so Back from
        // MainActivity does not return here.
        finish();
        ActivityNavigator.with(SettingActivity.this).to(MainActivity.class).launch();

    }

}
