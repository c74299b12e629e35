/*
 * Base fragment that inflates its layout from the @LayoutId annotation on the concrete class and
 * supplies empty defaults for the data and injection hooks. initView reads the annotation
 * reflectively, translates its id through layoutMap, and keeps the inflated view in rootView for
 * subclasses to use. Subclasses set fragmentType and override initData and setupFragmentComponent.
 * Messages are shown as toasts through the application context.
 */
package com.prilevex.my.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilevex.commonres.utils.ToastUtils;
import com.prilevex.commonsdk.base.DbFragment;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.frameo.mvp.BasePresenter;
import com.prilevex.frameo.mvp.LoadingView;
import com.prilevex.my.R;
import com.prilevex.my.R2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.HashMap;

public abstract class AgentFragment<P extends BasePresenter> extends DbFragment<P> implements LoadingView {

    // Maps the layout id given in @LayoutId to the layout that is inflated
    static HashMap<Integer, Integer> layoutMap = new HashMap<>();
    static {
        layoutMap.put(R2.layout.my_fragment_mine, R.layout.my_fragment_mine);
        layoutMap.put(R2.layout.my_fragment_loan_record_list, R.layout.my_fragment_loan_record_list);
        layoutMap.put(R2.layout.my_fragment_repayment_plan_list, R.layout.my_fragment_repayment_plan_list);
    }

    protected View rootView;
    protected String fragmentType = "";

    @Override
    public View initView(@NonNull LayoutInflater inflater,
                                @Nullable ViewGroup container, @Nullable Bundle bundle) {
        LayoutId layoutId = this.getClass().getAnnotation(LayoutId.class);
        // attachToRoot is false, so the view is returned to the caller rather than added to
        // container here.
        rootView = inflater.inflate(layoutMap.get(layoutId.layoutId()), container, false);
        return rootView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void showLoading3() {
        super.showLoading3();
    }

    @Override
    public void hideLoading3() {
        super.hideLoading3();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message is dropped without showing a toast.
        if (message == null) return;
        ToastUtils.showToast(context.getApplicationContext(), message);
    }

    public String getFragmentType() {
        return fragmentType;
    }

    @Inherited
    @Target({ElementType.TYPE})
    @Retention(RetentionPolicy.RUNTIME)
    @interface LayoutId {
        int layoutId();
    }
}
