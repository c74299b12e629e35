/*
 * Retrofit contract that POSTs a JSON string as the request body and emits the launch image,
 * wrapped in BasePgyModel, through an RxJava Observable.
 */
package com.prilevex.duobei.api;

import com.prilevex.commonsdk.http.BasePgyModel;
import com.prilevex.duobei.bean.LaunchImage;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LaunchImageApi {

    @POST("/api/android/appLaunchImage/v1/getInfo")
    Observable<BasePgyModel<LaunchImage>> getLaunchImage(@Body String paramsJson);
}
