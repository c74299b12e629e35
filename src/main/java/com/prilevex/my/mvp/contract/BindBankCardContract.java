package com.prilevex.my.mvp.contract;

import com.prilevex.frameo.mvp.IModel;
import com.prilevex.frameo.mvp.LoadingView;

/**
 * 描述：绑定银行卡页面的契约类（BindBankCardActivity）
 */
@Deprecated
public interface BindBankCardContract {

    /** 数据层接口 */
    interface Model extends IModel {
    }

    /** 视图层接口 */
    interface BindBankCardView extends LoadingView {
    }
}
