/*
 * Shows a list of relationship labels and returns the one the user taps to the calling activity.
 * initData reads the earlier choice from the launching intent's "selected" extra, then asks the
 * presenter to load the list. The presenter answers through showRelationShips, which marks the
 * matching entry and binds the list to the RecyclerView. A tap sends the chosen RelationShipBean
 * back with RESULT_OK and finishes the activity. selectedId is the only state kept between these
 * calls.
 */
package com.prilevex.certification.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prilevex.certification.R;
import com.prilevex.certification.model.RelationShipBean;
import com.prilevex.certification.model.RelationShipList;
import com.prilevex.certification.mvp.contract.RelationShipContract;
import com.prilevex.certification.mvp.component.DaggerRelationShipComponent;
import com.prilevex.certification.mvp.presenter.RelationShipPresenter;
import com.prilevex.certification.mvp.ui.adapter.RelationShipAdapter;
import com.prilevex.commonres.utils.ToastUtils;
import com.prilevex.commonsdk.base.DbActivity;
import com.prilevex.commonsdk.util.StringUtils;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.frameo.recyclerview.BaseQuickAdapter;

import java.util.List;

@Route(path = "/certification/RelationShipActivity")
public class RelationShipActivity extends DbActivity<RelationShipPresenter> implements RelationShipContract.View2 {

    // rv_lable_list
    @BindView(2131493372)
    RecyclerView rvLableList;
    /**
     * Id of the entry to mark as chosen. It is read once in initData, before the load starts, and
     * markSelected compares each entry against it.
     */
    private String selectedId;

    @Override
    public void injectDependencies(@NonNull AppComponent appComponent) {
        // Builds the component from the app-wide component with this activity as the view and
        // injects it, which supplies the presenter that initData uses.
        DaggerRelationShipComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .viewModule(this)
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.certification_activity_relation_ship;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Assigned before loadRelationShipList so showRelationShips can compare each entry against
        // the earlier choice.
        selectedId = getIntent().getExtras().getString("selected");
        presenter.loadRelationShipList();
    }

    @Override
    public void showRelationShips(RelationShipList relationShipList) {
        // A null response or a null label list leaves the RecyclerView unbound and the screen
        // unchanged.
        if (null == relationShipList||null==relationShipList.getLabelList()){
            return;
        }
        // markSelected flags the beans in place and returns the same list, so the adapter and the
        // click handler below share one list object.
        final List<RelationShipBean> relationShips = markSelected(relationShipList.getLabelList(), selectedId);
        RelationShipAdapter adapter = new RelationShipAdapter(R.layout.certification_item_relation_ship, relationShips);
        rvLableList.setLayoutManager(new LinearLayoutManager(this));
        rvLableList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Re-marks the shared list so only entries with the tapped id are flagged, then
                // rebinds before returning. For example, with distinct ids, tapping index 2 clears
                // the flags at 0 and 1 and sets the flag at 2.
                RelationShipBean relationShip = relationShips.get(i);
                baseQuickAdapter.setNewData(markSelected(relationShips, relationShip.getId()));
                Intent intent = new Intent();
                // The caller reads the chosen bean from the "RelationShipBean" extra. setResult
                // comes before finish so the result goes out with it.
                intent.putExtra("RelationShipBean", relationShip);
                setResult(RESULT_OK, intent);
                closeActivity();
            }
        });
    }

    /**
     * Sets each entry's select flag to whether its id equals the given id, compared with
     * StringUtils.equalsSafe. The list is changed in place and returned, so several entries
     * sharing the id are all flagged, and an id that matches nothing clears every flag.
     */
    private List<RelationShipBean> markSelected(List<RelationShipBean> relationShipList, String id) {
        for (int i = 0; i < relationShipList.size(); i++) {
            if (StringUtils.equalsSafe(relationShipList.get(i).getId(), id)) {
                relationShipList.get(i).setSelect(true);
            } else {
                relationShipList.get(i).setSelect(false);
            }
        }
        return relationShipList;
    }

    @Override
    public void showMessage2(@NonNull String message) {
        // Presenter messages appear as a toast on the application context.
        ToastUtils.showToast(getApplicationContext(), message);
    }

    /**
     * Called by the tap handler after the result is set.
     */
    public void closeActivity() {
        finish();
    }
}
