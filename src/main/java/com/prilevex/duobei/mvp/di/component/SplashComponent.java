/*
 * Contract for the splash screen's injector: set the view and the app component on the builder,
 * call build, then inject a SplashActivity to give it its dependencies.
 */
package com.prilevex.duobei.mvp.di.component;

import com.prilevex.duobei.mvp.contract.SplashContract;
import com.prilevex.duobei.mvp.ui.activity.SplashActivity;
import com.prilevex.frameo.di.component.AppComponent;

public interface SplashComponent {

    void inject(SplashActivity activity);

    interface SplashComponentBuilder {
        SplashComponentBuilder setView(SplashContract.SplashContractView view);
        SplashComponentBuilder setAppComponent(AppComponent appComponent);
        SplashComponent build();
    }
}
