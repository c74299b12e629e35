package com.prilevex.money.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prilevex.commonres.utils.ToastUtils;
import com.prilevex.commonres.view.CustomTitle;
import com.prilevex.commonsdk.base.DbActivity;
import com.prilevex.commonsdk.util.Navigator;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.money.R;
import com.prilevex.money.api.Constants;
import com.prilevex.money.mvp.adapter.BoneDetailsAdapter;
import com.prilevex.money.mvp.adapter.BoneDetailsApplyRvAdapter;
import com.prilevex.money.mvp.bean.AppApplyQuotaBean;
import com.prilevex.money.mvp.bean.AppProductDetailBean;
import com.prilevex.money.mvp.bean.BaseInfoBean;
import com.prilevex.money.mvp.component.DaggerBoneDetailsComponent;
import com.prilevex.money.mvp.contract.ProductDetailContract;
import com.prilevex.money.mvp.presenter.BoneDetailsPresenter;

/**
 * 产品详情: 产品信息、认证项和申请额度
 */
@Route(path = "/money/BoneDetailsActivity")
public class BoneDetailsActivity extends DbActivity<BoneDetailsPresenter> implements ProductDetailContract.View2 {

    private Bundle bundle;
    private BoneDetailsAdapter detailsAdapter;
    private BoneDetailsApplyRvAdapter authAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBoneDetailsComponent.builder().appComponent(appComponent).boneDetailsModule(this).build().inject(this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.money_activity_bone_details;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        bundle = getIntent().getExtras();
        ((CustomTitle) findViewById(R.id.title)).setTitle(bundle.getString("productName"));
        detailsAdapter = new BoneDetailsAdapter(0, null);
        RecyclerView details = findViewById(R.id.money_rv);
        details.setLayoutManager(new LinearLayoutManager(this));
        details.setAdapter(detailsAdapter);
        authAdapter = new BoneDetailsApplyRvAdapter(0, null);
        authAdapter.setOnChildItemListener(bean -> presenter.loadBaseInfo(bean));
        RecyclerView auth = findViewById(R.id.rv);
        auth.setLayoutManager(new LinearLayoutManager(this));
        auth.setAdapter(authAdapter);
        findViewById(R.id.money_apply).setOnClickListener(v -> presenter.applyQuota(bundle.getString("productId")));
    }

    /**
     * 从认证页返回时刷新认证状态
     */
    @Override
    protected void onStart() {
        super.onStart();
        presenter.loadProductDetail(bundle.getString("productId"));
    }

    @Override
    public void showProductDetail(AppProductDetailBean productDetail) {
        detailsAdapter.setNewData(productDetail.getProductDetail());
        authAdapter.setNewData(productDetail.getAuthList());
    }

    /**
     * 打开认证项对应的认证页
     */
    @Override
    public void showAuthConfig(AppProductDetailBean.AuthListBean.AuthConfigListBean authConfig, BaseInfoBean baseInfo) {
        Bundle extras = new Bundle();
        extras.putString("productCode", bundle.getString("productCode"));
        extras.putString("authCode", authConfig.getAuthCode());
        switch (authConfig.getAuthCode()) {
            case Constants.IDCARD:
                Navigator.navigate(this, "/certification/RealNameActivity", extras);
                break;
            case Constants.BANKCARD:
                Navigator.navigate(this, "/certification/BindCardActivity", extras);
                break;
            case Constants.CONTACTS:
                Navigator.navigate(this, "/certification/ContactsActivity", extras);
                break;
            default:
                Navigator.navigate(this, "/certification/H5AuthActivity", extras);
                break;
        }
    }

    @Override
    public void showApplyQuota(AppApplyQuotaBean quotaBean) {
        Navigator.navigate(this, "/money/ApplyBoneActivity", bundle);
        finish();
    }

    @Override
    public void showBaseInfo() {
        presenter.loadProductDetail(bundle.getString("productId"));
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showErrorMessage(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showMessage2(@NonNull String message) {
        ToastUtils.showToast(this, message);
    }
}
