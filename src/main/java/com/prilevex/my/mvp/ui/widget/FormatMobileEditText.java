/*
 * An edit field for mobile numbers that inserts spaces while typing to show 3-4-4 groups, e.g.
 * "13812345678" becomes "138 1234 5678", and strips them again for validation and getMobile().
 * After each change it puts either the plain icon or the clear icon in the right compound drawable
 * slot, reports the point string through PointReporter, and tells the listener whether the
 * stripped text is eleven digits starting with 1 and whether the field is empty. A touch released
 * within the rightmost 60 pixels empties the field. The report flag resets when focus leaves, so
 * each focus session can report once.
 */
package com.prilevex.my.mvp.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.prilevex.commonsdk.point.PointReporter;
import com.prilevex.my.R;

public class FormatMobileEditText extends android.support.v7.widget.AppCompatEditText {

    public LegalMobileListener legalMobileListener;
    /**
     * Matched against the text with its spaces removed, so "138 1234 5678" passes, but ten or
     * twelve digits, or a leading digit other than 1, fail.
     */
    String mobilePattern = "^(1)\\d{10}$";//验证手机号的规则为^(1)\d{10}$
    private Drawable normalIcon;
    private Drawable clearIcon;
    String point;
    /**
     * Cleared when focus is lost, so the point is reported at most once per focus session, not
     * once per instance.
     */
    boolean reported = false;
    private Context context;

    public void setOnLegalMobileListener(LegalMobileListener listener) {
        legalMobileListener = listener;
    }

    private boolean isLegalMobile(Editable s) {
        if (TextUtils.isEmpty(s)) return false;
        return stripSpaces(s).matches(mobilePattern);
    }

    private String stripSpaces(Editable s) {
        // Removes every space character; other whitespace, such as tabs, stays and makes the
        // pattern fail.
        return s.toString().replaceAll(" +", "");
    }

    public String getMobile() {
        return stripSpaces(getText());
    }

    public FormatMobileEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public FormatMobileEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public FormatMobileEditText(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        // Both icons are loaded once here; updateClearIcon only swaps which one sits in the right
        // slot.
        normalIcon = context.getResources().getDrawable(R.color.white);
        clearIcon = context.getResources().getDrawable(R.drawable.public_delete);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text, and text of 13 or more characters (the full "xxx xxxx xxxx" length),
                // is left unformatted.
                if (s == null || s.length() == 0) return;
                if (s.length() >= 13) return;
                StringBuilder sb = new StringBuilder(s.toString());
                //删除的时候不更新
                if (before == 0) {
                    // Only when characters were added without replacing any, and the text has just
                    // reached 3 or 8 characters, is a space appended ahead of the next group, e.g.
                    // "138" becomes "138 ".
                    if (sb.length() == 3 || sb.length() == 8) {
                        sb.append(' ');
                    }

                }
                //填加的时候添加空格更新
                if (sb.length() == 4 || sb.length() == 9) {
                    // Covers a group boundary reached without a space, e.g. deleting the space
                    // from "138 " and then typing "9" gives "1389", which becomes "138 9".
                    if (sb.charAt(sb.length() - 1) != ' ') {
                        sb.insert(sb.length() - 1, ' ');
                    }
                }
                // The text is written back only when it differs; setText runs this watcher again,
                // and that pass finds nothing to change, so the recursion stops. setSelection then
                // puts the cursor at the end of the new text.
                if (!sb.toString().equals(s.toString())) {
                    setText(sb.toString());
                    setSelection(sb.toString().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
                if(!reported && !TextUtils.isEmpty(s) && s.length()>=1){
                    PointReporter.reportPoint("dl",point);
                    reported = true;
                }
                if (legalMobileListener != null) {
                    // Both flags are sent on every change, not just when they flip, e.g. "138 1234
                    // 567" sends false and then false.
                    legalMobileListener.onMobileValidityChanged(isLegalMobile(s));
                    legalMobileListener.onEmptyStateChanged(TextUtils.isEmpty(s));
                }
            }

        });
        // Sets the icon for any text present at construction, because the watcher only reacts to
        // later changes.
        updateClearIcon();
    }

    private void updateClearIcon() {
        Drawable[] drawables = getCompoundDrawables();
        if (length() < 1) {
            // Keeps the left, top and bottom drawables and changes only the right slot.
            setCompoundDrawablesWithIntrinsicBounds(
                    drawables[0],
                    drawables[1],
                    normalIcon,
                    drawables[3]);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(
                    drawables[0],
                    drawables[1],
                    clearIcon,
                    drawables[3]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw screen coordinates are tested against the global visible rectangle after its left
        // edge is moved to 60 pixels before its right edge, so only that right strip, at full
        // height, clears the field.
        if (clearIcon != null && event.getAction() == MotionEvent.ACTION_UP) {
            int x = (int) event.getRawX();
            int y = (int) event.getRawY();
            Rect rect = new Rect();
            getGlobalVisibleRect(rect);
            rect.left = rect.right - 60;
            if (rect.contains(x, y)) {
                setText("");
            }
        }
        // The event is still passed on to the superclass, so normal handling such as focusing and
        // cursor placement also happens.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        Log.d(getClass().getSimpleName(),"focus--> "+focused);
        // Gaining focus with text already present reports at once, unless this focus session has
        // already reported.
        if(!reported && !TextUtils.isEmpty(getText()) && getText().length()>=1){
            PointReporter.reportPoint("dl",point);
            reported = true;
        }
        // Reset after the check above, so losing focus never reports, but the next focus or edit
        // can.
        if (!focused){
            reported = false;
        }
    }
    /**
     * After every text change the listener is told validity first, then emptiness.
     */
    public interface LegalMobileListener {
        void onMobileValidityChanged(boolean validity);
        void onEmptyStateChanged(boolean empty);
    }
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }
}
