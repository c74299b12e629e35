/*
 * Lists the user's bank cards from BankCardListPresenter and returns the tapped card to the
 * calling screen. initData sets up the toolbar and asks the presenter for the list. Each call to
 * onCardListLoaded builds a fresh layout manager and adapter from the given data. Tapping a row
 * puts that card's bankName and bankCode in the result intent and finishes.
 */
package com.prilevex.trial.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.prilevex.frameo.recyclerview.BaseQuickAdapter;
import com.prilevex.trial.R;
import com.prilevex.trial.adapter.BankCardListAdapter;
import com.prilevex.trial.bas.AuditBaseActivity;
import com.prilevex.trial.model.CardListBean;
import com.prilevex.trial.ui.my.presenter.BankCardListPresenter;

public class BankCardListActivity extends AuditBaseActivity {

    @BindView(R.id.rv_card_list)
    RecyclerView rvCardList;
    /**
     * Created anew in onCardListLoaded, so it is null until the first list arrives.
     */
    private BankCardListAdapter cardAdapter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_action_text)
    TextView toolbarActionText;
    @BindView(R.id.toolbar_close)
    TextView toolbarClose;

    @Override
    public Object createPresenter() {
        return newCardListPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initToolbar();
        ((BankCardListPresenter) getPresenter()).loadBankList();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_card_list;
    }

    private void initToolbar() {
        toolbarTitle.setText("银行卡列表");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void onCardListLoaded(CardListBean cardList) {
        // A grid with one span lays the cards out one per row.
        rvCardList.setLayoutManager(new GridLayoutManager(this, 1));
        cardAdapter = new BankCardListAdapter(R.layout.item_card_list, cardList.getBankList(), BankCardListActivity.this);
        rvCardList.setAdapter(cardAdapter);
        cardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent();
                // The position indexes the same list the adapter was built from, so the extras
                // match the tapped row.
                intent.putExtra("bankName",cardList.getBankList().get(position).getBankName());
                intent.putExtra("bankCode",cardList.getBankList().get(position).getBankCode());
                // The result code is 1, not RESULT_OK, so the calling screen has to check for 1 to
                // read bankName and bankCode.
                setResult(1,intent);
                finish();
            }
        });
    }

    public BankCardListPresenter newCardListPresenter() {
        return new BankCardListPresenter();
    }
}
