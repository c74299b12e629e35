package com.prilevex.my.mvp.contract;

import com.prilevex.commonsdk.http.BasePgyModel;
import com.prilevex.frameo.mvp.IModel;
import com.prilevex.frameo.mvp.LoadingView;

import io.reactivex.Observable;

/**
 * 描述：废弃的数据契约类
 */
@Deprecated
public interface LegacyDataContract {

    /** 数据层接口 */
    interface LegacyDataModel extends IModel {
        /** 获取废弃数据 */
        Observable<BasePgyModel> getLegacyData(String param);
    }

    /** 视图层接口 */
    interface LegacyDataView extends LoadingView {

        /** 显示废弃数据
         * @param data 废弃数据
         */
        void showLegacyData(String data);

        /** 隐藏加载中 */
        void hideLoading();
    }
}
