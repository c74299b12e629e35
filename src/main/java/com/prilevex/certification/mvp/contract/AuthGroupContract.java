/*
 * MVP contract for the auth group screen. The Model returns observables for the groups, item
 * detail, submit and save calls, base info and banners. The View2 shows groups and banners, opens
 * an item together with base info, refreshes, and shows or hides loading.
 */
package com.prilevex.certification.mvp.contract;

import com.prilevex.certification.model.AuthGroupList;
import com.prilevex.certification.model.AuthItemBean;
import com.prilevex.certification.model.BannerBeanList;
import com.prilevex.money.mvp.bean.BaseInfoBean;
import com.prilevex.commonsdk.http.BasePgyModel;
import com.prilevex.frameo.mvp.IModel;
import com.prilevex.frameo.mvp.LoadingView;

import io.reactivex.Observable;

public interface AuthGroupContract {

    interface Model extends IModel {

        Observable<BasePgyModel<AuthGroupList>> getAuthGroups();

        /**
         * Raw BasePgyModel, so the detail payload comes back untyped.
         */
        Observable<BasePgyModel> getAuthItemDetail(String authCode);

        Observable<BasePgyModel> submitAuthItem(String taskId, String serverId);

        /**
         * Contacts travel as a single String, not as a list.
         */
        Observable<BasePgyModel> saveAuthItem(String productCode, String contacts);

        Observable<BasePgyModel<BaseInfoBean>> getBaseInfo();

        Observable<BasePgyModel<BannerBeanList>> getBanners();

    }

    interface View2 extends LoadingView {

        void showAuthGroups(AuthGroupList result);

        /**
         * The BaseInfoBean it takes is the same type that Model.getBaseInfo yields.
         */
        void openAuthItem(AuthItemBean item, BaseInfoBean baseInfo);

        void refreshAuthGroups();

        void showBanners(BannerBeanList result);

        void showLoading();

        void hideLoading();

    }

}
