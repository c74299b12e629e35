package com.prilevex.webh5.mvp.contract;

import com.prilevex.frameo.mvp.IModel;
import com.prilevex.frameo.mvp.LoadingView;

public interface WebViewContract {

    interface WebViewContractView extends LoadingView {
    }

    interface WebViewContractModel extends IModel {
    }
}
