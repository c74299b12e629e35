/*
 * Turns a URL sent from the page into a screen change. http and https URLs open the web view route
 * with the whole URL as the "url" extra. For the "duobei" scheme, the host is looked up in a
 * host-to-route map read from the QWERouterClass.json asset, and the query pairs go into the
 * Bundle as string extras. Any other scheme, an empty host, an unreadable asset or a host with no
 * route ends the call silently.
 */
package com.prilevex.commonsdk.bridge;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.prilevex.commonsdk.util.GsonUtils;
import com.prilevex.commonsdk.util.Navigator;
import com.prilevex.commonsdk.util.StringUtils;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;

/**
 * H5跳转原生路由
 *
 */
public class UrlRouter {

    /** 实例化类 */
    private static UrlRouter instance;

    /** 获取实例 */
    public static UrlRouter getInstance() {
        // Created on first use and then reused.
        if (instance == null) {
            instance = new UrlRouter();
        }
        return instance;
    }

    /**
     * 根据url跳转
     *
     * @param context 上下文对象
     * @param url h5请求地址
     */
    public void route(Context context, String url) {
        Bundle bundle = new Bundle();
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (!StringUtils.equalsSafe("http", scheme) && !StringUtils.equalsSafe("https", scheme)) {
            if (!StringUtils.equalsSafe("duobei", scheme)) {
                return;
            }
            String key = uri.getHost();
            if (StringUtils.isEmpty(key)) {
                return;
            }

            String path;
            try {
                // The asset is read and parsed again on every routed call; nothing is cached.
                InputStream inputStream = context.getAssets().open("QWERouterClass.json");
                String itemStr = readAsString(inputStream, "utf-8");
                Map<String, String> map = GsonUtils.fromJsonToken(itemStr, new TypeToken<Map<String, String>>(){});
                path = map.get(key);
            } catch (IOException e) {
                return;
            }

            if (StringUtils.isEmpty(path)) {
                return;
            }

            // The encoded query is split first and each half is decoded afterwards, so an encoded
            // "&" or "=" inside a value does not split it.
            String query = uri.getEncodedQuery();
            if (StringUtils.isNotEmpty(query)) {
                String[] items = query.split("&");
                for (String item : items) {
                    // The limit of 2 keeps any later "=" in the value, so "a=b=c" gives a ->
                    // "b=c"; an item with no "=" is skipped, and a repeated name keeps its last
                    // value.
                    String[] fields = item.split("=", 2);
                    if (fields == null || fields.length != 2) {
                        continue;
                    }
                    bundle.putString(Uri.decode(fields[0]), Uri.decode(fields[1]));
                }
            }

            Navigator.navigate(context, path, bundle);
            return;
        }

        // The URL is passed on unchanged, query included.
        bundle.putString("url", url);
        Navigator.navigate(context, "/h5/WebViewActivity", bundle);
    }

    /**
     * 读取json文件
     *
     * @param inputStream 输入流
     * @param decode 字符集
     * @return 字符串
     */
    private String readAsString(InputStream inputStream, String decode) {
        // Lines are joined with "\n". An IOException returns "", and the streams are closed only
        // when reading succeeds.
        StringBuilder result = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, decode));
            String line;
            while ((line = reader.readLine()) != null) {
                result.append(line);
                result.append("\n");
            }
            reader.close();
            inputStream.close();
        } catch (IOException e) {
            return "";
        }
        return result.toString();
    }

}
