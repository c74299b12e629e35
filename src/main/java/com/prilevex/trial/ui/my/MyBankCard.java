/*
 * Lists the user's bank cards and lets the user add one, set a default, or delete one behind a
 * payment password. When the screen is opened with a non-empty "type" extra, the user can also
 * pick a card and return it to the caller. The presenter loads the list in initData and hands it
 * to showBankCards, which refills the bankCards list the adapter displays. Set-default and delete
 * results come back through onSetDefaultResult and onDeleteResult, and on code 1000 both reload
 * the list. A BankCardEvent on the RxBus also triggers a reload.
 */
package com.prilevex.trial.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilevex.frameo.recyclerview.BaseQuickAdapter;
import com.prilevex.duobei.R;
import com.prilevex.trial.bas.AuditBaseActivity;
import com.prilevex.trial.model.MyBankCardListBean;
import com.prilevex.trial.mvp.bus.RxBus;
import com.prilevex.trial.mvp.subscriber.BusSubscriber;
import com.prilevex.trial.mvp.router.ActivityNavigator;
import com.prilevex.trial.rxbus.BankCardEvent;
import com.prilevex.trial.ui.my.adapter.MyBankCardAdapter;
import com.prilevex.trial.ui.my.presenter.MyBankCardPresenter;
import com.prilevex.trial.view.PayPasswordView;
import com.prilevex.trial.widget.dialog.BankCardDialog;

import java.util.ArrayList;

public class MyBankCard extends AuditBaseActivity {
    MyBankCardAdapter adapter;
    private View emptyView;
    BottomSheetDialog payDialog;
    @BindView(R.id.back_left)
    ImageView backLeft;
    @BindView(com.prilevex.trial.R.id.rv)
    RecyclerView rv;
    @BindView(com.prilevex.trial.R.id.iv_default)
    ImageView ivDefault;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(com.prilevex.trial.R.id.tv_add)
    TextView tvadd;
    private String type;
    /**
     * Passed to the adapter at creation and afterwards only cleared and refilled, never replaced
     * with a new list.
     */
    ArrayList<MyBankCardListBean.BankCardListBean> bankCards = new ArrayList<>();

    @Override
    public Object createPresenter() {
        return newPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((MyBankCardPresenter) getPresenter()).loadBankCardList();
        // A non-empty "type" marks picking mode, in which tapping a card's ck_wb view returns that
        // card to the caller.
        type = getIntent().getStringExtra("type");
        initRecyclerView();
    }

    private void initRecyclerView() {
        rv.setLayoutManager(new LinearLayoutManager(this));

        // The adapter and its empty page are created only once; on later calls the existing
        // adapter is just reattached.
        if (adapter == null) {
            adapter = new MyBankCardAdapter(0, bankCards);
            rv.setAdapter(adapter);
            // Inflated with the list's parent for layout parameters but not attached to it
            // (false).
            emptyView = getLayoutInflater().inflate(com.prilevex.trial.R.layout.my_default_page, (ViewGroup) rv.getParent(), false);
            adapter.setEmptyView(emptyView);
        } else {
            rv.setAdapter(adapter);
        }
        tvadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.with(MyBankCard.this).to(AddBankCardActivity.class).launch();
            }
        });

    }

    public void showBankCards(MyBankCardListBean listBean) {
        bankCards.clear();
        bankCards.addAll(listBean.getBankCardList());
        adapter.notifyDataSetChanged();
        // The listener is set again on each load and reads positions from this listBean, whose
        // card list matches what was just copied into bankCards.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                if (viewId == com.prilevex.trial.R.id.imageView3) {
                    showBankCardDialog(((MyBankCardListBean.BankCardListBean) listBean.getBankCardList().get(position)).getRid());
                } else if (viewId == com.prilevex.trial.R.id.ck_wb && !TextUtils.isEmpty(type)) {
                    Intent intent = new Intent();
                    intent.putExtra("name", ((MyBankCardListBean.BankCardListBean) listBean.getBankCardList().get(position)).getBankName());
                    intent.putExtra("cardId", String.valueOf(((MyBankCardListBean.BankCardListBean) listBean.getBankCardList().get(position)).getRid()));
                    // In picking mode the chosen card's bank name and rid go back with result code
                    // 4, the rid as a string, e.g. rid 12 is sent as cardId "12".
                    setResult(4, intent);
                    finish();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return com.prilevex.trial.R.layout.activity_my_bank_card;
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // Any BankCardEvent reloads the list from the presenter, whatever the event carries.
        RxBus.getInstance().subscribe(this, new BusSubscriber.Callback<BankCardEvent>() {
            @Override
            public void onEvent(BankCardEvent event) {
                ((MyBankCardPresenter) getPresenter()).loadBankCardList();
            }
        });
    }

    public MyBankCardPresenter newPresenter() {
        return new MyBankCardPresenter();
    }

    @OnClick({com.prilevex.trial.R.id.back_left, com.prilevex.trial.R.id.btn_add})
    public void onViewClicked(View view) {
        if (view.getId() == com.prilevex.trial.R.id.back_left) {
            finish();
        } else if (view.getId() == com.prilevex.trial.R.id.btn_add) {
            ActivityNavigator.with(this).to(AddBankCardActivity.class).launch();
        }
    }

    public void showBankCardDialog(int bankCardId){
        BankCardDialog dialog = new BankCardDialog(new BankCardDialog.onSelectedListenter() {
            @Override
            public void onSelect(int type) {
                // Choice 1 sets the card as default at once. Choice 2 first asks for the payment
                // password, and only its confirmation sends the delete.
                if (type == 1){
                    //设置为默认
                    ((MyBankCardPresenter) getPresenter()).setDefaultBankCard(String.valueOf(bankCardId));
                }else if (type == 2){
                    //删除
                    showPayPasswordDialog(bankCardId);
                }
            }
        });
        if (!dialog.isAdded())
            dialog.show(getSupportFragmentManager(),"uploadDialog");
    }

    private void showPayPasswordDialog(int bankCardId) {
        PayPasswordView view1 = new PayPasswordView(this);
        // Kept in a field so onDeleteResult can close it once the delete succeeds. Touching
        // outside does not dismiss it; only the close callback does.
        payDialog = new BottomSheetDialog(this);
        payDialog.setContentView(view1);
        payDialog.setCanceledOnTouchOutside(false);
        payDialog.show();
        view1.setListener(new PayPasswordView.onSureBackListener() {
            @Override
            public void onSure(String psw) {
                //调用删除银行卡
                ((MyBankCardPresenter) getPresenter()).deleteBankCard(String.valueOf(bankCardId), psw);
            }

            @Override
            public void onGbi() {
                payDialog.dismiss();
            }
        });

    }

    public void onDeleteResult(int code, String msg) {
        // Success reloads the list, then closes the password sheet. On failure the sheet stays
        // open and the server message is shown.
        if (code==1000){
            ((MyBankCardPresenter) getPresenter()).loadBankCardList();
            getToastView().showToast("删除成功");
            payDialog.dismiss();
        }else {
            getToastView().showToast(msg);
        }
    }

    public void onSetDefaultResult(int code, String msg) {
        // Uses the same code 1000 check as deletion; success reloads the list so the new default
        // shows up.
        if (code==1000){
            ((MyBankCardPresenter) getPresenter()).loadBankCardList();
            getToastView().showToast("设定成功");
        }else {
            getToastView().showToast(msg);
        }
    }
}
