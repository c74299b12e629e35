/*
 * Shows the result of a quota application for the product named in the intent. initData asks the
 * presenter to apply for that product's quota and prepares an empty list. showApplyQuotaSuccess
 * then fills the list, the prompt and the granted amount. One button goes on to the borrow
 * confirmation page with the received extras, and the other goes back to the main page.
 */
package com.prilevex.money.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prilevex.commonres.view.CustomTitle;
import com.prilevex.commonres.view.DInTextView;
import com.prilevex.commonsdk.base.DbActivity;
import com.prilevex.commonsdk.point.PointReporter;
import com.prilevex.commonsdk.util.Navigator;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.money.R;
import com.prilevex.money.R2;
import com.prilevex.money.mvp.contract.ApplyQuotaSuccessContract;
import com.prilevex.money.mvp.adapter.QuataAdapter;
import com.prilevex.money.mvp.component.DaggerApplyBoneComponent;
import com.prilevex.money.mvp.bean.AppApplyQuotaSuccessBean;
import com.prilevex.money.mvp.presenter.ApplyBonePresenter;

@Route(path = "/money/ApplyBoneActivity")
public class ApplyBoneActivity extends DbActivity<ApplyBonePresenter> implements ApplyQuotaSuccessContract.View2 {

    @BindView(R2.id.title)
    CustomTitle title;
    @BindView(R2.id.money_success)
    TextView money_success;
    @BindView(R2.id.money_money)
    DInTextView moneyMoney;
    @BindView(R2.id.money_go_bone)
    Button moneyGoBone;
    @BindView(R2.id.money_home)
    Button moneyHome;
    /**
     * Looked up with findViewById in initData instead of being bound by annotation.
     */
    RecyclerView recyclerView;
    private QuataAdapter quotaAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerApplyBoneComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .applyBoneModule(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.money_activity_apply_bone;
    }

    @Override
    protected String getPageName() {
        return "bs_ym_edhqy";
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The intent must carry extras, because getExtras is used without a null check. The first
        // button forwards this same bundle, so the next page gets productId and productName from
        // it.
        Bundle bundle = getIntent().getExtras();
        String productId = bundle.getString("productId");
        String productName = bundle.getString("productName");
        title.setTitle(productName);
        presenter.applyQuota(productId);
        recyclerView = findViewById(R.id.rv);
        // The adapter starts without data and is filled only when showApplyQuotaSuccess runs.
        quotaAdapter = new QuataAdapter(0, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(quotaAdapter);
        moneyGoBone.setOnClickListener(view -> {
            PointReporter.reportPoint("jqzy", "click_jqzy_edhq_lijk");
            Navigator.navigate(ApplyBoneActivity.this, "/money/AffirmBoneActivity", bundle);
        });
        moneyHome.setOnClickListener(view -> {
            PointReporter.reportPoint("jqzy", "click_jqzy_edhq_fhsy");
            ARouter.getInstance().build("/app/MainActivity").navigation();
        });
    }

    @Override
    public void showApplyQuotaSuccess(AppApplyQuotaSuccessBean success) {
        quotaAdapter.setNewData(success.getProductDetail());
        money_success.setText(success.getPromptMsg());
        moneyMoney.setText(success.getAuAmount() + "");
    }

    @Override
    public void showMessage2(@NonNull String message) {

    }
}
