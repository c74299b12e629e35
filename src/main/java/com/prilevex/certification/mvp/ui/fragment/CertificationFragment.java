package com.prilevex.certification.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.prilevex.certification.R;
import com.prilevex.certification.model.AuthGroupList;
import com.prilevex.certification.model.AuthItemBean;
import com.prilevex.certification.model.BannerBeanList;
import com.prilevex.certification.mvp.component.DaggerCertificationComponent;
import com.prilevex.certification.mvp.contract.AuthGroupContract;
import com.prilevex.certification.mvp.presenter.CertificationPresenter;
import com.prilevex.certification.mvp.ui.adapter.AuthListAdapter;
import com.prilevex.commonsdk.base.DbFragment;
import com.prilevex.commonsdk.bridge.UrlRouter;
import com.prilevex.commonsdk.event.PageEvent;
import com.prilevex.commonsdk.util.Navigator;
import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.money.api.Constants;
import com.prilevex.money.mvp.bean.BaseInfoBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 认证中心: 认证分组和各认证项状态, 轮播图; 点击认证项进入对应的认证页
 */
@Route(path = "/certification/CertificationFragment")
public class CertificationFragment extends DbFragment<CertificationPresenter> implements AuthGroupContract.View2 {

    private AuthListAdapter adapter;
    private BGABanner banner;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCertificationComponent.builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.certification_fragment_certification, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        banner = getView().findViewById(R.id.banner);
        adapter = new AuthListAdapter(R.layout.certification_item_auth_group, null, getActivity(), item -> presenter.loadBaseInfo(item));
        RecyclerView authList = getView().findViewById(R.id.rv_auth_list);
        authList.setLayoutManager(new LinearLayoutManager(getActivity()));
        authList.setAdapter(adapter);
        presenter.loadBanners();
        presenter.loadAuthGroups();
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    /**
     * 从认证页返回时刷新认证状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageEvent(PageEvent event) {
        presenter.loadAuthGroups();
    }

    @Override
    public void showAuthGroups(AuthGroupList result) {
        adapter.setNewData(result.getAuthList());
    }

    /**
     * 打开认证项对应的认证页
     */
    @Override
    public void openAuthItem(AuthItemBean item, BaseInfoBean baseInfo) {
        Bundle extras = new Bundle();
        extras.putString("authCode", item.getAuthCode());
        switch (item.getAuthCode()) {
            case Constants.IDCARD:
                Navigator.navigate(getActivity(), "/certification/RealNameActivity", extras);
                break;
            case Constants.BANKCARD:
                Navigator.navigate(getActivity(), "/certification/BindCardActivity", extras);
                break;
            case Constants.CONTACTS:
                Navigator.navigate(getActivity(), "/certification/ContactsActivity", extras);
                break;
            default:
                Navigator.navigate(getActivity(), "/certification/H5AuthActivity", extras);
                break;
        }
    }

    @Override
    public void refreshAuthGroups() {
        presenter.loadAuthGroups();
    }

    @Override
    public void showBanners(BannerBeanList result) {
        banner.setAdapter((BGABanner.Adapter<ImageView, BannerBeanList.BannerBean>) (b, view, model, position) ->
                Glide.with(getActivity()).load(model.getImageUrl()).into(view));
        banner.setDelegate((BGABanner.Delegate<ImageView, BannerBeanList.BannerBean>) (b, view, model, position) ->
                UrlRouter.getInstance().route(getContext(), model.getRedirectUrl()));
        banner.setData(result.getBannerList(), null);
    }
}
