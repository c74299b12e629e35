/*
 * Sends analytics events to the stats server without waiting for or checking the result. Page
 * enter and exit events go to the page-point URL with a timestamp, point events go to the point
 * URL with a code and sub-code, and each carries a device, user, network and location snapshot
 * built by buildAppInfo. Every request is enqueued asynchronously with empty callbacks, so
 * failures are dropped. CommonApplication.getInstance() must already be set before any call.
 */
package com.prilevex.commonsdk.point;

import com.prilevex.commonsdk.base.CommonApplication;
import com.prilevex.commonsdk.location.LocationInfo;
import com.prilevex.commonsdk.util.DeviceUtils2;
import com.prilevex.commonsdk.util.GsonUtils;
import com.prilevex.commonsdk.util.UserStore;
import com.umeng.analytics.AnalyticsConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * <p>
 * 埋点上传
 */
public class PointReporter {

    public static void reportEnter(String pageCode) {
        reportEnterWithInfo(pageCode, null);
    }

    public static void reportEnterWithInfo(String pageCode, Map<String, Object> info) {
        // accessCode is a fixed value; intoTime is epoch milliseconds as a string, read separately
        // from appInfo's applyTime, so the two can differ slightly.
        Map params = new HashMap();
        params.put("accessCode", "1001");
        params.put("pointCode", pageCode);
        params.put("intoTime", String.valueOf(System.currentTimeMillis()));
        params.put("appInfo", buildAppInfo(info));
        // enqueue returns at once and sends in the background; the empty callbacks mean the
        // response and any error are ignored.
        CommonApplication.getInstance().getAppComponent().repositoryManager()
                .obtainRetrofitService(PointApi.class)
                .addPagePoint(PointApi.pagePointAddUrl, GsonUtils.toJson(params))
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                    }
                });
    }

    public static void reportExit(String pageCode) {
        reportExitWithInfo(pageCode, null);
    }

    public static void reportExitWithInfo(String pageCode, Map<String, Object> info) {
        // Same request shape as reportEnterWithInfo, except the timestamp key is outTime.
        Map params = new HashMap();
        params.put("accessCode", "1001");
        params.put("pointCode", pageCode);
        params.put("outTime", String.valueOf(System.currentTimeMillis()));
        params.put("appInfo", buildAppInfo(info));
        CommonApplication.getInstance().getAppComponent().repositoryManager()
                .obtainRetrofitService(PointApi.class)
                .addPagePoint(PointApi.pagePointAddUrl, GsonUtils.toJson(params))
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                    }
                });
    }

    public static void reportPoint(String pointCode, String pointSubCode) {
        reportPointWithInfo(pointCode, pointSubCode, null);
    }

    public static void reportPointWithInfo(String pointCode, String pointSubCode, Map<String, Object> info) {
        // Unlike page events there is no accessCode, the snapshot goes under pointInfo, and the
        // request goes to pointAddUrl.
        Map params = new HashMap();
        params.put("pointCode", pointCode);
        params.put("pointSubCode", pointSubCode);
        params.put("pointInfo", buildAppInfo(info));
        CommonApplication.getInstance().getAppComponent().repositoryManager()
                .obtainRetrofitService(PointApi.class)
                .addPoint(PointApi.pointAddUrl, GsonUtils.toJson(params))
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                    }
                });
    }

    private static String buildAppInfo(Map<String, Object> info) {
        // A raw HashMap, so caller values of any type can sit beside the values gathered here.
        Map params = new HashMap();
        params.put("appVersion", DeviceUtils2.getVersionCode(CommonApplication.getInstance()));
        params.put("userId", UserStore.getInstance().getUser().getUserId());
        params.put("deviceId", DeviceUtils2.getDeviceId(CommonApplication.getInstance()));
        params.put("systemVersion", DeviceUtils2.getOsVersion());
        params.put("applyTime", String.valueOf(System.currentTimeMillis()));
        params.put("channelId", AnalyticsConfig.getChannel(CommonApplication.getInstance()));
        params.put("deviceType", DeviceUtils2.getDeviceModel());
        params.put("netType", DeviceUtils2.getNetworkType(CommonApplication.getInstance()));
        params.put("longitude", LocationInfo.getLongitude());
        params.put("latitude", LocationInfo.getLatitude());
        params.put("userAddress", LocationInfo.getAddress());
        params.put("wifiMac", DeviceUtils2.getBssid(CommonApplication.getInstance()));
        params.put("wifiName", DeviceUtils2.getSsid(CommonApplication.getInstance()));
        params.put("carrier", DeviceUtils2.getOperatorName(CommonApplication.getInstance()));
        // Caller entries are applied last and replace gathered ones with the same key; an info
        // holding appVersion overrides the version code.
        if (info != null) {
            params.putAll(info);
        }
        String info_str = "";
        try {
            // The JSON is then URL-encoded, so appInfo arrives as one percent-encoded string
            // inside the outer JSON: {"a":"b c"} becomes %7B%22a%22%3A%22b+c%22%7D.
            info_str = URLEncoder.encode(GsonUtils.toJson(params), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return info_str;
    }
}
