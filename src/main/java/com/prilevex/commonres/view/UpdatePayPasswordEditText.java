package com.prilevex.commonres.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * 6 位数字支付密码输入框, 输满 6 位时回调
 */
public class UpdatePayPasswordEditText extends AppCompatEditText {
    private static final int PASSWORD_LENGTH = 6;
    private OnPasswordFullListener onPasswordFullListener;

    public interface OnPasswordFullListener {
        void onPasswordFull(String password);
    }

    public UpdatePayPasswordEditText(Context context) {
        this(context, null);
    }

    public UpdatePayPasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }

    public void setOnPasswordFullListener(OnPasswordFullListener listener) {
        this.onPasswordFullListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (onPasswordFullListener != null && text.length() == PASSWORD_LENGTH) {
            onPasswordFullListener.onPasswordFull(text.toString());
        }
    }
}
