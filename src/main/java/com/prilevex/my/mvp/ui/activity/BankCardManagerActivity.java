/*
 * Screen that lists the user's bank cards and lets them set a main card or delete one. The
 * presenter loads the list at start and again when a PageEvent of type 2 arrives; the activity
 * either shows the no-data view or builds a new adapter over the list. Tapping a card in the
 * adapter opens a choice dialog: setting the main card goes straight to the presenter, while
 * deleting first asks for a password in a PwdDialog. The presenter reports back through the view
 * callbacks, which update the adapter in place or navigate away.
 */
package com.prilevex.my.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prilevex.commonres.dialog.PwdDialog;
import com.prilevex.commonres.utils.ToastUtils;
import com.prilevex.commonsdk.base.DbActivity;
import com.prilevex.commonsdk.event.PageEvent;
import com.prilevex.commonsdk.util.Navigator;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.my.R;
import com.prilevex.my.R2;
import com.prilevex.my.model.BankCardListBean;
import com.prilevex.my.mvp.component.DaggerBankCardManagerComponent;
import com.prilevex.my.mvp.contract.BankCardContract;
import com.prilevex.my.mvp.presenter.BankCardManagerPresenter;
import com.prilevex.my.mvp.ui.adapter.BankCardManagerRvAdapter;
import com.prilevex.my.mvp.ui.dialog.BankCardManagerDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/my/BankCardManagerActivity")
public class BankCardManagerActivity extends DbActivity<BankCardManagerPresenter>
        implements BankCardContract.BankCardView {

    /**
     * Created anew on every non-empty load and released in onDestroy; it stays null until the
     * first non-empty list arrives.
     */
    private BankCardManagerRvAdapter adapter;

    @BindView(R2.id.my_ac_bank_card_manager_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.my_ac_bank_card_manager_no_data_root)
    LinearLayout mNoDataRoot;

    /**
     * Holds only the most recent choice dialog; each card tap replaces it.
     */
    private BankCardManagerDialog dialog;

    // Repeated clicks within 500 ms are filtered by the click aspect woven in at build time.
    @OnClick(R2.id.my_ac_bank_card_manager_tv_btn)
    public void onViewClick(View view) {
        // The id check keeps the handler limited to the one button even if more views are bound to
        // it.
        if (view.getId() == R.id.my_ac_bank_card_manager_tv_btn) {
            presenter.checkRealNameAuth();
        }
    }

    @Override
    protected String getPageName() {
        return "bs_ym_yhkgly";
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(PageEvent event) {
        // Only events whose type is 2 reload the list; every other PageEvent type is ignored, and
        // delivery is on the main thread so the presenter is called from the UI thread.
        if (event.getType() == 2) {
            presenter.getBankCardList();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBankCardManagerComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.my_activity_bank_card_manager;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The first load happens here; later reloads come only from onLoginEvent.
        presenter.getBankCardList();
    }

    @Override
    public void showMessage2(@NonNull String message) {
        ToastUtils.showToast(getApplicationContext(), message);
    }

    @Override
    public void showBankCardList(BankCardListBean bankCardListBean) {
        // A null list and an empty list are treated alike: for example, a bean whose card list has
        // size 0 shows the no-data view and clears the recycler's adapter.
        if (bankCardListBean.getUserBankCardList() == null ||bankCardListBean.getUserBankCardList().size()==0) {
            showEmpty();
        } else {
            // The no-data view is hidden explicitly because an earlier empty load may have made it
            // visible.
            mNoDataRoot.setVisibility(View.GONE);
            showCards(bankCardListBean);
        }
    }

    /**
     * This reveals the no-data view and detaches any adapter from an earlier load from the
     * recycler.
     */
    @Override
    public void showEmpty() {
        mNoDataRoot.setVisibility(View.VISIBLE);
        mRecyclerView.setAdapter(null);
    }

    @Override
    public void showMainCardSet(String cardNo) {
        // Updates the existing adapter in place instead of reloading the whole list.
        adapter.setMainCard(cardNo);
    }

    @Override
    public void showCardDeleted(String cardNo) {
        // Removes the card from the current adapter by number, so the list changes without another
        // request.
        adapter.removeBankCard(cardNo);
    }

    @Override
    public void showError(String result) {
        Bundle bundle = new Bundle();
        // Comparing against the constant first means a null result falls into the else branch
        // rather than throwing.
        if ("true".equals(result)) {
            bundle.putString("authCode", "BANKCARD");
            Navigator.navigate(BankCardManagerActivity.this, "/certification/BindCardActivity", bundle);
        } else {
            // The key is spelled "lable" and the receiving screen must read it under that exact
            // name.
            bundle.putString("lable", "auth");
            Navigator.navigate(BankCardManagerActivity.this, "/app/MainActivity", bundle);
        }
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy runs first; the null check covers the case where only empty lists were
        // loaded, so no adapter was ever created.
        super.onDestroy();
        if (adapter != null) {
            // Clears the adapter's link to this activity before the field is dropped.
            adapter.clearActivity();
            adapter = null;
        }
    }

    private void showCards(BankCardListBean listBean) {
        // A new layout manager and adapter are set on every non-empty load, replacing whatever the
        // recycler held before.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BankCardManagerRvAdapter(R.layout.my_item_activity_bank_card_manager,
                listBean.getUserBankCardList(), this);
        mRecyclerView.setAdapter(adapter);
        // The listener is attached after setAdapter, so a card tap opens the choice dialog for
        // that card's number.
        adapter.setOnShowBankCardManagerDialogListener(bankCardNo -> onShowDialog(bankCardNo));
    }

    private void onShowDialog(String cardNo) {
        showVerifyDialog(cardNo);
    }

    private void showVerifyDialog(String cardNo) {
        // Each tap builds a new dialog; both listeners capture the card number that was tapped.
        dialog = new BankCardManagerDialog();
        dialog.setMainCardListener(() -> onSetMainConfirmed(cardNo))
                .setDeleteCardListener(() -> showPwdDialog(cardNo))
                .show(getSupportFragmentManager(), "BankCardManagerDialog");
    }

    private void onSetMainConfirmed(String cardNo) {
        presenter.setMainCard(cardNo);
    }

    private void showPwdDialog(String cardNo){
        // This local PwdDialog shadows the dialog field, which keeps pointing at the
        // BankCardManagerDialog.
        PwdDialog dialog=new PwdDialog(this);
        // The forgot-password link leaves the PwdDialog open; only a submitted password dismisses
        // it.
        dialog.setOnClickListener(()->goForgetPassword())
                .show(password -> submitPassword(dialog,cardNo,password),getSupportFragmentManager());
    }

    private void goForgetPassword() {
        Navigator.navigate(this,"/my/ForgetPasswordActivity");
    }

    private void submitPassword(PwdDialog dialog, String cardNo, String password) {
        // The dialog is closed before the delete request, so the password prompt does not stay
        // open while the request runs.
        dialog.dismiss();
        presenter.deleteBankCard(cardNo,password);
    }

}
