/*
 * Fetches the repayment plan for the view: loadRepayPlan takes mModel's Observable through the
 * loading transformer and BaseResponseFuc1, then passes the resulting RepayPlanInfoBean whole to
 * showRepayPlan. The errorHandler field is shared by the subscriber and cleared in onDestroy.
 */
package com.prilevex.my.mvp.presenter;

import android.app.Application;

import com.prilevex.commonsdk.http.BaseResponseFuc1;
import com.prilevex.commonsdk.http.MErrorHandleSubscriber;
import com.prilevex.commonsdk.util.RxUtils;
import com.prilevex.frameo.http.imageloader.ImageLoader;
import com.prilevex.frameo.integration.IntegrationConfig;
import com.prilevex.frameo.mvp.BasePresenter;
import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.my.mvp.contract.RepayPlanContract;
import com.prilevex.my.model.RepayPlanInfoBean;

public class RepaymentPlanPresenter extends BasePresenter<RepayPlanContract.RepayPlanModel,RepayPlanContract.RepayPlanView> {

    ImageLoader imageLoader;

    Application application;

    IntegrationConfig appManager;

    RxErrorHandler errorHandler;

    public RepaymentPlanPresenter(RepayPlanContract.RepayPlanModel model,RepayPlanContract.RepayPlanView rootView){
        super(model,rootView);
    }


    /**
     * Base teardown first; a loadRepayPlan after this builds its subscriber with a null
     * errorHandler.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }


    /**
     * @function:获取还款信息
     */
    public void loadRepayPlan(){
        // The item must be a RepayPlanInfoBean or the cast in onNext throws ClassCastException;
        // failures get only the default handling, with no extra view call.
        mModel.getRepayPlan()
                .compose(RxUtils.loadingTransformer(mRootView))
                .flatMap(new BaseResponseFuc1<>())
                .subscribe(new MErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleRepayPlan((RepayPlanInfoBean) o);
                    }

                    void handleRepayPlan(RepayPlanInfoBean bean){
                        mRootView.showRepayPlan(bean);
                    }
                });
    }
}
