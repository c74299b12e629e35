/*
 * Shows the shopping cart. initData wires the toolbar and buttons, then asks the presenter to load
 * the cart, and the list comes back through setCartData, which builds a ShopCartAdapter or shows
 * the empty view. The toolbar action text switches between normal mode and edit mode, recorded as
 * an Integer tag on that view. Edit mode shows the delete bar, and normal mode shows the checkout
 * bar. Delete, collection and checkout clicks are passed to the adapter, which holds the selection
 * and is given the total text and both select-all checkboxes.
 */
package com.prilevex.trial.ui.home.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.prilevex.duobei.R;
import com.prilevex.trial.adapter.ShopCartAdapter;
import com.prilevex.trial.bas.AuditBaseActivity;
import com.prilevex.trial.model.GoodsCartBean;
import com.prilevex.trial.ui.home.presenter.ShoppingCartPresenter;

import java.util.List;

public class ShoppingCartActivity extends AuditBaseActivity implements View.OnClickListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_sm1)
    TextView tvSm1;
    @BindView(R.id.tv_sm2)
    TextView tvSm2;
    @BindView(R.id.ll_empty_cart_tobuy)
    LinearLayout llEmptyCartTobuy;
    @BindView(R.id.ll_empty_shopcart)
    LinearLayout llEmptyShopcart;
    @BindView(R.id.checkbox_all)
    CheckBox checkboxAll;
    @BindView(R.id.tv_shopcart_total)
    TextView tvShopcartTotal;
    @BindView(R.id.btn_check_out)
    Button btnCheckOut;
    @BindView(R.id.ll_check_all)
    LinearLayout llCheckAll;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.btn_collection)
    Button btnCollection;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_close)
    TextView toolbarClose;
    @BindView(R.id.toolbar_action_text)
    TextView toolbarActionText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fl_dibu)
    FrameLayout flDibu;
    /**
     * Null until setCartData receives a non-empty list, yet every edit-mode and button handler
     * dereferences it.
     */
    private ShopCartAdapter cartAdapter;

    @Override
    public Object createPresenter() {
        return newPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViews();
        ((ShoppingCartPresenter) getPresenter()).loadShoppingCart();
    }

    @Override
    public int getLayoutId() {
        return com.prilevex.trial.R.layout.activity_shopping_cart;
    }

    private void initViews() {
        toolbarTitle.setText("购物车");
        toolbarActionText.setText("编辑");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 使用 tag 记录模式：0=正常模式，1=编辑模式
        toolbarActionText.setTag(0);
        toolbarActionText.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
        btnCollection.setOnClickListener(this);
        btnCheckOut.setOnClickListener(this);
        llEmptyCartTobuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Returning to normal mode reselects every item and swaps the delete bar for the checkout bar.
     * It then recomputes the total so it reflects the full selection.
     */
    private void exitEditMode() {
        toolbarActionText.setText("编辑");
        toolbarActionText.setTag(0);
        cartAdapter.selectAll(true);
        llDelete.setVisibility(View.GONE);
        llCheckAll.setVisibility(View.VISIBLE);
        cartAdapter.updateTotalPrice();
    }

    /**
     * Edit mode starts with nothing selected, so both select-all boxes are unchecked here before
     * the delete bar replaces the checkout bar. The total is then recomputed for the empty
     * selection.
     */
    private void enterEditMode() {
        toolbarActionText.setText("完成");
        toolbarActionText.setTag(1);
        cartAdapter.selectAll(false);
        cbAll.setChecked(false);
        checkboxAll.setChecked(false);
        llDelete.setVisibility(View.VISIBLE);
        llCheckAll.setVisibility(View.GONE);
        cartAdapter.updateTotalPrice();
    }


    /**
     * Null and empty lists both show the empty view and hide both bottom bars. A non-empty list
     * replaces any previous adapter with a fresh one bound to the total text and the two
     * select-all boxes.
     */
    public void setCartData(List<GoodsCartBean.DataBean> dataBeans) {
        if (dataBeans != null && dataBeans.size() > 0) {
            toolbarActionText.setVisibility(View.VISIBLE);
            llEmptyShopcart.setVisibility(View.GONE);
            cartAdapter = new ShopCartAdapter(this, dataBeans, tvShopcartTotal, checkboxAll, cbAll);
            recyclerview.setLayoutManager(new LinearLayoutManager(this));
            recyclerview.setAdapter(cartAdapter);
        } else {
            llEmptyShopcart.setVisibility(View.VISIBLE);
            llCheckAll.setVisibility(View.GONE);
            llDelete.setVisibility(View.GONE);
        }
    }

    /**
     * 更新"购物车为空"视图的可见性
     */
    private void updateEmptyState() {
        // A null adapter counts as empty. The non-empty branch leaves the delete bar untouched, so
        // after a delete in edit mode it stays visible while the checkout bar stays hidden.
        if (cartAdapter == null || cartAdapter.getItemCount() <= 0) {
            toolbarActionText.setVisibility(View.GONE);
            llEmptyShopcart.setVisibility(View.VISIBLE);
            llCheckAll.setVisibility(View.GONE);
            llDelete.setVisibility(View.GONE);
        } else {
            toolbarActionText.setVisibility(View.VISIBLE);
            llEmptyShopcart.setVisibility(View.GONE);
            llCheckAll.setVisibility(View.GONE);
        }
    }

    public ShoppingCartPresenter newPresenter() {
        return new ShoppingCartPresenter();
    }

    @Override
    public void onClick(View v) {
        if (v == toolbarActionText) {
            // initViews sets the tag to 0 before any click, so this unboxing cast has a value. Any
            // value other than 0 is treated as edit mode.
            int mode = (int) toolbarActionText.getTag();
            if (mode == 0) {
                enterEditMode();
            } else {
                exitEditMode();
            }
        } else if (v == btnDelete) {
            // Order matters: items are removed first, then the total and the empty view are
            // refreshed from what remains, and last the select-all boxes are synced to the
            // remaining selection.
            cartAdapter.deleteSelectedItems();
            cartAdapter.updateTotalPrice();
            updateEmptyState();
            cartAdapter.syncSelectAllState();
        } else if (v == btnCollection) {
            // The adapter receives 1 for the collection button and 2 for checkout; what each code
            // does is decided there.
            cartAdapter.actOnSelectedItems(1);
        } else if (v == btnCheckOut) {
            cartAdapter.actOnSelectedItems(2);
        }
    }
}
