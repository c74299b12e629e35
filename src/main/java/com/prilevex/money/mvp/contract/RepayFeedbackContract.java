/*
 * Empty MVP contract whose View and Model add nothing beyond LoadingView and IModel.
 */
package com.prilevex.money.mvp.contract;

import com.prilevex.frameo.mvp.IModel;
import com.prilevex.frameo.mvp.LoadingView;

public interface RepayFeedbackContract  {

    interface View2 extends LoadingView{

    }

    interface Model extends IModel{

    }
}
