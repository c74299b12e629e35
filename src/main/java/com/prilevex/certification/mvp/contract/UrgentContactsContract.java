package com.prilevex.certification.mvp.contract;

import android.app.Activity;

import com.prilevex.certification.model.UrgentContacts;
import com.prilevex.commonsdk.http.BasePgyModel;
import com.prilevex.frameo.mvp.IModel;
import com.prilevex.frameo.mvp.LoadingView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

import java.util.List;

public interface UrgentContactsContract {

    interface Model extends IModel {

        /**
         * Sends the whole list in a single call with productCode and contacts; the raw BasePgyModel
         * leaves the response payload untyped.
         */
        Observable<BasePgyModel> saveUrgentContacts(String productCode, String contacts,
                                                    List<UrgentContacts> urgentContacts);

    }

    interface View2 extends LoadingView {

        /**
         * Gives the presenter the host activity and RxPermissions so it can request permissions
         * through the view.
         */
        Activity getHostActivity();

        RxPermissions getRxPermissions();

        void dismissDialog();

    }

}
