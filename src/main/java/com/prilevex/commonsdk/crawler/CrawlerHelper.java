package com.prilevex.commonsdk.crawler;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import com.bravirel.crawler.AIGate;

import java.util.List;

/**
 * 数据抓取 SDK 初始化, 只在主进程进行
 */
public class CrawlerHelper {
    private static final CrawlerHelper instance = new CrawlerHelper();

    public static CrawlerHelper getInstance() {
        return instance;
    }

    public void initIfMainProcess(Application application) {
        if (isMainProcess(application)) {
            AIGate.init(application);
        }
    }

    private boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == Process.myPid()) {
                    return context.getPackageName().equals(info.processName);
                }
            }
        }
        return true;
    }
}
