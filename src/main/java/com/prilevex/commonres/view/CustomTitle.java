package com.prilevex.commonres.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilevex.commonres.R;

/**
 * 通用标题栏: 左侧返回 (默认关闭当前页面), 关闭按钮, 标题 (布局中用 android:text 指定)
 */
public class CustomTitle extends LinearLayout {
    private final View back;
    private final TextView close;
    private final TextView title;

    public interface CloseOnClickListener {
        void onClick();
    }

    public CustomTitle(Context context) {
        this(context, null);
    }

    public CustomTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.public_custom_title, this, true);
        back = findViewById(R.id.public_title_back);
        close = findViewById(R.id.public_title_close);
        title = findViewById(R.id.public_title_text);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        title.setText(a.getText(0));
        a.recycle();
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void showLeft() {
        back.setVisibility(VISIBLE);
    }

    public void hideLeft() {
        back.setVisibility(GONE);
    }

    public void showClose(final CloseOnClickListener listener) {
        close.setVisibility(VISIBLE);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick();
            }
        });
    }
}
