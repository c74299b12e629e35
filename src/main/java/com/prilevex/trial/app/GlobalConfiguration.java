/*
 * Plugs app-wide setup into the framework's configuration hook. When the application is created,
 * it installs an HTTP configuration into ApiTransformers that brings one token interceptor, fixed
 * timeout values, retry switched on and one error handler. That handler turns each ApiException2
 * into a toast chosen by its numeric type, using the context handed to injectAppLifecycle.
 * LeakCanaryInitializer is registered as a separate application lifecycle ahead of it. The
 * remaining hooks for options, activity and fragment callbacks add nothing.
 */
package com.prilevex.trial.app;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.prilevex.frameo.base.delegate.AppLifecycles;
import com.prilevex.frameo.di.module.GlobalConfigModule;
import com.prilevex.frameo.integration.ConfigModule;
import com.prilevex.trial.api.TokenInterceptor;
import com.prilevex.trial.mvp.net.ApiException2;
import com.prilevex.trial.mvp.net.ApiTransformers;
import com.prilevex.trial.mvp.net.HttpConfig;
import com.prilevex.trial.mvp.net.HttpLogger;
import com.prilevex.trial.util.DeviceInfo;
import com.prilevex.trial.util.ToastUtil;

import java.util.List;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * 使用 {@link ConfigModule} 可以给框架配置一些参数
 */
public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        // Added before the anonymous lifecycle below, so it comes first in the list the framework
        // receives.
        lifecycles.add(new LeakCanaryInitializer());
        lifecycles.add(new AppLifecycles() {
            @Override
            public void onCreate(@NonNull Application application) {
                // Installed from onCreate, so the configuration is set when the application is
                // created.
                ApiTransformers.setConfig(new HttpConfig() {
                    @Override
                    public long getConnectTimeout() {
                        return 5000;
                    }

                    @Override
                    public long getReadTimeout() {
                        return 0;
                    }

                    @Override
                    public Interceptor[] getInterceptors() {
                        // Each call builds a new array holding a single TokenInterceptor.
                        return new Interceptor[]{
                                new TokenInterceptor()
                        };
                    }

                    @Override
                    public CookieJar getCookieJar() {
                        return null;
                    }

                    @Override
                    public HttpLogger getLogger() {
                        return null;
                    }

                    @Override
                    public boolean isRetryEnabled() {
                        return true;
                    }

                    @Override
                    public boolean isDebug() {
                        return false;
                    }

                    @Override
                    public void configureClient(OkHttpClient.Builder builder) {

                    }

                    @Override
                    public boolean onError(ApiException2 e) {
                        // A null exception shows nothing and falls through to return false.
                        if (e != null) {
                            // TextUtils.isEmpty treats null and "" alike, so a message-less error
                            // returns true here before any toast, even one of type 2.
                            if (TextUtils.isEmpty(e.getMessage()))
                                return true;
                            // This check is separate from the switch below, so an offline error of
                            // type 1 shows two toasts: this notice and the weak-network one.
                            if(!DeviceInfo.isNetworkConnected(context)){
                                ToastUtil.showToast(context,"您的网络连接已关闭，请手动开启！");
                            }
                            // Types 0 to 5 each map to one toast; any other type adds nothing
                            // beyond the offline notice.
                            switch (e.getType()){
                                case 1:
                                    Toast.makeText(context, "网络不给力，连接失败~", Toast.LENGTH_SHORT).show();
                                    break;
                                case 0:
                                    Toast.makeText(context, "数据解析异常", Toast.LENGTH_SHORT).show();
                                    break;
                                case 2:
                                    // Type 2 shows the exception's own message through ToastUtil
                                    // instead of a fixed string.
                                    ToastUtil.showToast(context,e.getMessage());
                                    break;
                                case 3:
                                    Toast.makeText(context, "数据为空", Toast.LENGTH_SHORT).show();
                                    break;
                                case 4:
                                    Toast.makeText(context, "业务异常", Toast.LENGTH_SHORT).show();
                                    break;
                                case 5:
                                    Toast.makeText(context, "出错了，请重试！", Toast.LENGTH_SHORT).show();
                                    break;
                            }
                        }
                        // Every path past the empty-message check ends here with false, whether or
                        // not a toast was shown.
                        return false;
                    }
                });


            }

            @Override
            public void attachBaseContext(@NonNull Context base) {

            }

            @Override
            public void onTerminate(@NonNull Application application) {

            }
        });

    }

    /**
     * No global framework options are changed; the builder is left as given.
     */
    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {

    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
    }
}
