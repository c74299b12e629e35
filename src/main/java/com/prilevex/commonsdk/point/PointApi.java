/*
 * Retrofit endpoints for the stats server, each taking its full URL and a string body. The URL
 * constants are computed once, when this interface is first initialized, from
 * CommonApplication.statsHost.
 */
package com.prilevex.commonsdk.point;

import com.prilevex.commonsdk.base.CommonApplication;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface PointApi {
    String pagePointAddUrl = CommonApplication.statsHost + "/pagePoint/add";
    String pointAddUrl = CommonApplication.statsHost + "/point/add";

    @POST
    Call<Object> addPagePoint(@Url String url, @Body String json);

    @POST
    Call<Object> addPoint(@Url String url, @Body String json);
}
