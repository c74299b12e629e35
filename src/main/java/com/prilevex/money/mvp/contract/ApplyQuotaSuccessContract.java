/*
 * MVP contract for the screen shown after a quota application succeeds. The Model fetches the
 * success details for a product id as an Observable, and the View renders the resulting
 * AppApplyQuotaSuccessBean.
 */
package com.prilevex.money.mvp.contract;

import com.prilevex.commonsdk.http.BasePgyModel;
import com.prilevex.frameo.mvp.IModel;
import com.prilevex.frameo.mvp.LoadingView;
import com.prilevex.money.mvp.bean.AppApplyQuotaSuccessBean;

import io.reactivex.Observable;

public interface ApplyQuotaSuccessContract {

    interface View2 extends LoadingView {

        /**
         * 展示数据
         */
        void showApplyQuotaSuccess(AppApplyQuotaSuccessBean quotaSuccessBean);

    }

    interface Model extends IModel {
        /**
         * 获取申请额度详情
         */
        Observable<BasePgyModel<AppApplyQuotaSuccessBean>> getApplyQuotaSuccess(String productId);

    }

}
