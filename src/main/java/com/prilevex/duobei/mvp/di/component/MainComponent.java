/*
 * Contract for the main screen's injector: a builder takes the view and the app component, build
 * returns the component, and inject fills a MainActivity with its dependencies.
 */
package com.prilevex.duobei.mvp.di.component;

import com.prilevex.duobei.mvp.contract.MainContract;
import com.prilevex.duobei.mvp.ui.activity.MainActivity;
import com.prilevex.frameo.di.component.AppComponent;

public interface MainComponent {

    void inject(MainActivity activity);

    interface MainComponentBuilder {
        MainComponentBuilder setView(MainContract.MainContractView view);
        MainComponentBuilder setAppComponent(AppComponent appComponent);
        MainComponent build();
    }
}
