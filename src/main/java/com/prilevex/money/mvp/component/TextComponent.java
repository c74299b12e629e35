/*
 * Implemented by DaggerTextComponent: set the view and AppComponent, build, then inject a
 * TextActivity with its cached presenter.
 */
package com.prilevex.money.mvp.component;

import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.money.mvp.contract.TextContract;
import com.prilevex.money.mvp.ui.activity.TextActivity;

public interface TextComponent {
    void inject(TextActivity activity);

    interface Builder {
        Builder view(TextContract.View2 view);
        Builder appComponent(AppComponent appComponent);
        TextComponent build();
    }
}
