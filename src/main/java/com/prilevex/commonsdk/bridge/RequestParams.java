/*
 * Builds the map of common request parameters that JsBridge sends to the page. App, channel,
 * device, network, time, user name and token entries are put first and turned into a query string,
 * and Encryptor.encrypt of that string becomes the sign entry. User id, OS version, Wi-Fi,
 * location and carrier entries are added after the sign, so they are not part of it. The map is a
 * raw Map mixing whatever types the helpers return.
 */
package com.prilevex.commonsdk.bridge;

import com.prilevex.commonsdk.base.CommonApplication;
import com.prilevex.commonsdk.location.LocationInfo;
import com.prilevex.commonsdk.model.UserBean;
import com.prilevex.commonsdk.util.DeviceUtils2;
import com.prilevex.commonsdk.util.Encryptor;
import com.prilevex.commonsdk.util.ParamUtils;
import com.prilevex.commonsdk.util.UserStore;
import com.umeng.analytics.AnalyticsConfig;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/*适配处理统一的请求参数*/
public class RequestParams {

    /**
     * 构建请求头
     * @return 参数Map
     */
    public static Map buildCommonParams() {
        Map paramMap = new HashMap<>();
        // One timestamp feeds both the app key and the time entry, so the two signed values agree.
        String currentTime = String.valueOf(System.currentTimeMillis());
        // The user comes from UserStore, which returns its cached bean once one is loaded or
        // saved.
        UserBean user = UserStore.getInstance().getUser();
        paramMap.put(ParamUtils.KEY_ID, ParamUtils.getAppKey(currentTime));
        // The same channel value is stored under both the platform key and the channel key.
        paramMap.put(ParamUtils.KEY_PLATFORM, AnalyticsConfig.getChannel(CommonApplication.getInstance()));
        paramMap.put(ParamUtils.KEY_APP_NAME, "duobei");
        paramMap.put(ParamUtils.KEY_APP_VERSION, DeviceUtils2.getVersionCode(CommonApplication.getInstance()) + "");
        paramMap.put(ParamUtils.KEY_CHANNEL, AnalyticsConfig.getChannel(CommonApplication.getInstance()));
        paramMap.put(ParamUtils.KEY_DEVICE_ID, DeviceUtils2.getDeviceId(CommonApplication.getInstance()));
        paramMap.put(ParamUtils.KEY_DEVICE_TYPE, DeviceUtils2.getDeviceModel());
        paramMap.put(ParamUtils.KEY_NET_TYPE, DeviceUtils2.getNetworkType(CommonApplication.getInstance()));
        paramMap.put(ParamUtils.KEY_TIME, currentTime);
        paramMap.put(ParamUtils.KEY_USER_NAME, user.getUserName());
        paramMap.put(ParamUtils.KEY_TOKEN, user.getAccessToken());
        // Taken before the entries from userId onward are added, so only the eleven entries above
        // are signed.
        String toSignStr = ParamUtils.buildQueryString(paramMap);
        String sign = "";
        try {
            // Encoding to UTF-8 and decoding back gives the same text; UTF-8 is a required charset
            // on every Java platform, so the catch is not expected to run, and sign would stay ""
            // if it did.
            String query = new String(toSignStr.getBytes("UTF-8"), "UTF-8");
            sign = Encryptor.encrypt(query);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        paramMap.put(ParamUtils.KEY_SIGN, sign);
        paramMap.put("userId", user.getUserId());
        paramMap.put("systemVersion", DeviceUtils2.getOsVersion());
        paramMap.put("wifiName", DeviceUtils2.getSsid(CommonApplication.getInstance()));
        paramMap.put("wifiMac", DeviceUtils2.getBssid(CommonApplication.getInstance()));
        paramMap.put("userAddress", LocationInfo.getAddress());
        paramMap.put("longitude", LocationInfo.getLongitude());
        paramMap.put("latitude", LocationInfo.getLatitude());
        paramMap.put("province", LocationInfo.getProvince());
        paramMap.put("city", LocationInfo.getCity());
        paramMap.put("county", LocationInfo.getCounty());
        paramMap.put("carrier", DeviceUtils2.getOperatorName(CommonApplication.getInstance()));
        return paramMap;
    }
}
