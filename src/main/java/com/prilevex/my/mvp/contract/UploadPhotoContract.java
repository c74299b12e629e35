package com.prilevex.my.mvp.contract;

import com.prilevex.commonsdk.http.BasePgyModel;
import com.prilevex.frameo.mvp.IModel;
import com.prilevex.frameo.mvp.LoadingView;
import com.prilevex.my.model.UploadPhotoBean;

import io.reactivex.Observable;

import java.util.List;

import org.json.JSONObject;

/**
 * 描述：上传照片契约类
 */
public interface UploadPhotoContract {

    /** 数据层接口 */
    interface UploadPhotoModel extends IModel {
        /** 提交照片信息 */
        Observable<BasePgyModel> submitPhotoInfo(String userId, String type);

        /** 上传照片 */
        Observable<BasePgyModel<UploadPhotoBean>> uploadPhoto(JSONObject base64Item);
    }

    /** 视图层接口 */
    interface UploadPhotoView extends LoadingView {
        /** 显示已上传的照片列表
         * @param photoUrls 照片 URL 列表
         */
        void showUploadedPhotos(List<String> photoUrls);

        /** 隐藏加载中 */
        void hideLoading();
    }
}
