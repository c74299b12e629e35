package com.prilevex.trial.view;

import android.content.Context;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * 一秒内只响应一次点击的按钮
 */
public class NoDoubleClickButton extends AppCompatButton {
    private long lastClick;

    public NoDoubleClickButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClick != 0 && now - lastClick < 1000) {
            return false;
        }
        lastClick = now;
        return super.performClick();
    }
}
