/*
 * MVP contract with an empty model and a view that starts a countdown from a long time or resets
 * it.
 */
package com.prilevex.certification.mvp.contract;

import com.prilevex.frameo.mvp.IModel;
import com.prilevex.frameo.mvp.LoadingView;

public interface CountdownContract {

    interface Model extends IModel {

    }

    interface View2 extends LoadingView {

        void startCountdown(long time);

        void resetCountdown();

    }

}
