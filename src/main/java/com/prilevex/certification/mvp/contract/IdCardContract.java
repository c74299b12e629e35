/*
 * MVP contract for ID card and face verification. The model reads card data from an image string,
 * uploads the entered name and number, loads cached auth data and sends face images. The view
 * exposes its host Activity and RxPermissions so camera access can be requested, and it shows the
 * card info, the cache, the face result or an error.
 */
package com.prilevex.certification.mvp.contract;

import android.app.Activity;

import com.prilevex.certification.model.AuthCacheBean;
import com.prilevex.certification.model.FaceResultBean;
import com.prilevex.certification.model.IDCardBean;
import com.prilevex.commonsdk.http.BasePgyModel;
import com.prilevex.frameo.mvp.IModel;
import com.prilevex.frameo.mvp.LoadingView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

import java.util.List;

public interface IdCardContract {

    interface Model extends IModel {

        /**
         * Sends the name and ID number as edited strings, not an IDCardBean.
         */
        Observable<BasePgyModel> uploadIdCard(String productCode, String editName, String editCitizenId);

        Observable<BasePgyModel<AuthCacheBean>> getAuthCache();

        /**
         * The image goes as a single String, and the recognised fields return as an IDCardBean.
         */
        Observable<BasePgyModel<IDCardBean>> getIdCardInfo(String imageData);

        /**
         * Sends several images in one request, together with the identity fields and delta.
         */
        Observable<BasePgyModel<FaceResultBean>> verifyFace(String productCode,
                                                            String idCardName,
                                                            String idCardNumber,
                                                            List<String> imgBase64Strs,
                                                            String delta);

    }

    interface View2 extends LoadingView {

        void showIdCardInfo(IDCardBean data);

        void dismissLoading();

        void openCamera();

        /**
         * Lets the presenter request permissions through the view's own RxPermissions instance.
         */
        RxPermissions getRxPermissions();

        Activity getHostActivity();

        void showAuthCache(AuthCacheBean data);

        void showFaceResult(FaceResultBean data);

        /**
         * Carries a plain message string instead of an exception.
         */
        void showError(String message);

    }

}
