/*
 * Screen marked @Deprecated that shows a binding agreement line: initData builds an HTML string
 * with a plain lead-in followed by the protocol name in the main color, then sets it on the bound
 * TextView. Messages sent to showMessage2 are discarded.
 */
package com.prilevex.my.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prilevex.commonsdk.base.DbActivity;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.my.R;
import com.prilevex.my.R2;
import com.prilevex.my.mvp.component.DaggerBindBankCardComponent;
import com.prilevex.my.mvp.contract.BindBankCardContract;
import com.prilevex.my.mvp.presenter.BindBankCardPresenter;

@Deprecated
@Route(path = "/my/BindBankCardActivity")
public class BindBankCardActivity extends DbActivity<BindBankCardPresenter>
        implements BindBankCardContract.BindBankCardView {

    @BindView(R2.id.ac_bind_bank_card_tv_protocol)
    TextView mProtocol;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBindBankCardComponent // 如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.my_activity_bind_bank_card;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setProtocolText();
    }

    /**
     * Left empty, so any message the presenter sends to this view is not shown.
     */
    @Override
    public void showMessage2(@NonNull String message) {
    }

    private void setProtocolText() {
        // The first string is plain text and only the second is wrapped in a font tag; the color
        // comes from resources as an int and is put into the string through %s.
        String protocol = String.format("%s<font color='%s'>%s</font>",
                getResources().getString(R.string.my_ac_bind_bank_card_protocol_agree), getResources().getColor(R.color.public_main_color),
                getResources().getString(R.string.my_ac_bind_bank_card_protocol));
        // Html.fromHtml turns the markup into styled text, so the TextView shows the color rather
        // than the raw tags.
        mProtocol.setText(Html.fromHtml(protocol));
    }
}
