package com.prilevex.money.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.prilevex.commonsdk.base.DbActivity;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.money.R;
import com.prilevex.money.mvp.component.DaggerBoneSucceedComponent;
import com.prilevex.money.mvp.contract.BoneSucceedContract;
import com.prilevex.money.mvp.presenter.BoneSucceedPresenter;

/**
 * 借款结果
 */
public class BoneSucceedActivity extends DbActivity<BoneSucceedPresenter> implements BoneSucceedContract.View2 {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBoneSucceedComponent.builder().appComponent(appComponent).boneSucceedModule(this).build().inject(this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.money_activity_bone_succeed;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }
}
