/*
 * Shows the user's push messages in a list, or an empty-state image and text when there are none.
 * inject wires in the presenter through a Dagger component. initData then asks the presenter to
 * load messages and attaches an adapter that starts with no data. The presenter reports the result
 * through showPushMsg, which either fills the adapter or swaps the list for the empty-state views.
 * The generated binding class sets the four view fields.
 */
package com.prilevex.money.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prilevex.commonres.view.CustomTitle;
import com.prilevex.commonsdk.base.DbActivity;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.money.R;
import com.prilevex.money.R2;
import com.prilevex.money.mvp.contract.PushMsgContract;
import com.prilevex.money.mvp.adapter.MsgCenterAdapter;
import com.prilevex.money.mvp.bean.AppPushMsgBean;
import com.prilevex.money.mvp.component.DaggerMsgCenterComponent;
import com.prilevex.money.mvp.presenter.MsgCenterPresenter;

/**
 * 消息中心
 */
@Route(path = "/money/MsgCenterActivity")
public class MsgCenterActivity extends DbActivity<MsgCenterPresenter> implements PushMsgContract.View2 {


    @BindView(R2.id.title)
    CustomTitle title;
    @BindView(R2.id.rv_msg)
    RecyclerView rvMsg;
    @BindView(R2.id.iv)
    ImageView iv;
    @BindView(R2.id.tv)
    TextView tv;
    /**
     * Created in initData with no data. Its contents are replaced as a whole by each showPushMsg
     * call.
     */
    private MsgCenterAdapter adapter;

    @Override
    public void inject(@NonNull AppComponent appComponent) {
        DaggerMsgCenterComponent
                .builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.money_activity_msg_center;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        presenter.loadMessages();
        // Starts empty. Rows appear only once showPushMsg hands over a non-empty list.
        adapter = new MsgCenterAdapter(0,null);
        rvMsg.setLayoutManager(new LinearLayoutManager(this));
        rvMsg.setAdapter(adapter);
    }

    @Override
    public void showMessage2(@NonNull String message) {
    }

    @Override
    public void showPushMsg(AppPushMsgBean data) {
        // A list of size 0 hides the list and shows the image and text. Any other size, for
        // example 3 items, replaces the adapter data with those 3 rows and hides the empty-state
        // views.
        if (data.getPushList().size()>0){
            adapter.setNewData(data.getPushList());
            rvMsg.setVisibility(View.VISIBLE);
            iv.setVisibility(View.GONE);
            tv.setVisibility(View.GONE);
        }else{
            rvMsg.setVisibility(View.GONE);
            iv.setVisibility(View.VISIBLE);
            tv.setVisibility(View.VISIBLE);
        }
    }
}
