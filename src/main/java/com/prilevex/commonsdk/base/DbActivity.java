/*
 * Base screen for the app's activities: it sets the layout and ButterKnife bindings from initView,
 * then runs initData and registers itself on the application's activityStack. On destroy it tears
 * down the loading dialog, the stack entry, the view bindings and then the presenter. It also
 * hides the soft keyboard on taps outside the focused EditText, reports page enter and exit on
 * resume and pause when a page name is given, and shares one LoadingDialog between two show/hide
 * pairs.
 */
package com.prilevex.commonsdk.base;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.prilevex.commonsdk.loadingdialog.LoadingDialog;
import com.prilevex.commonsdk.point.PointReporter;
import com.prilevex.commonsdk.util.StringUtils;
import com.prilevex.frameo.base.contract.ActivityContract;
import com.prilevex.frameo.integration.cache.ComponentCache;
import com.prilevex.frameo.integration.cache.ComponentScope;
import com.prilevex.frameo.integration.lifecycle.ActivityLifecycleProvider;
import com.prilevex.frameo.mvp.LoadingView;
import com.prilevex.frameo.mvp.Presenter;
import com.prilevex.frameo.utils.PgyUtils;
import com.prilevex.frameo.utils.ThirdViewUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.util.Map;

/**
 * <p>
 * 项目基础activity
 */
@SuppressWarnings({"EmptyMethod", "WeakerAccess"})
public abstract class DbActivity<P extends Presenter> extends AppCompatActivity implements ActivityContract, ActivityLifecycleProvider, LoadingView{
    // A BehaviorSubject replays the latest lifecycle event to each new subscriber.
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    private ComponentCache<String, Object> integrationCache;
    @Nullable
    protected P presenter;
    @Nullable
    private Unbinder unbinder;
    @NonNull
    @Override
    public synchronized ComponentCache<String, Object> getCache() {
        // Built lazily on first use; the method is synchronized so threads racing on the first
        // call all get the same cache.
        if (integrationCache == null) {
            integrationCache = PgyUtils.obtainAppComponentFromContext(this).cacheFactory().build(ComponentScope.ACTIVITY_CACHE);
        }
        return integrationCache;
    }
    @NonNull
    @Override
    public final Subject<ActivityEvent> getLifecycleSubject() {
        return lifecycleSubject;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // A non-null view from convertAutoView replaces normal inflation; null falls back to the
        // platform's own view creation.
        View view = ThirdViewUtil.convertAutoView(name, context, attrs);
        return view != null ? view : super.onCreateView(name, context, attrs);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The light status bar flag asks the system for dark status bar icons.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        try {
            int layoutResID = initView(savedInstanceState);
            //如果initView返回0,框架则不会调用setContentView(),当然也不会 Bind ButterKnife
            if (layoutResID != 0) {
                setContentView(layoutResID);
                //绑定到butterknife
                unbinder = ButterKnife.bind(this);
            }
        } catch (Exception e) {
            // Inflation errors propagate and crash the screen; any other failure in initView is
            // printed and onCreate still carries on to initData.
            if (e instanceof InflateException)
                throw e;
            e.printStackTrace();
        }
        initData(savedInstanceState);
        // app is assigned after initData, so initData cannot use it yet; pushing last means a
        // screen whose initData throws is never tracked.
        app = (CommonApplication) getApplication();
        app.activityStack.push(this);
    }

    protected CommonApplication app;

    @Override
    protected void onDestroy() {
        // Dismisses the dialog whether or not it is showing, while the window still exists, and
        // clears the field.
        hideLoading2();
        super.onDestroy();
        // Relies on app set in onCreate; removing by object leaves the remaining screens in their
        // original order.
        app.activityStack.remove(this);
        // unbinder stays null when initView returned 0, so there is nothing to unbind in that
        // case.
        if (unbinder != null && unbinder != Unbinder.EMPTY)
            unbinder.unbind();
        this.unbinder = null;
        // The presenter is told to clean up before the reference is dropped.
        if (presenter != null)
            presenter.onDestroy();
        this.presenter = null;
    }

    //点击输入框以外的区域时收起软键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a new touch (ACTION_DOWN) is checked, and the event is still dispatched afterwards,
        // so the tap also reaches its target.
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            View v = getCurrentFocus();
            if(isTouchOutsideEditText(v, ev)){
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isTouchOutsideEditText(View v, MotionEvent ev){
        // Returns false unless the focused view is an EditText, so focus on any other view never
        // hides the keyboard.
        if((v != null) && (v instanceof EditText)){
            int[] location = new int[]{0, 0};
            v.getLocationInWindow(location);

            // Example: an EditText at window position (100, 200) sized 300 by 50 gives left 100,
            // top 200, right 400, bottom 250, so a touch at (50, 220) is outside. The comparisons
            // are strict, so a touch exactly on an edge also counts as outside.
            int left = location[0],
                    top = location[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();

            return !((ev.getX() > left) && (ev.getX() < right)
                    && (ev.getY() > top) && (ev.getY() < bottom));
        }

        return false;
    }

    private void hideKeyboard(IBinder token){
        // A null token means there is no window to close the keyboard for, so nothing is done.
        if(token != null){
            InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    // The empty default turns off page enter and exit reporting in onResume and onPause.
    protected String getPageName(){
        return "";
    }

    // Extra fields merged into the reported appInfo; null, the default, adds none.
    protected Map getPointParams() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(StringUtils.isNotEmpty(getPageName())){
            PointReporter.reportEnterWithInfo(getPageName(), getPointParams());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(StringUtils.isNotEmpty(getPageName())){
            PointReporter.reportExitWithInfo(getPageName(), getPointParams());
        }
    }

    @Override
    public void showLoading() {
        // Reuses a dialog kept from an earlier call and skips show when it is already visible.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Only a showing dialog is dismissed and dropped; one that was created but is hidden stays
        // for reuse.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /** The request loading dialog (RxUtils.loadingTransformer); screens use hideLoading as a step of their own */
    @Override
    public void showLoading2() {
        // Unlike showLoading, show is called even when already visible; both pairs share
        // loadingDialog, so hideLoading2 also closes a dialog opened by showLoading.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading2() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        showMessage2(message);
    }

    @Override
    public boolean isUseEventBus() {
        return false;
    }

    @Override
    public boolean isStatusBarVisible() {
        return true;
    }

    private LoadingDialog loadingDialog;


}
