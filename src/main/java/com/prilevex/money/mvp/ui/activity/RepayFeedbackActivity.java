/*
 * Hosts the repayment feedback screen at router path "/money/RepayFeedbackActivity". It injects
 * its presenter through a Dagger component built with this activity as the view, then inflates its
 * layout. initData and showMessage2 are empty, so the screen shows only what the layout itself
 * holds and ignores messages.
 */
package com.prilevex.money.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prilevex.commonsdk.base.DbActivity;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.money.R;
import com.prilevex.money.mvp.contract.RepayFeedbackContract;
import com.prilevex.money.mvp.component.DaggerRepayFeedbackComponent;
import com.prilevex.money.mvp.presenter.RepayFeedbackPresenter;

/**
 * 还款反馈
 */
@Route(path = "/money/RepayFeedbackActivity")
public class RepayFeedbackActivity extends DbActivity<RepayFeedbackPresenter> implements RepayFeedbackContract.View2 {

  @Override
  public void inject(@NonNull AppComponent appComponent) {
    // Passes this activity to the builder as the view before building, then injects the presenter
    // field.
    DaggerRepayFeedbackComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this);
  }

  @Override
  public int getLayoutId(@Nullable Bundle savedInstanceState) {
    return R.layout.money_activity_repay_feedback;
  }


  @Override
  public void initData(@Nullable Bundle savedInstanceState) {

  }

  @Override
  public void showMessage2(@NonNull String message) {
  }
}
