package com.prilevex.commonsdk.core;

import com.prilevex.commonsdk.http.BasePgyModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TokenService {
    @POST("/api/android/appToken/v1/refresh")
    Call<BasePgyModel<String>> refreshToken(@Body String json);
}
