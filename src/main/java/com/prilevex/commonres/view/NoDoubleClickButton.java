package com.prilevex.commonres.view;

import android.content.Context;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * 防止重复点击的按钮 (1 秒内只响应一次)
 */
public class NoDoubleClickButton extends AppCompatButton {
    private long lastClickTime;

    public NoDoubleClickButton(Context context) {
        super(context);
    }

    public NoDoubleClickButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < 1000) {
            return false;
        }
        lastClickTime = now;
        return super.performClick();
    }

    /** true: 可点击; false: 置灰不可点击 */
    public void isShadow(boolean enable) {
        setEnabled(enable);
        setAlpha(enable ? 1f : 0.5f);
    }
}
