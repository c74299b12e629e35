/*
 * Confirm-order screen. It gets the chosen items from the "order" extra and optional cart ids from
 * the "carId" extra, and asks ConfirmOrderPresenter for order details, sending the items as JSON.
 * showOrderInfo fills in the address, goods list and total, and keeps the address id that the
 * submit button needs. Submitting sends the address id, the comma-joined cart ids and the same
 * JSON to generateOrder. onOrderSubmitted then opens PaymentActivity with the order id and total.
 * An UpdateAddress event on RxBus reloads the details, so a changed address shows up.
 */
package com.prilevex.trial.ui.home.ui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.prilevex.trial.R;
import com.prilevex.trial.adapter.ConfirmOrderAdapter;
import com.prilevex.trial.bas.AuditBaseActivity;
import com.prilevex.trial.model.ConfirmOrderBean;
import com.prilevex.trial.model.OrderIdBean;
import com.prilevex.trial.model.entity.OrderInfo;
import com.prilevex.trial.model.entity.ShoppingId;
import com.prilevex.trial.mvp.bus.RxBus;
import com.prilevex.trial.mvp.log.LogUtils;
import com.prilevex.trial.mvp.router.ActivityNavigator;
import com.prilevex.trial.mvp.subscriber.BusSubscriber;
import com.prilevex.trial.rxbus.UpdateAddress;
import com.prilevex.trial.ui.home.presenter.ConfirmOrderPresenter;
import com.prilevex.trial.ui.my.AddressActivity;
import com.prilevex.trial.ui.my.AddressListActivity;
import com.prilevex.commonres.view.NoDoubleClickButton;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderActivity extends AuditBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_close)
    TextView toolbarClose;
    @BindView(R.id.toolbar_action_text)
    TextView toolbarActionText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_dh)
    TextView tvDh;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.goods_ammount)
    TextView goodsAmmount;
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;
    @BindView(R.id.tv_goods_total)
    TextView tvGoodsTotal;
    @BindView(R.id.btn_submit)
    NoDoubleClickButton btnSubmit;
    @BindView(R.id.rl_add_dz)
    LinearLayout rladddz;

    /**
     * Empty until showOrderInfo gets a response with an address. While it is empty, submit only
     * shows a toast and the address row opens the add-address screen. Nothing here clears it once
     * set.
     */
    private String addressId;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.order_amount_bottom)
    TextView orderAmountBottom;

    /**
     * Set from the last order-info response. It is sent as the "money" extra to PaymentActivity,
     * so it is still null if no response has arrived.
     */
    private String totalAmount;
    private ConfirmOrderAdapter goodsAdapter;
    private List<ConfirmOrderBean> confirmOrderBeans = new ArrayList<>();
    private List<OrderInfo> orderInfos;
    Gson gson;
    private List<ShoppingId> shoppingIds;
    /**
     * Stays "" when there is no "carId" extra, as when GoodsDetailsActivity starts this screen.
     * generateOrder then gets an empty cart-id string.
     */
    private String carIds = "";
    StringBuilder carIdsBuilder;

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initToolbar();
        // The unchecked casts rely on the sender putting these lists in as Serializable, as
        // GoodsDetailsActivity does with "order".
        orderInfos = (List<OrderInfo>) getIntent().getSerializableExtra("order");
        shoppingIds = (List<ShoppingId>) getIntent().getSerializableExtra("carId");
        // The same Gson instance turns orderInfos into the JSON sent by the initial load, by
        // submit, and by the RxBus reload.
        gson = new Gson();
        ((ConfirmOrderPresenter) getPresenter()).loadConfirmOrderInfo(gson.toJson(orderInfos));
        LogUtils.debug("TAG","id-----"+carIds);

        carIdsBuilder = new StringBuilder();

        // Joins the cart ids with commas and then drops the trailing comma. For example, ids 12
        // and 15 give "12,15," and then "12,15".
        if (shoppingIds != null) {
            for (int i = 0; i < shoppingIds.size(); i++) {
                carIdsBuilder.append(shoppingIds.get(i).getCarId() + ",");
            }

            carIds = carIdsBuilder.substring(0, carIdsBuilder.length() - 1);
        }
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)

            {
                 // Both empty-address branches show the same prompt to add an address. Only a
                 // non-empty addressId gets to generateOrder.
                 if (TextUtils.isEmpty(addressId) && shoppingIds != null) {

                     getToastView().showToast("请去添加地址");

                }else if(TextUtils.isEmpty(addressId) && shoppingIds == null){
                     getToastView().showToast("请去添加地址");

                 }

                else {
                    ((ConfirmOrderPresenter) getPresenter()).generateOrder(addressId, carIds, gson.toJson(orderInfos));
                }
            }
        });

        // Starting listener for the address row. It does nothing while addressId is empty and
        // opens the address list once an address is known. showOrderInfo replaces it when a
        // response has no address.
        rladddz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (TextUtils.isEmpty(addressId)) {

                } else {
                    ActivityNavigator.with(ConfirmOrderActivity.this).to(AddressListActivity.class).launch();

                }
            }
        });

    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();

        // Any UpdateAddress event asks the presenter again with the same order JSON. The event's
        // own data is not used.
        RxBus.getInstance().subscribe(this, new BusSubscriber.Callback<UpdateAddress>() {
            @Override
            public void onEvent(UpdateAddress bean) {
                ((ConfirmOrderPresenter) getPresenter()).loadConfirmOrderInfo(gson.toJson(orderInfos));

            }
        });
    }

    private void initToolbar() {
        toolbarTitle.setText("确定订单");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Fills the screen from one order-info response. The address block is set only when an address
     * is present, and the goods grid only when goods info is present.
     */
    public void showOrderInfo(final ConfirmOrderBean confirmOrderBean) {
        if (confirmOrderBeans != null) {

            if (confirmOrderBean.getAddress() != null) {
                tvDh.setVisibility(View.VISIBLE);
                tvName.setText("收货人:" + confirmOrderBean.getAddress().getConsignee());
                tvDh.setText(confirmOrderBean.getAddress().getConsigneeMobile() + "");
                tvAddress.setText("收货地址:" + confirmOrderBean.getAddress().getProvince() + confirmOrderBean.getAddress().getRegion() + confirmOrderBean.getAddress().getDetailAddress());
                // The server's address id is kept as a string, and it is the only thing that lets
                // submit go ahead.
                addressId = String.valueOf(confirmOrderBean.getAddress().getId());

            } else {
                // Replaces the listener set in initData, so the row leads to adding a new address
                // until one is set, and to the address list after that.
                rladddz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (TextUtils.isEmpty(addressId)) {
                            ActivityNavigator.with(ConfirmOrderActivity.this).to(AddressActivity.class).launch();
                        } else {
                            ActivityNavigator.with(ConfirmOrderActivity.this).to(AddressListActivity.class).launch();
                        }

                    }
                });
            }
            if (confirmOrderBean.getGoodsInfo() != null) {

                // A one-column grid, so the goods list shows as a single vertical list.
                recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
                goodsAdapter = new ConfirmOrderAdapter(R.layout.item_confirmorder, confirmOrderBean.getGoodsInfo(), this);
                recyclerView.setAdapter(goodsAdapter);
            }

            totalAmount = String.valueOf(confirmOrderBean.getTotalAmount());
            goodsAmmount.setText("￥" + totalAmount);
            // Counts list entries, not quantities. Two entries give "共2件商品" ("2 items in total"),
            // and a null list gives 0.
            tvGoodsTotal.setText("共" + (confirmOrderBean.getGoodsInfo() != null ? confirmOrderBean.getGoodsInfo().size() : 0) + "件商品");
            tvOrderAmount.setText("￥" + totalAmount);

        }
    }


    /**
     * A non-null orderId means success. It passes the order id and the stored totalAmount to
     * PaymentActivity. Otherwise the presenter's message is shown as a toast.
     */
    public void onOrderSubmitted(OrderIdBean orderId, String message) {


        if (orderId != null) {
            ActivityNavigator.with(this)
                    .putString("orderId", String.valueOf(orderId.getOrderId()))
                    .putString("money", totalAmount)
                    .to(PaymentActivity.class).launch();
        } else {
            getToastView().showToast(message);

        }


    }

    @Override
    public Object createPresenter() {
        return newPresenter();
    }

    /**
     * getPresenter is cast to ConfirmOrderPresenter in several places, which holds only because
     * this returns that type.
     */
    public ConfirmOrderPresenter newPresenter() {
        return new ConfirmOrderPresenter();
    }


}
