/*
 * Adds a signed set of device, app, user and token headers to every outgoing request. Values are
 * gathered into one map, turned into a query string and encrypted into a sign value, and then
 * every entry, sign included, is appended as a header.
 */
package com.prilevex.commonsdk.http;

import com.prilevex.commonsdk.base.CommonApplication;
import com.prilevex.commonsdk.util.DeviceUtils2;
import com.prilevex.commonsdk.util.ParamUtils;
import com.prilevex.commonsdk.util.Encryptor;
import com.prilevex.commonsdk.util.StringUtils;
import com.prilevex.commonsdk.util.UserStore;
import com.prilevex.commonsdk.model.UserBean;
import com.umeng.analytics.AnalyticsConfig;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder rBuilder = request.newBuilder();
        Headers.Builder hBuilder = request.headers().newBuilder();

        //获取当前时间  以及 存储各个字段的map
        String curTime = String.valueOf(System.currentTimeMillis());
        Map< String, String> map = new HashMap<> ();
        map.put(ParamUtils.KEY_ID, ParamUtils.getAppKey(curTime));
        map.put(ParamUtils.KEY_PLATFORM, AnalyticsConfig.getChannel(CommonApplication.getInstance()));
        map.put(ParamUtils.KEY_APP_NAME, "demoapp");
        map.put(ParamUtils.KEY_APP_VERSION, "" + DeviceUtils2.getVersionCode(CommonApplication.getInstance()));
        map.put(ParamUtils.KEY_CHANNEL, AnalyticsConfig.getChannel(CommonApplication.getInstance()));
        map.put(ParamUtils.KEY_DEVICE_ID, DeviceUtils2.getDeviceId(CommonApplication.getInstance()));
        map.put(ParamUtils.KEY_DEVICE_TYPE, DeviceUtils2.getDeviceModel());
        map.put(ParamUtils.KEY_NET_TYPE, DeviceUtils2.getNetworkType(CommonApplication.getInstance()));
        // The same curTime is used for the app key and the time entry, so both headers carry one
        // instant.
        map.put(ParamUtils.KEY_TIME, curTime);

        //获取用户名
        UserBean userBean = UserStore.getInstance().getUser();
        map.put(ParamUtils.KEY_USER_NAME, userBean.getUserName());

        //判断是获取token 还是获取refreshtoken
        if(request.url().toString().contains("api/android/appToken/v1/refresh")){
            map.put(ParamUtils.KEY_TOKEN, userBean.getRefreshToken());
        }else{
            map.put(ParamUtils.KEY_TOKEN, userBean.getAccessToken());
        }
        String buildString = ParamUtils.buildQueryString(map);
        String utf8String = new String(buildString.getBytes("UTF-8"), "UTF-8");

        //加密
        String encrypt = Encryptor.encrypt(utf8String);

        // The sign is added after the query string is built, so it covers every other entry but
        // not itself.
        map.put(ParamUtils.KEY_SIGN, encrypt);

        for (Map.Entry<String, String> entry : map.entrySet()) {
            // add appends rather than replaces, so a header of the same name already on the
            // request is kept alongside; null values are sent as empty strings.
            hBuilder.add(entry.getKey(), StringUtils.nullToEmpty(entry.getValue()));
        }

        rBuilder.headers(hBuilder.build());

        return chain.proceed(rBuilder.build());

    }
}
