/*
 * Loads the relationship list for RelationShipContract.View2. loadRelationShipList asks the model
 * for it, passes it through RxUtils.loadingTransformer and a BaseResponseFuc1 flatMap, and sends
 * the result to showRelationShips. The four dependency fields are set from outside and cleared in
 * onDestroy.
 */
package com.prilevex.certification.mvp.presenter;

import android.app.Application;

import com.prilevex.certification.model.RelationShipList;
import com.prilevex.certification.mvp.contract.RelationShipContract;
import com.prilevex.commonsdk.http.BaseResponseFuc1;
import com.prilevex.commonsdk.http.MErrorHandleSubscriber;
import com.prilevex.commonsdk.util.RxUtils;
import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.mvp.BasePresenter;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;

/**
 * 关系人 Presenter
 */
public class RelationShipPresenter extends BasePresenter<RelationShipContract.Model, RelationShipContract.View2> {

    /**
     * mErrorHandler is read when loadRelationShipList builds its subscriber, so its value at that
     * moment is what error handling receives.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    IntegrationConfig mAppManager;


    public RelationShipPresenter(RelationShipContract.Model model, RelationShipContract.View2 rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Clears the dependency references after the base cleanup; a load started afterwards would
        // get a null error handler.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 加载关系人列表
     */
    public void loadRelationShipList() {
        mModel.getRelationShipList()
                .compose(RxUtils.loadingTransformer(mRootView))
                .flatMap(new BaseResponseFuc1<RelationShipList>())
                .subscribe(new MErrorHandleSubscriber(mErrorHandler) {

                    @Override
                    public void onNext(Object data) {
                        // Assumes the emitted item is a RelationShipList; any other type would
                        // fail this cast.
                        handleRelationShipList((RelationShipList) data);
                    }

                    public void handleRelationShipList(RelationShipList info) {
                        mRootView.showRelationShips(info);
                    }
                });
    }


}
