/*
 * A four-slot code input built from an inflated layout. An EditText receives the typing, and on
 * every change its characters are copied into codes and shown one per TextView in four slots. The
 * dividers under filled slots switch to the highlight color. The listener, if one is set, then
 * gets onInputComplete with the joined code when exactly four characters are present, or
 * onInputIncomplete otherwise. The first non-empty change also sends the point string to
 * PointReporter with "dl", at most once per instance, since only init clears reported.
 */
package com.prilevex.my.mvp.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilevex.commonsdk.point.PointReporter;
import com.prilevex.my.R;

import java.util.ArrayList;
import java.util.List;

public class CodeInputEditText extends RelativeLayout {

    private View divider1, divider2, divider3, divider4;
    private TextView codeView1, codeView2, codeView3, codeView4;
    private EditText editText;

    private Context context;
    private InputMethodManager inputMethodManager;
    /**
     * Its size drives the slot texts, divider colors and completion; entries beyond four are not
     * shown, but they still make the size differ from 4, which leads to onInputIncomplete.
     */
    private List<String> codes = new ArrayList<>();
    private InputListener inputListener;

    String point;
    /**
     * Set by the first non-empty change; only init clears it, so the report fires at most once per
     * instance.
     */
    boolean reported = false;
    public CodeInputEditText(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public CodeInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * Both constructors call this. Inflating with this as the root attaches the layout as children
     * before bindViews looks up the slot ids.
     */
    private void init() {
        reported = false;
        inputMethodManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        View view = LayoutInflater.from(context)
                .inflate(R.layout.my_widget_code_input_edit_text, this);
        bindViews(view);
        // Must follow bindViews, because the watcher is added to editText.
        addTextWatcher();
    }

    private void bindViews(View view) {
        codeView1 = view.findViewById(R.id.tv_code1);
        codeView2 = view.findViewById(R.id.tv_code2);
        codeView3 = view.findViewById(R.id.tv_code3);
        codeView4 = view.findViewById(R.id.tv_code4);
        editText = view.findViewById(R.id.et_code);
        divider1 = view.findViewById(R.id.v1);
        divider2 = view.findViewById(R.id.v2);
        divider3 = view.findViewById(R.id.v3);
        divider4 = view.findViewById(R.id.v4);
    }


    private void addTextWatcher() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }//在编辑框的内容发生改变之前触发该函数。

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The entries are rebuilt from s, one per character, e.g. "127" gives "1", "2"
                // and "7".
                codes.clear();
                for (int i = 0; i < s.length(); i++) {
                    codes.add(String.valueOf(s.charAt(i)));
                }
                refreshCodeViews();
                // Fires on the first change that leaves any text, e.g. typing "1"; clearing the
                // box and typing again does not report a second time.
                if(!reported && !TextUtils.isEmpty(s) && s.length()>=1){
                    reported = true;
                    PointReporter.reportPoint("dl",point);
                }

            }//在编辑框的内容发生改变时触发该函数。

            @Override
            public void afterTextChanged(Editable s) {
            }//在编辑框的内容发生改变之后触发该函数。
        });
    }

    /**
     * Example: codes ["1","2"] fill the slots with "1", "2", "" and "", highlight dividers 1 and
     * 2, and lead to onInputIncomplete.
     */
    private void refreshCodeViews() {
        String code1 = codes.size()>=1?codes.get(0):"";
        String code2 = codes.size()>=2?codes.get(1):"";
        String code3 = codes.size()>=3?codes.get(2):"";
        String code4 = codes.size()>=4?codes.get(3):"";

        codeView1.setText(code1);
        codeView2.setText(code2);
        codeView3.setText(code3);
        codeView4.setText(code4);

        refreshDividers();
        notifyInputListener();
    }

    private void refreshDividers() {
        int normalColor = context.getResources().getColor(R.color.public_auxiliary_text);
        int selectedColor = context.getResources().getColor(R.color.public_important_text);

        // Every divider is reset to the normal color first, so slots emptied by deletion lose
        // their highlight; then the first codes.size() dividers, up to four, are highlighted.
        divider1.setBackgroundColor(normalColor);
        divider2.setBackgroundColor(normalColor);
        divider3.setBackgroundColor(normalColor);
        divider4.setBackgroundColor(normalColor);
        if (codes.size() > 0) {
            divider1.setBackgroundColor(selectedColor);
        }
        if (codes.size() > 1) {
            divider2.setBackgroundColor(selectedColor);
        }
        if (codes.size() > 2) {
            divider3.setBackgroundColor(selectedColor);
        }
        if (codes.size() > 3) {
            divider4.setBackgroundColor(selectedColor);
        }
    }

    private void notifyInputListener() {
        if (inputListener == null) return;
        // The check is for exactly four characters, not at least four: five characters count as
        // incomplete.
        if (codes.size() == 4) {
            inputListener.onInputComplete(getPhoneCode());
        } else {
            inputListener.onInputIncomplete();
        }
    }

    /**
     * Passing null turns notifications off; EmptyInputListener serves when a non-null listener
     * that does nothing is needed.
     */
    public void setOnInputListener(InputListener listener) {
        this.inputListener = listener;
    }

    public EditText getEditText(){
        return this.editText;
    }

    /**
     * Joins codes in order, so it returns the current text even when it is shorter than four
     * characters, e.g. "12".
     */
    public String getPhoneCode() {
        StringBuilder s = new StringBuilder();
        for(String key:codes){
            s.append(key);
        }
        return s.toString();
    }

    public String getPoint() {
        return point;
    }

    /**
     * This value is read when the single report fires, so set it before the user types; later
     * changes are not reported.
     */
    public void setPoint(String point) {
        this.point = point;
    }

    /**
     * Called from onTextChanged on every change, so callbacks repeat: each edit that leaves four
     * characters calls onInputComplete again.
     */
    public interface InputListener {

        /**
         * 当输入完成时触发此方法
         * @param code 输入完成的文字
         */
        void onInputComplete(String code);

        /**
         * 当输入信息不完整时触发此方法
         */
        void onInputIncomplete();

    }

    /**
     * 该类实现了{@link InputListener InputListener}接口，对其中方法进行了空实现
     */
    public static class EmptyInputListener implements InputListener{

        @Override
        public void onInputComplete(String code) {}

        @Override
        public void onInputIncomplete() {}

    }
}
