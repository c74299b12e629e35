package com.prilevex.frameo.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 第三方布局库的 View 转换; 本项目未使用 AutoLayout, 因此不转换, 返回 null 由系统创建
 */
public final class ThirdViewUtil {
    private ThirdViewUtil() {
    }

    public static View convertAutoView(String name, Context context, AttributeSet attrs) {
        return null;
    }
}
