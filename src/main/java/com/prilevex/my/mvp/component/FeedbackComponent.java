/*
 * Declares how FeedbackActivity gets its dependencies: a builder takes the shared AppComponent and
 * an UploadPhotoView, and build() yields the component whose inject fills the activity.
 */
package com.prilevex.my.mvp.component;

import com.prilevex.frameo.di.component.AppComponent;
import com.prilevex.my.mvp.contract.UploadPhotoContract.UploadPhotoView;
import com.prilevex.my.mvp.ui.activity.FeedbackActivity;

public interface FeedbackComponent {

    void inject(FeedbackActivity feedbackActivity);

    interface FeedbackComponentBuilder {
        FeedbackComponentBuilder setAppComponent(AppComponent appComponent);
        FeedbackComponentBuilder setView(UploadPhotoView uploadPhotoView);
        FeedbackComponent build();
    }
}
