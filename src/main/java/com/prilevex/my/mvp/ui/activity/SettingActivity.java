/*
 * Runs the settings screen. On start it asks the presenter for the pay-password status, and
 * showPayPwdStatus sets two labels from it. The main label's text later decides where the
 * pay-password row leads. Every bound click goes through onClick, which wraps the clicked view in
 * an AspectJ join point for onClickAround. That step drops a repeat click on the same view within
 * 500 ms and otherwise runs onClickBody, which routes by view id. Logout starts in the presenter,
 * and hideLoading ends the session on this screen: it clears the stored user, removes the push
 * alias, posts a sync event and finishes the activity.
 */
package com.prilevex.my.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prilevex.commonres.utils.ToastUtils;
import com.prilevex.commonsdk.base.DbActivity;
import com.prilevex.commonsdk.core.AppConstants;
import com.prilevex.commonsdk.event.SyncEvent;
import com.prilevex.commonsdk.point.PointReporter;
import com.prilevex.commonsdk.util.Navigator;
import com.prilevex.commonsdk.util.UserStore;
import com.prilevex.commonsdk.jpush.JpushUtils;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.my.R;
import com.prilevex.my.R2;
import com.prilevex.my.aspect.AspectBindingHolder;
import com.prilevex.my.model.SetPayPwdBean;
import com.prilevex.my.mvp.component.DaggerSettingComponent;
import com.prilevex.my.mvp.presenter.SettingPresenter;
import com.prilevex.my.mvp.contract.SetPayPwdContract;

import java.util.Calendar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 设置中心Activity
 */
@Route(path = "/my/SettingActivity")
public class SettingActivity extends DbActivity<SettingPresenter> implements SetPayPwdContract.SetPayPwdView {

    /**
     * Set once by the static initializer and shared by every instance. It must be non-null before
     * onClick builds a join point from it.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    @BindView(R2.id.my_ac_setting_pay_pwd_type)
    TextView mPayPwdText;
    @BindView(R2.id.my_ac_setting_pay_pwd_submit)
    TextView mPayPwdTextSubmit;

    static {
        // Runs at class load, so the static part exists before the first click can reach onClick.
        initStaticParts();
    }

    // join point metadata for the click-debounce advice woven into onClick
    private static void initStaticParts() {
        Factory factory = new Factory("SettingActivity.java", SettingActivity.class);
        // Describes the execution of onClick as a method taking one View named "view" on this
        // class and returning void.
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.prilevex.my.mvp.ui.activity.SettingActivity",
                        "android.view.View", "view", "", "void"), 70);
    }

    @Override
    protected String getPageName() {
        return "bs_ym_szy";
    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {
        // The presenter used by initData and onClickBody is filled in by this inject call.
        DaggerSettingComponent
                .builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);//将当前Activity注入到SettingComponent中
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.my_activity_setting;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The result comes back later through showPayPwdStatus. Until then the pay-password label
        // keeps its layout text, and isPayPwdNotSet reads that text.
        presenter.loadSetPayPwd();
    }

    @OnClick({R2.id.my_ac_setting_feedback_submit,
            R2.id.my_ac_setting_update_pay_pwd,
            R2.id.my_ac_setting_version_manager,
            R2.id.my_ac_setting_feedback_tv_logout})
    public void onClick(View v) {
        // The join point carries this activity as both this and target, with v as its only
        // argument. The cast depends on makeJP returning an object that is also a
        // ProceedingJoinPoint.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAround(this, v, joinPoint, AspectBindingHolder.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // ignores a repeated click on the same view within 500 ms
    private static final void onClickAround(SettingActivity activity, View v, JoinPoint joinPoint,
            AspectBindingHolder aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Object[] args = proceedingJoinPoint.getArgs();
        View clickedView = null;
        // The loop keeps the last View among the arguments. onClick passes only v, so clickedView
        // ends up as v.
        for (Object arg : args) {
            if (arg instanceof View) {
                clickedView = (View) arg;
            }
        }
        if (clickedView != null) {
            // The last click time is stored on the view itself under its own id, so each view
            // keeps its own debounce clock and the activity holds no timing field.
            Object tag = clickedView.getTag(clickedView.getId());
            // A view that was never clicked has no tag, so it counts as last clicked at 0 and its
            // first click always passes the check.
            long lastClickTime = tag != null ? ((Long) tag).longValue() : 0L;
            long timeInMillis = Calendar.getInstance().getTimeInMillis();
            // For example, clicks at 10,000 and 10,300 ms differ by 300, so the second is dropped.
            // A click at 10,900 then runs, because it is compared with 10,300 rather than 10,000.
            if (timeInMillis - lastClickTime > 500L) {
                onClickBody(activity, v, proceedingJoinPoint);
            }
            // The time is stored even for a dropped click. Tapping every 300 ms therefore keeps
            // every tap after the first from running.
            clickedView.setTag(clickedView.getId(), Long.valueOf(timeInMillis));
        }
    }

    private static final void onClickBody(SettingActivity activity, View v, JoinPoint joinPoint) {
        if (v.getId() == R.id.my_ac_setting_feedback_submit) {
            Navigator.navigate(activity, "/my/FeedbackActivity");
        } else if (v.getId() == R.id.my_ac_setting_update_pay_pwd) {
            // The choice depends on the label text that showPayPwdStatus wrote, not on a stored
            // flag.
            if (activity.isPayPwdNotSet()) {
                Navigator.navigate(activity, "/certification/PayPasswordSettingActivity");
                return;
            }
            Bundle args = new Bundle();
            // UpdatePayPwdActivity treats any value other than "new" as the start at the
            // old-password step, so "native" opens that step.
            args.putString("UpdatePayPwdType", "native");
            Navigator.navigate(activity, "/my/UpdatePayPwdActivity", args);
        } else if (v.getId() == R.id.my_ac_setting_version_manager) {
            Bundle args = new Bundle();
            // getVersionName returns an empty string when the lookup fails, and that empty string
            // is then formatted into the URL.
            args.putString("url", String.format(AppConstants.webUrlFormat, activity.getVersionName()));
            Navigator.navigate(activity, "/h5/WebViewActivity", args);
        } else if (v.getId() == R.id.my_ac_setting_feedback_tv_logout) {
            // The click is reported before the logout request is sent.
            PointReporter.reportPoint("wd", "click_wd_tcdl");
            activity.presenter.logout();
        }
    }

    @Override
    public void showMessage2(@NonNull String message) {
        ToastUtils.showToast(getApplicationContext(), message);
    }

    @Override
    public void showPayPwdStatus(SetPayPwdBean bean) {
        // When isSet is false, the label gets exactly the text isPayPwdNotSet compares against,
        // and the submit text is cleared. When isSet is true, both show the change wording.
        mPayPwdText.setText(bean.isSet ? "支付密码修改" : "支付密码设置");
        mPayPwdTextSubmit.setText(bean.isSet ? "修改" : "");
    }

    @Override
    public void hideLoading() {
        // The user is cleared first, then the alias is deleted, the event is posted, and the
        // screen finishes last.
        UserStore.getInstance().clearUser(getApplicationContext());
        //退出登录的时候解绑极光的别名
        JpushUtils.deleteAlias();
        // Posts a SyncEvent with code 2 for other listeners.
        new SyncEvent(2).eventPost();
        finish();
    }

    private boolean isPayPwdNotSet() {
        // Returns true only while the label shows the setup wording that showPayPwdStatus writes
        // when no password is set.
        return "支付密码设置".equals(mPayPwdText.getText());
    }

    public String getVersionName() {
        // Any failure in the lookup is logged and the method falls through to return an empty
        // string.
        try {
            return getPackageManager().
                    getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
