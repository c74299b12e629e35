/*
 * Injects its presenter through a Dagger component built with this activity as the view, and shows
 * the layout money_activity_text. initData and showMessage2 do nothing. Unlike the other
 * activities here, it carries no route annotation.
 */
package com.prilevex.money.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.prilevex.commonsdk.base.DbActivity;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.money.R;
import com.prilevex.money.mvp.contract.TextContract;
import com.prilevex.money.mvp.component.DaggerTextComponent;
import com.prilevex.money.mvp.presenter.TextPresenter;

public class TextActivity extends DbActivity<TextPresenter> implements TextContract.View2 {

  @Override
  public void inject(@NonNull AppComponent appComponent) {
    // Same component pattern as the other screens: app component plus this activity as the view,
    // then injection of the presenter field.
    DaggerTextComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this);
  }

  @Override
  public int getLayoutId(@Nullable Bundle savedInstanceState) {
    return R.layout.money_activity_text;
  }


  @Override
  public void initData(@Nullable Bundle savedInstanceState) {

  }

  @Override
  public void showMessage2(@NonNull String message) {
  }
}
