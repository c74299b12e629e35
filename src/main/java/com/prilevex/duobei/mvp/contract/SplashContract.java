/*
 * Splits the splash screen into a model that fetches the launch image as an Observable, and a view
 * that shows or hides that image, displays a countdown, reports load errors and moves on to the
 * main screen.
 */
package com.prilevex.duobei.mvp.contract;

import com.prilevex.commonsdk.http.BasePgyModel;
import com.prilevex.duobei.bean.LaunchImage;
import com.prilevex.frameo.mvp.IModel;
import com.prilevex.frameo.mvp.LoadingView;

import io.reactivex.Observable;

public interface SplashContract {

    interface SplashContractModel extends IModel{

        Observable<BasePgyModel<LaunchImage>> loadLaunchImage();

    }

    interface SplashContractView extends LoadingView{

        void goToMain();

        void showLaunchImage(LaunchImage launchImage);

        void showCountdown(long num);

        void hideLaunchImage();

        void onLoadError();

    }

}
