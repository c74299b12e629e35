/*
 * Declares the Retrofit endpoint that POSTs without a body and returns wrapped VersionInfo.
 */
package com.prilevex.commonsdk.update;

import com.prilevex.commonsdk.http.BasePgyModel;

import retrofit2.Call;
import retrofit2.http.POST;

public interface UpdateApi {
    @POST("/api/android/appUpgrade/v1/getInfo")
    Call<BasePgyModel<VersionInfo>> getUpdate();
}
