/*
 * Implemented by DaggerMsgCenterComponent: set the PushMsgContract.View2 and AppComponent on the
 * Builder, call build(), then inject(activity).
 */
package com.prilevex.money.mvp.component;

import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.money.mvp.contract.PushMsgContract;
import com.prilevex.money.mvp.ui.activity.MsgCenterActivity;

public interface MsgCenterComponent {
    void inject(MsgCenterActivity activity);

    interface Builder {
        Builder module(PushMsgContract.View2 view);
        Builder appComponent(AppComponent appComponent);
        MsgCenterComponent build();
    }
}
