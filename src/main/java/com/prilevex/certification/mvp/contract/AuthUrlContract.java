package com.prilevex.certification.mvp.contract;

import com.prilevex.certification.model.AuthUrlBean;
import com.prilevex.commonsdk.http.BasePgyModel;
import com.prilevex.frameo.mvp.IModel;
import com.prilevex.frameo.mvp.LoadingView;

import io.reactivex.Observable;

public interface AuthUrlContract {

    interface Model extends IModel {

        /**
         * Sends both productCode and authCode; the result carries url, matchStr and matchType.
         */
        Observable<BasePgyModel<AuthUrlBean>> getAuthUrl(String productCode, String authCode);

    }

    interface View2 extends LoadingView {

        void showAuthUrl(AuthUrlBean result);

    }

}
