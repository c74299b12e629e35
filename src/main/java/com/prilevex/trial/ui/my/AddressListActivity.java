/*
 * Shows the user's saved addresses in a RecyclerView backed by addressList, which
 * AddressListPresenter fills through onAddressListLoaded. Tapping a row's controls sends a
 * set-default or delete request, and the result arrives in onOperationResult. On success that
 * method posts UpdateAddress, and the subscription in registerRxBus answers it, as it does the
 * event AddressActivity posts after saving, by clearing the list and asking the presenter again.
 * The list is therefore always refreshed from the presenter rather than edited in place. The
 * toolbar action, the empty-view button and the edit link each open AddressActivity.
 */
package com.prilevex.trial.ui.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.prilevex.frameo.recyclerview.BaseQuickAdapter;
import com.prilevex.trial.R;
import com.prilevex.trial.adapter.AddressListAdapter;
import com.prilevex.trial.bas.AuditBaseActivity;
import com.prilevex.trial.model.AddressListBean;
import com.prilevex.trial.mvp.bus.RxBus;
import com.prilevex.trial.mvp.router.ActivityNavigator;
import com.prilevex.trial.mvp.subscriber.BusSubscriber;
import com.prilevex.trial.rxbus.UpdateAddress;
import com.prilevex.trial.ui.my.presenter.AddressListPresenter;

import java.util.ArrayList;

public class AddressListActivity extends AuditBaseActivity {

    @BindView(R.id.rv_address_list)
    RecyclerView rvAddressList;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_action_text)
    TextView toolbarActionText;
    @BindView(R.id.toolbar_close)
    TextView toolbarClose;

    /**
     * Taken from the inflated empty view, not bound by ButterKnife.
     */
    Button addButton;
    private AddressListAdapter adapter;
    /**
     * The adapter is handed this same list, so each change here must be followed by
     * notifyDataSetChanged to show up.
     */
    ArrayList<AddressListBean.ListBean> addressList=new ArrayList<>();
    private View emptyView;


    @Override
    public Object createPresenter() {
        return newAddressListPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter is set up before the first load so it exists when onAddressListLoaded calls
        // notifyDataSetChanged.
        initToolbar();
        initAdapter();
        ((AddressListPresenter) getPresenter()).loadAddresses();
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // The list is cleared and the adapter notified before reloading; because
        // onAddressListLoaded appends, skipping the clear would show every address twice.
        RxBus.getInstance().subscribe(this, new BusSubscriber.Callback<UpdateAddress>() {
            @Override
            public void onEvent(UpdateAddress event) {
                addressList.clear();
                adapter.notifyDataSetChanged();
                ((AddressListPresenter) getPresenter()).loadAddresses();
            }
        });
    }

    /**
     * The adapter and empty view are created only once; a later call reattaches the existing
     * adapter. The empty view is inflated against the RecyclerView's parent for its layout params
     * but not attached, and the adapter shows it while the list is empty.
     */
    private void initAdapter() {
        rvAddressList.setLayoutManager(new LinearLayoutManager(AddressListActivity.this));
        if (adapter == null){
            adapter = new AddressListAdapter(R.layout.item_address_list, addressList, AddressListActivity.this);
            rvAddressList.setAdapter(adapter);
            emptyView = getLayoutInflater().inflate(R.layout.my_address_page, (ViewGroup) rvAddressList.getParent(), false);
            adapter.setEmptyView(emptyView);
        }else{
            rvAddressList.setAdapter(adapter);
        }
        addButton = emptyView.findViewById(R.id.btn_add);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.with(AddressListActivity.this).to(AddressActivity.class).launch();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    // Sends the tapped row's fields with flag "1" and action "update"; the row id
                    // is passed as a string.
                    case R.id.cb_dz:
                        ((AddressListPresenter) getPresenter()).updateAddress(
                                addressList.get(position).getCity(),
                                addressList.get(position).getConsignee(),
                                addressList.get(position).getConsigneeMobile(),
                                addressList.get(position).getDetailAddress(),
                                "1",
                                String.valueOf(addressList.get(position).getId()),
                                "update",
                                addressList.get(position).getProvince(),
                                addressList.get(position).getRegion()
                        );
                        break;
                    // Opens the add-address screen without passing the tapped row.
                    case R.id.tv_address_item_edit:
                        ActivityNavigator.with(AddressListActivity.this).to(AddressActivity.class).launch();
                        break;
                    // Sends the same row fields with action "delete"; the result comes back
                    // through onOperationResult.
                    case R.id.tv_address_item_delete:
                        ((AddressListPresenter) getPresenter()).updateAddress(
                                addressList.get(position).getCity(),
                                addressList.get(position).getConsignee(),
                                addressList.get(position).getConsigneeMobile(),
                                addressList.get(position).getDetailAddress(),
                                "1",
                                String.valueOf(addressList.get(position).getId()),
                                "delete",
                                addressList.get(position).getProvince(),
                                addressList.get(position).getRegion());
                        break;
                }
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_list;
    }

    private void initToolbar() {
        toolbarTitle.setText("地址管理");
        toolbarActionText.setVisibility(View.VISIBLE);
        toolbarActionText.setText("添加地址");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbarActionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.with(AddressListActivity.this).to(AddressActivity.class).launch();
            }
        });
    }

    /**
     * Appends rather than replaces, so callers clear addressList before asking for a reload.
     */
    public void onAddressListLoaded(AddressListBean addressBean) {
        addressList.addAll(addressBean.getList());
        adapter.notifyDataSetChanged();
    }

    /**
     * On code 1000 it shows the returned message, empties the list and posts UpdateAddress; this
     * activity's own subscription then notifies the adapter and reloads. Any other code shows a
     * fixed error toast and leaves the list as it is.
     */
    public void onOperationResult(int code, String msg) {
        if (code==1000){
            getToastView().showToast(msg);
            addressList.clear();
            RxBus.getInstance().post(new UpdateAddress());
        }else{
            getToastView().showToast("服务器异常！");
        }
    }

    public AddressListPresenter newAddressListPresenter() {
        return new AddressListPresenter();
    }

}
