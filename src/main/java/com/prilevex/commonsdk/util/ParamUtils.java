package com.prilevex.commonsdk.util;

import java.util.Map;
import java.util.TreeMap;

/**
 * 公共请求参数 (请求头) 的名称与签名串
 */
public class ParamUtils {
    public static final String KEY_ID = "appKey";
    public static final String KEY_PLATFORM = "platform";
    public static final String KEY_APP_NAME = "appName";
    public static final String KEY_APP_VERSION = "appVersion";
    public static final String KEY_CHANNEL = "channel";
    public static final String KEY_DEVICE_ID = "deviceId";
    public static final String KEY_DEVICE_TYPE = "deviceType";
    public static final String KEY_NET_TYPE = "netType";
    public static final String KEY_TIME = "timestamp";
    public static final String KEY_USER_NAME = "userName";
    public static final String KEY_TOKEN = "token";
    public static final String KEY_SIGN = "sign";

    public static String getAppKey(String curTime) {
        return Encryptor.encrypt(curTime);
    }

    /** 按参数名排序后拼成 key1=value1&key2=value2 */
    public static String buildQueryString(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(StringUtils.nullToEmpty(entry.getValue()));
        }
        return sb.toString();
    }
}
