package com.prilevex.trial.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilevex.trial.widget.OnPasswordInputFinish;

/**
 * 6 位数字密码输入: 输满 6 位回调 inputFinish
 */
public class PasswordView extends LinearLayout {
    private final EditText input;
    private OnPasswordInputFinish onFinishInput;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setPadding(40, 30, 40, 30);
        TextView close = new TextView(context);
        close.setText("取消");
        addView(close);
        input = new EditText(context);
        input.setHint("请输入6位支付密码");
        input.setGravity(Gravity.CENTER);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        addView(input);
        TextView forget = new TextView(context);
        forget.setText("忘记密码？");
        forget.setGravity(Gravity.END);
        addView(forget);
        close.setOnClickListener(v -> {
            if (onFinishInput != null) onFinishInput.outfo();
        });
        forget.setOnClickListener(v -> {
            if (onFinishInput != null) onFinishInput.forgetPwd();
        });
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 6 && onFinishInput != null) onFinishInput.inputFinish();
            }
        });
    }

    public void setOnFinishInput(OnPasswordInputFinish onFinishInput) {
        this.onFinishInput = onFinishInput;
    }

    public String getStrPassword() {
        return input.getText().toString();
    }
}
