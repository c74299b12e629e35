/*
 * Shows the details of one loan. The loan number is injected from the route, and initData asks the
 * presenter to load that loan. The result is split across a view holder that fills the root
 * layout. The holder is released when the activity is destroyed.
 */
package com.prilevex.my.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prilevex.commonres.utils.ToastUtils;
import com.prilevex.commonsdk.base.DbActivity;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.my.R;
import com.prilevex.my.model.LoanDetailBean;
import com.prilevex.my.mvp.contract.LoanDetailContract;
import com.prilevex.my.mvp.component.DaggerLoanDetailComponent;
import com.prilevex.my.mvp.presenter.LoanDetailPresenter;
import com.prilevex.my.mvp.ui.holder.LoanDetailViewHolder;

@Route(path = "/my/LoanDetailActivity") public class LoanDetailActivity
    extends DbActivity<LoanDetailPresenter> implements LoanDetailContract.LoanDetailView {

  @BindView(R.id.my_ac_loan_detail_ll_root) LinearLayout mRoot;

  /**
   * Filled by ARouter's inject call in injectComponent, before initData passes it to the
   * presenter.
   */
  @Autowired(name = "LoanRecordBorrowNo") String borrowNo;
  LoanDetailViewHolder detailViewHolder;

  @Override
  public void injectComponent(@NonNull AppComponent appComponent) {
    DaggerLoanDetailComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    ARouter.getInstance().inject(this);
  }

  @Override
  public int getLayoutId(@Nullable Bundle savedInstanceState) {
    return R.layout.my_activity_loan_detail;
  }

  @Override public void initData(@Nullable Bundle savedInstanceState) {
    // The holder must exist before the load starts, because showLoanDetail writes into it.
    detailViewHolder = new LoanDetailViewHolder(mRoot, this);
    presenter.loadLoanDetail(borrowNo);
  }

  @Override
  public void showMessage2(@NonNull String message) {
    ToastUtils.showToast(getApplicationContext(), message);
  }

  @Override public void showLoanDetail(LoanDetailBean data) {
    // The first borrow entry is the main loan and the rest form the list; for example, with three
    // entries, index 0 fills the info view and entries 1 to 2 fill the list.
    detailViewHolder.showBorrowInfo(data.getBorrow().get(0));
    detailViewHolder.showBorrowList(data.getBorrow().subList(1, data.getBorrow().size()));
    detailViewHolder.showBills(data.getBills());
    detailViewHolder.setProtocols(data.getProtocol());
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Lets the holder free whatever it holds once the activity is going away.
    detailViewHolder.release();
  }

  @Override protected String getPageName() {
    return "bs_ym_jkqxy";
  }
}
