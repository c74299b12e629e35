package com.prilevex.trial.mvp.net;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.io.IOException;

/**
 * 请求异常, type: 0 解析 1 网络 2 鉴权 3 无数据 4 业务 5 其他
 */
public class ApiException2 extends Exception {
    private final int type;

    public ApiException2(String message, int type) {
        super(message);
        this.type = type;
    }

    static ApiException2 from(Throwable e) {
        if (e instanceof ApiException2) return (ApiException2) e;
        int type = e instanceof JsonParseException || e instanceof JSONException ? 0 : e instanceof IOException ? 1 : 5;
        return new ApiException2(e.getMessage() != null ? e.getMessage() : e.toString(), type);
    }

    public int getType() {
        return type;
    }
}
