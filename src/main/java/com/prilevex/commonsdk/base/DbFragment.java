/*
 * Base fragment counterpart of DbActivity: the view comes from initView, the lifecycle subject and
 * a lazily built fragment-scoped cache are exposed to the framework, and a presenter set through
 * FragmentPresenterBinder is destroyed with the fragment. It keeps the attached context between
 * onAttach and onDetach, reports page enter and exit without extra fields, and manages one
 * LoadingDialog.
 */
package com.prilevex.commonsdk.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilevex.commonsdk.loadingdialog.LoadingDialog;
import com.prilevex.commonsdk.point.PointReporter;
import com.prilevex.frameo.base.contract.FragmentContract;
import com.prilevex.frameo.integration.cache.ComponentCache;
import com.prilevex.frameo.integration.cache.ComponentScope;
import com.prilevex.frameo.integration.lifecycle.FragmentLifecycleProvider;
import com.prilevex.frameo.mvp.LoadingView;
import com.prilevex.frameo.mvp.Presenter;
import com.prilevex.frameo.utils.PgyUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

@SuppressWarnings({"unused", "EmptyMethod", "WeakerAccess"})
public abstract class DbFragment<P extends Presenter> extends Fragment implements FragmentContract, FragmentLifecycleProvider, LoadingView {
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();
    private ComponentCache<String, Object> integrationCache;
    // Non-null only between onAttach and onDetach.
    protected Context context;
    private LoadingDialog loadingDialog;
    @Nullable
    protected P presenter;

    @NonNull
    @Override
    public synchronized ComponentCache<String, Object> getCache() {
        // Built from getActivity(), so the first call has to happen while the fragment is
        // attached; synchronized so concurrent first calls share one cache.
        if (integrationCache == null) integrationCache = PgyUtils.obtainAppComponentFromContext(getActivity()).cacheFactory().build(ComponentScope.FRAGMENT_CACHE);
        return integrationCache;
    }

    @NonNull
    @Override
    public final Subject<FragmentEvent> getLifecycleSubject() {
        return lifecycleSubject;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView returns the view itself rather than a layout id.
        return initView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, unlike DbActivity, and hideLoading leaves a dialog that is
        // not showing in place.
        hideLoading();
        if (presenter != null) {
            presenter.onDestroy();
        }
        this.presenter = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The empty default page name skips reporting here and in onPause.
        if(TextUtils.isEmpty(getPageName())){
            return;
        }
        PointReporter.reportEnter(getPageName());
    }

    @Override
    public void onPause() {
        super.onPause();
        if(TextUtils.isEmpty(getPageName())){
            return;
        }
        PointReporter.reportExit(getPageName());
    }

    @Override
    public boolean isUseEventBus() {
        return false;
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            // Bound to the hosting activity rather than the stored context.
            loadingDialog = new LoadingDialog(getActivity());
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    protected String getPageName(){
        return "";
    }
}
