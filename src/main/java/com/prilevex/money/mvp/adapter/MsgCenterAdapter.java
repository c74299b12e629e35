/*
 * Binds push message rows with title, formatted date and content. A null title falls back to 系统消息,
 * while an empty title is shown as it is.
 */
package com.prilevex.money.mvp.adapter;

import android.support.annotation.Nullable;

import com.prilevex.frameo.recyclerview.BaseQuickAdapter;
import com.prilevex.frameo.recyclerview.BaseViewHolder;
import com.prilevex.money.R;
import com.prilevex.money.util.TextFormatter;
import com.prilevex.money.mvp.bean.AppPushMsgBean;

import java.util.List;

public class MsgCenterAdapter extends BaseQuickAdapter<AppPushMsgBean.PushListBean, BaseViewHolder> {


    public MsgCenterAdapter(int layoutResId, @Nullable List<AppPushMsgBean.PushListBean> data) {
        super(R.layout.money_msg_center_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppPushMsgBean.PushListBean item) {
        bindMessage(helper, item);
    }

    protected void bindMessage(BaseViewHolder helper, AppPushMsgBean.PushListBean item) {
        helper.setText(R.id.title, item.getTitle() == null ? "系统消息" : item.getTitle());
        // The add time is passed through TextFormatter.formatDate, so the row shows the formatted
        // form rather than the stored value.
        helper.setText(R.id.date, TextFormatter.formatDate(item.getAddTime()));
        helper.setText(R.id.content, item.getContent());
    }
}
