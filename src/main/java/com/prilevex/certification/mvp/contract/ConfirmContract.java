/*
 * MVP contract for a confirmation step: the model sends the product code and pay password and gets
 * an untyped reply, and the view reacts in onConfirmed.
 */
package com.prilevex.certification.mvp.contract;

import com.prilevex.commonsdk.http.BasePgyModel;
import com.prilevex.frameo.mvp.IModel;
import com.prilevex.frameo.mvp.LoadingView;

import io.reactivex.Observable;

public interface ConfirmContract {

    interface Model extends IModel {

        Observable<BasePgyModel> confirmAuth(String productCode, String payPwd);

    }

    interface View2 extends LoadingView {

        void onConfirmed();

    }

}
