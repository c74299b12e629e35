/*
 * Binds a list of bank cards into rows, marks the main card, and puts an add-card button under the
 * last row. Each item carries its own row state: isShowBtn decides where the button appears, and
 * isMain decides the label suffix, the badge and whether the row is clickable. The constructor
 * flags the last item before the list reaches the base adapter. setMainCard and removeBankCard
 * reorder or shrink that list in place, reset the flags they pass, re-flag the last item and
 * redraw. Clicking a non-main row passes the card id to dialogListener, and the add button opens
 * the bind-card route.
 */
package com.prilevex.my.mvp.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.prilevex.commonsdk.base.DbActivity;
import com.prilevex.commonsdk.util.Navigator;
import com.prilevex.frameo.recyclerview.BaseViewHolder;
import com.prilevex.my.listener.SampleRvAdapter;
import com.prilevex.my.model.BankCardListBean.BankCardInfoBean;

import java.util.Iterator;
import java.util.List;

import static com.prilevex.my.R.id.*;

public class BankCardManagerRvAdapter extends SampleRvAdapter<BankCardInfoBean> {

    /**
     * Row clicks do nothing while this is null; it is set through
     * setOnShowBankCardManagerDialogListener.
     */
    public ShowDialogListener dialogListener;//设置主卡的点击处理
    DbActivity activity;

    public BankCardManagerRvAdapter(int layoutResId, @Nullable List<BankCardInfoBean> data, DbActivity context) {
        // The flag is set before super, so the base adapter receives a list whose last item
        // already shows the add button.
        super(layoutResId, markLastItemShowBtn(data));
        this.activity = context;
    }

    @Override
    protected void convertItem(BaseViewHolder holder, BankCardInfoBean bean) {
        // Only items whose isShowBtn is set show the add-button root; in every other row it is
        // collapsed with GONE.
        holder.getView(my_item_ac_bank_add_submit_root).setVisibility(bean.isShowBtn ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(bean.getBankIcon())) {
            Glide.with( activity)
                    .load(bean.getBankIcon())
                    .into((ImageView) holder.getView(my_item_bank_card_logo));
        }
        ((TextView) holder.getView(my_item_bank_card_name)).setText(String.format("%s%s", bean.getBankName(), bean.getIsMain() == 1 ? "(主卡)"
                : ""));
        ((TextView) holder.getView(my_item_bank_card_number)).setText(bean.getCardNo());
        // The watermark is loaded as a Bitmap and set as the view's background rather than its
        // image, which the anonymous ViewTarget does once the bitmap is ready.
        Glide.with(activity)
                .asBitmap()
                .load(bean.getBankIconBack())
                .into(new ViewTarget<ImageView, Bitmap>((ImageView) holder.getView(my_item_bank_card_water_mark)) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        showWaterMark(resource, transition);
                    }

                    public void showWaterMark(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        BitmapDrawable bd = new BitmapDrawable(resource);
                        ((ImageView) holder.getView(my_item_bank_card_water_mark)).setBackground(bd);
                    }
                });
        holder.getView(my_item_bank_card_is_main).setVisibility(bean.getIsMain() == 1 ? View.VISIBLE :
                View.GONE);
        holder.getView(my_bank_card_manager_function).setVisibility(bean.getIsMain() == 1 ? View.GONE :
                View.VISIBLE);
        // Main-card rows have their click listener cleared because holders are reused; otherwise a
        // holder last bound to a non-main card would keep opening the dialog.
        if (bean.getIsMain() != 1) {

            bindSelectListener(holder.getView(my_item_bank_card_rl_root), bean.getBankId() + "");
        } else {
            holder.getView(my_item_bank_card_rl_root).setOnClickListener(null);
        }
        bindBindCardListener(holder.getView(my_item_ac_bank_add_submit));
    }

    /**
     * 底部追加一个添加按钮
     */
    private static List<BankCardInfoBean> markLastItemShowBtn(List<BankCardInfoBean> data) {
        // Sets the flag on the last item of the same list and returns that list; an empty list
        // comes back unchanged. Earlier flags are not cleared here, so callers reset them first.
        if (data.size() >= 1) {
            data.get(data.size() - 1).isShowBtn = true;
        }
        return data;
    }

    private void bindSelectListener(View view, String id) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogListener != null) {
                    dialogListener.showDialog(id);   //显示弹框
                }
            }
        });
    }

    private void bindBindCardListener(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {  //跳转到绑卡 仅绑卡
                Bundle bundle = new Bundle();
                bundle.putBoolean("onlyBindCard", true);
                Navigator.navigate(activity, "/certification/BindCardActivity",
                        bundle);
            }
        });
    }

    /**
     * Releases the activity reference that convertItem and the add-button click pass to Glide and
     * Navigator.
     */
    public void clearActivity() {
        if (activity != null) {
            activity = null;
        }
    }

    /**
     * Example: ids 3, 5, 7 with id "7" give the order 7, 3, 5, with 7 as the main card, 3 and 5 as
     * non-main, and the button on 5. If no id matches, every card becomes non-main and the order
     * stays the same.
     */
    public void setMainCard(String id) {   //设置某个为主卡，并重新刷新RV
        final List<BankCardInfoBean> data = getData();
        BankCardInfoBean temp = null;
        Iterator<BankCardInfoBean> iterator = data.iterator();
        while (iterator.hasNext()) {
            final BankCardInfoBean next = iterator.next();
            next.isShowBtn = false;
            if (String.valueOf(next.getBankId()).equals(id)) {
                next.setIsMain(1);
                // Removing through the iterator keeps the loop valid; the card is put back at
                // index 0 after the loop.
                iterator.remove();
                temp = next;
            } else {
                next.setIsMain(0);
            }
        }
        if (temp != null) {
            data.add(0, temp);
        }
        markLastItemShowBtn(data);   //设置主卡并发生置顶变化时，让最后一个的底部按钮显示
        notifyDataSetChanged();
    }

    public void removeBankCard(String id) {   //移除某张银行卡，并重新刷新RV
        final List<BankCardInfoBean> data = getData();
        Iterator<BankCardInfoBean> iterator = data.iterator();
        while (iterator.hasNext()) {
            final BankCardInfoBean next = iterator.next();
            next.isShowBtn = false;
            // The loop stops at the first match, so flags after it are not reset; only the last
            // item could carry one, and it is re-flagged below. Example: removing "5" from 3, 5, 7
            // leaves 3, 7 with the button on 7.
            if (String.valueOf(next.getBankId()).equals(id)) {
                iterator.remove();
                break;
            }
        }
        markLastItemShowBtn(data);
        notifyDataSetChanged();
    }

    public void setOnShowBankCardManagerDialogListener(ShowDialogListener showDialogListener) {
        this.dialogListener = showDialogListener;
    }

    public interface ShowDialogListener {  //银行卡点击弹框回调
        void showDialog(String bankCardId);
    }

}
