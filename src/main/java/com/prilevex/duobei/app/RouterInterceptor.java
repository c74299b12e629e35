/*
 * ARouter interceptor that throttles navigation per route path. A path passes only when more than
 * one second has gone by since the last accepted navigation to it. Timestamps sit in an in-memory
 * map keyed by path, and only accepted navigations update them, so a blocked retry does not extend
 * the wait.
 */
package com.prilevex.duobei.app;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

import java.util.HashMap;
import java.util.Map;

@Interceptor(priority = 8, name = "RouterInterceptor")
public class RouterInterceptor implements IInterceptor {

    private Context context;
    /**
     * Time of the last accepted navigation per path, in milliseconds; entries are never removed.
     */
    private Map<String, Long> lastNavigationTimes = new HashMap<>();

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        String path = postcard.getPath();
        // A path seen for the first time counts as time 0, so its first navigation passes.
        long lastTime = lastNavigationTimes.get(path) == null ? 0L : lastNavigationTimes.get(path);
        long currentTimeMillis = System.currentTimeMillis();
        long value = currentTimeMillis - lastTime;
        // Example: last accepted at 10,000 ms; a request at 10,800 gives 800 and is interrupted,
        // while one at 11,001 gives 1,001 and continues.
        if (value > 1000) {
            lastNavigationTimes.put(path, currentTimeMillis);
            callback.onContinue(postcard);
        } else {
            callback.onInterrupt(new Exception("重复跳转"));
        }
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }
}
