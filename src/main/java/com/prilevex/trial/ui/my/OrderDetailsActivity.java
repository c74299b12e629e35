/*
 * Shows one order or one return on a single screen. initData reads the "orderId" and "title"
 * extras and asks OrderDetailsPresenter for either a refund detail or an order detail. The
 * matching show method then fills the views. Those views are the ButterKnife fields assigned by
 * OrderDetailsActivity_ViewBinding. Both show methods write to the shared goods, address, amount
 * and order-number views, so whichever runs last sets what the user sees. Each also wires the copy
 * button to the order number it was given.
 */
package com.prilevex.trial.ui.my;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.prilevex.trial.R;
import com.prilevex.trial.bas.AuditBaseActivity;
import com.prilevex.trial.model.OrderDetailsBean;
import com.prilevex.trial.model.RefundDetailBean;
import com.prilevex.trial.mvp.imageloader.ImageLoader;
import com.prilevex.trial.mvp.imageloader.ImageOptions;
import com.prilevex.trial.ui.my.presenter.OrderDetailsPresenter;
import com.prilevex.trial.util.DeviceInfo;
import com.prilevex.trial.util.TimeFormatter;

public class OrderDetailsActivity extends AuditBaseActivity {
    private String orderId;
    private String title;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_close)
    TextView toolbarClose;
    @BindView(R.id.toolbar_action_text)
    TextView toolbarActionText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_state)
    RelativeLayout rlState;
    @BindView(R.id.ll_address)
    LinearLayout lladdress;
    @BindView(R.id.ll_bottom_cd)
    LinearLayout llbottom_cd;
    @BindView(R.id.ll_chengj)
    LinearLayout llChengj;
    @BindView(R.id.ll_fah)
    LinearLayout llFah;
    @BindView(R.id.ll_kd)
    LinearLayout llKd;
    @BindView(R.id.ll_logistics)
    LinearLayout llLogistics;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.img_xq)
    ImageView imgXq;
    @BindView(R.id.tv_consignee)
    TextView tvConsignee;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.img_goodsIcon)
    ImageView imgGoodsIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_propertyValueNames)
    TextView tvPropertyValueNames;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_totalAmount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_preferential)
    TextView tvPreferential;
    @BindView(R.id.tv_actualAmount)
    TextView tvActualAmount;
    @BindView(R.id.tv_orderNo)
    TextView tvOrderNo;
    @BindView(R.id.tv_fz)
    TextView tvFz;
    @BindView(R.id.tv_gmtCreate)
    TextView tvGmtCreate;
    @BindView(R.id.textView13)
    TextView textView13;
    @BindView(R.id.tv_reason)
    TextView tvreason;

    /**
     * Builds the presenter for this screen. initData casts getPresenter() to
     * OrderDetailsPresenter, so this must keep returning that type.
     */
    public Object newPresenter() {
        return createPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    public void initData(Bundle state) {

        initToolbar();
        // Both extras come from the launching Intent and are read once. orderId is passed to the
        // presenter unchanged, even when it is null.
        orderId = getIntent().getStringExtra("orderId");
        title = getIntent().getStringExtra("title");
        // The title extra picks the request: only the exact string "退货" loads a refund detail, and
        // any other title loads an order detail. A missing title extra makes this equals call
        // throw NullPointerException, so callers must always supply it.
        if (title.equals("退货")) {
            ((OrderDetailsPresenter) getPresenter()).loadRefundDetail(orderId);
        } else {
            ((OrderDetailsPresenter) getPresenter()).loadOrderDetail(orderId);
        }
    }
    private void initToolbar() {

        // The toolbar title is fixed and does not depend on the title extra, and the back arrow
        // just finishes the activity.
        toolbarTitle.setText("订单详情");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Fills the screen from a refund response. The detail arrow is shown and the bottom bar hidden
     * before the null check, so even an empty response changes those two views. When getData() is
     * null, nothing else is written and the layout defaults stay.
     */
    public void showRefundDetail(final RefundDetailBean refundDetail) {


        imgXq.setVisibility(View.VISIBLE);
        llbottom_cd.setVisibility(View.GONE);
        imgXq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        if (refundDetail.getData() != null) {
            // Maps the refund status to a header background. -1 uses the rejected image, 0 and 2
            // share the in-progress image, and 1 and 3 share the success image. Any other value
            // leaves the background as the layout set it.
            switch (refundDetail.getData().getRid()) {
                case -1://拒绝
                    rlState.setBackgroundDrawable(getDrawable(R.mipmap.ic_dd_rejected));
                    break;
                case 0://处理中
                    rlState.setBackgroundDrawable(getDrawable(R.mipmap.ic_dd_refund_of));
                    break;
                case 1://成功
                    rlState.setBackgroundDrawable(getDrawable(R.mipmap.ic_dd_cg));
                    break;
                case 2:
                    rlState.setBackgroundDrawable(getDrawable(R.mipmap.ic_dd_refund_of));
                    break;
                case 3:
                    rlState.setBackgroundDrawable(getDrawable(R.mipmap.ic_dd_cg));
                    break;
                default:
                    break;
            }
            // The goods block is optional; with no goods info, the icon, title, properties and
            // count keep their layout defaults.
            if (refundDetail.getData().getGoodsInfo() != null) {
                ImageLoader.getInstance().loadImage(imgGoodsIcon, refundDetail.getData().getGoodsInfo().getGoodsIcon(), new ImageOptions.ImagePlaceholder(Color.WHITE, R.mipmap.dialog_loading_img));
                tvTitle.setText(refundDetail.getData().getGoodsInfo().getTitle());
                tvPropertyValueNames.setText(refundDetail.getData().getGoodsInfo().getPropertyValueNames());
                // The count is prefixed with "x", so a count of 2 shows "x2".
                tvNum.setText("x" + refundDetail.getData().getGoodsInfo().getCount());
            }
            tvMobile.setText(refundDetail.getData().getMobile());
            tvAddress.setText(refundDetail.getData().getAddress());
            tvConsignee.setText(refundDetail.getData().getConsignee());
            // Total and actual amount both show the refund amount, joined to the currency sign
            // without formatting. An amount of 19.9 shows "￥19.9" in both views. The preferential
            // view is not set on this path.
            tvTotalAmount.setText("￥" + refundDetail.getData().getAmount());
            tvActualAmount.setText("￥" + refundDetail.getData().getAmount());
            tvreason.setText(refundDetail.getData().getReason());
            tvOrderNo.setText(refundDetail.getData().getOrderNo());
            // TimeFormatter turns the server creation timestamp into display text.
            tvGmtCreate.setText(TimeFormatter.formatTimestamp(refundDetail.getData().getGmtCreate()));
            // The listener captures refundDetail, so a tap copies the order number from this
            // response even if a later call replaces the views.
            tvFz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeviceInfo.copyToClipboard(OrderDetailsActivity.this, refundDetail.getData().getOrderNo());

                }
            });
        }
    }

    /**
     * Fills the screen from an order response. A null bean leaves the screen untouched, but
     * getOrderInfo() and its goods list are dereferenced without checks, so both must be non-null.
     */
    public void showOrderDetail(final OrderDetailsBean orderDetail) {
        if (orderDetail != null) {
            // Only statuses 0, 3 and 4 set the state text: 0 shows awaiting payment, 3 awaiting
            // shipment and 4 awaiting receipt. Any other status keeps whatever tvState already
            // holds.
            switch (orderDetail.getOrderInfo().getStatus()) {
                case 0://待付款
                    tvState.setText("待付款…");
                    break;
                case 3:
                    //已付款
                    tvState.setText("待发货…");
                    break;
                case 4://已发货
                    tvState.setText("待收货…");
                    break;
            }
            tvConsignee.setText(orderDetail.getOrderInfo().getConsignee());
            tvMobile.setText(orderDetail.getOrderInfo().getMobile());
            tvTotalAmount.setText("￥" + orderDetail.getOrderInfo().getTotalAmount());
            tvOrderNo.setText(orderDetail.getOrderInfo().getOrderNo());
            tvGmtCreate.setText(TimeFormatter.formatTimestamp(orderDetail.getOrderInfo().getGmtCreate()));
            tvAddress.setText(orderDetail.getOrderInfo().getAddress());
            // The discount is always shown as zero on this path, whatever the order carries.
            tvPreferential.setText("￥0.00");
            // Only the first goods entry is shown. An empty list leaves the goods views and the
            // actual amount at their layout defaults. A list of three items still shows only item
            // 0's icon, title, "x"+num and actual amount.
            if (orderDetail.getOrderInfo().getGoodsList().size() != 0) {
                ImageLoader.getInstance().loadImage(imgGoodsIcon, orderDetail.getOrderInfo().getGoodsList().get(0).getGoodsIcon(), new ImageOptions.ImagePlaceholder(Color.WHITE, R.mipmap.dialog_loading_img));
                tvTitle.setText(orderDetail.getOrderInfo().getGoodsList().get(0).getTitle());
                tvPropertyValueNames.setText(orderDetail.getOrderInfo().getGoodsList().get(0).getPropertyValueNames());
                tvNum.setText("x" + orderDetail.getOrderInfo().getGoodsList().get(0).getNum());
                tvActualAmount.setText("￥" + orderDetail.getOrderInfo().getGoodsList().get(0).getActualAmount());
            }
            // Copies the order number of the order passed in, captured when this method ran.
            tvFz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeviceInfo.copyToClipboard(OrderDetailsActivity.this, orderDetail.getOrderInfo().getOrderNo());
                }
            });
        }
    }

    public OrderDetailsPresenter createPresenter() {
        return new OrderDetailsPresenter();
    }
}
