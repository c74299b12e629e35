package com.prilevex.commonsdk.util;

public class ClickUtils {
    private static long lastClickTime;

    /** 距上次点击超过 1 秒时返回 true (允许点击) */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= 1000) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
