/*
 * Draws a fixed-height numeric keypad as one custom view and turns taps on it into callbacks that
 * can edit an EditText. Layout values are worked out once, on the first draw, from the view's
 * laid-out size. drawKeyboard and handleDown then use the same column and row arithmetic, so the
 * two must change together. A press stores the key, its highlight rectangle and its text position
 * in shared fields and asks for a redraw; the release sends that key to the listener and clears
 * the fields. Attaching an EditText routes its touches through exitAndEnterAnim, which slides the
 * keypad into view by scrolling its content.
 */
package com.prilevex.commonres.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.prilevex.commonres.R;
import com.prilevex.frameo.utils.DeviceUtils;

public class DBSafeNumberKeyboard extends View {

    private Context context;
    /**
     * Label drawn in the header strip, read from a string resource in initPaint.
     */
    private String mSafeText;
    private Paint mPaint;
    private Bitmap mBpDelete;
    /**
     * Icon drawn to the left of the label in the header strip; it is decoded together with the
     * delete icon in initData.
     */
    private Bitmap mBpSafe;
    private float mWidth;
    private float mHeight;
    private float mWidthOfBp;
    private float mHeightOfBp;
    /**
     * Height of the header strip above the key rows; initData derives it so that it always equals
     * 40dp (see the worked example there).
     */
    private float mSafeTextHeight;
    /**
     * Size of one key cell in pixels: the view's width and height, minus the 2px gaps, shared
     * among three columns and four rows.
     */
    private float mRectWidth;
    private float mRectHeight;

    /**
     * Baseline position of the pressed key's text; zero means no key is to be highlighted, and
     * onDraw checks this before drawing an overlay.
     */
    private float clickX, clickY;

    /**
     * Key hit by the last ACTION_DOWN: a digit, " " for the blank bottom-left key, "delete", or
     * null when the press hit no key.
     */
    private String number;

    private OnDBSafeNumKeyBoardClickListener onNumberClickListener;

    public enum State {
        Enter, Exit
    }

    /**
     * Last state reached by an animation; it starts at Enter, so the keypad is shown in place
     * until an Exit animation finishes.
     */
    State state = State.Enter;

    /**
     * Set by initData on the first draw; layout values are computed only once, so they follow the
     * size from the first layout.
     */
    private boolean isInit = false;

    /**
     * Horizontal centres of the three columns and vertical centres of the four rows, used to place
     * the digit text and the delete icon.
     */
    private float[] xs = new float[3];
    private float[] ys = new float[4];

    /**
     * Text bounds of "0" and "1" at the 26dp digit size; num0's width and height centre every
     * digit on its key.
     */
    Rect num0, num1;

    private int type = -1;// 0表示点击，1表示松开

    /**
     * Corners of the highlight rectangle for the pressed key, set together with clickX and clickY
     * in handleDown.
     */
    private float x1, y1, x2, y2;

    public interface OnDBSafeNumKeyBoardClickListener {
        void onNumberClick(String number);

        void onNumberDelete();
    }

    /**
     * Same as the three-argument form with no length limit, since -1 turns the length check off.
     */
    public static void attachEditText(DBSafeNumberKeyboard keyboard, EditText editText) {
        attachEditText(keyboard, editText, -1);
    }


    /**
     * Wires an EditText to the keypad: touches on the field bring the keypad in, and key callbacks
     * rewrite the field's whole text and move the cursor to its end. Digits always go at the end,
     * not at the cursor. With maxLength 6, "12345" becomes "123456", and a further digit is
     * dropped because the length is already 6.
     */
    public static void attachEditText(DBSafeNumberKeyboard keyboard, final EditText mEditText, final int maxLength) {
        keyboard.attachEditText(mEditText);
        keyboard.setOnNumberClickListener(new OnDBSafeNumKeyBoardClickListener() {
            @Override
            public void onNumberClick(String number) {
                // An empty field takes the digit without the length check.
                if (TextUtils.isEmpty(mEditText.getText().toString())) {
                    mEditText.setText(number);
                    mEditText.setSelection(mEditText.getText().toString().length());
                } else {
                    if (maxLength != -1 && mEditText.getText().toString().length() >= maxLength) {
                        return;
                    }
                    mEditText.setText(mEditText.getText().toString() + number);
                    mEditText.setSelection(mEditText.getText().toString().length());
                }
            }

            @Override
            public void onNumberDelete() {
                String value = mEditText.getText().toString();
                if (TextUtils.isEmpty(value)) {
                    return;
                }
                // Drops the last character and puts the cursor at the new end, so "123" becomes
                // "12" with the cursor at 2.
                mEditText.setText(value.substring(0, value.length() - 1));
                mEditText.setSelection(value.length() - 1);
            }
        });
    }

    public OnDBSafeNumKeyBoardClickListener getOnNumberClickListener() {
        return onNumberClickListener;
    }

    public void setOnNumberClickListener(OnDBSafeNumKeyBoardClickListener onNumberClickListener) {
        this.onNumberClickListener = onNumberClickListener;
    }

    /**
     * Slides the content in or out by animating the vertical scroll over 600ms. scrollTo with
     * -getHeight() pushes the drawn content down by a full height, out of the view's bounds. Enter
     * runs from there to 0, and Exit runs from 0 to there. The guard checks this.state, which
     * changes only when an animation ends, so calls made while one is running are compared with
     * the previous end state.
     */
    public void exitAndEnterAnim(final State state) {
        if (this.state.equals(state)) {
            return;
        }
        ValueAnimator valueAnimator = ValueAnimator.ofInt(state.equals(State.Enter) ? new int[]{-getHeight(), 0} : new int[]{0, -getHeight()});
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Despite its name, this value is the vertical scroll offset.
                int currX = (Integer) animation.getAnimatedValue();
                DBSafeNumberKeyboard.this.scrollTo(0, currX);
            }
        });
        valueAnimator.setDuration(600);
        valueAnimator.start();
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Records the target state once the slide finishes.
                DBSafeNumberKeyboard.this.state = state;
            }
        });
    }

    /**
     * Replaces the EditText's touch handling. Each event is passed to the field with its input
     * type briefly set to TYPE_NULL, then the caller's type is restored and the keypad is brought
     * in. Returning true marks every touch on the field as consumed by this listener.
     */
    public void attachEditText(final EditText mEditText) {
        mEditText.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int inputType = mEditText.getInputType();
                mEditText.setInputType(InputType.TYPE_NULL);
                mEditText.onTouchEvent(event);
                mEditText.setInputType(inputType);
                exitAndEnterAnim(State.Enter);
                return true;
            }
        });
    }

    /**
     * Loads the header label and sets up the shared paint; the 26dp size matches the size
     * drawKeyboard uses for digits, so num0 and num1 are measured at the size they are drawn.
     */
    private void initPaint(Context context) {
        this.context = context;
        mSafeText = context.getResources().getString(R.string.public_db_safe_num_key_board);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStrokeWidth(2);
        mPaint.setColor(Color.parseColor("#303030"));
        mPaint.setTextSize(DeviceUtils.dp2px(context, 26));
        num0 = measureSafeText("0", mPaint);
        num1 = measureSafeText("1", mPaint);
    }

    public DBSafeNumberKeyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
    }

    public DBSafeNumberKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    public DBSafeNumberKeyboard(Context context) {
        super(context);
        initPaint(context);
    }

    /**
     * Takes the width from the parent's spec and ignores the height spec, so the view is always
     * 260dp tall.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = DeviceUtils.dp2px(context, 260);
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Layout needs getWidth and getHeight, which are only known after layout, so it is done on
        // the first draw.
        if (!isInit) {
            initData();
        }
        drawKeyboard(canvas);
        if (clickX > 0 && clickY > 0) {
            if (type == 0) {
                if ("delete".equals(number)) {
                    mPaint.setColor(Color.GRAY);
                    canvas.drawRoundRect(new RectF(x1, y1, x2, y2), 10, 10, mPaint);
                    // The delete icon is drawn again because the grey cell covers the one
                    // drawKeyboard drew.
                    canvas.drawBitmap(mBpDelete, xs[2] - mWidthOfBp / 2 + DeviceUtils.dp2px(context, 2), ys[3] - mHeightOfBp / 2 - DeviceUtils.dp2px(context, 2), mPaint);
                } else {
                    if (".".equals(number)) {
                        mPaint.setColor(Color.WHITE);
                    } else {
                        mPaint.setColor(Color.GRAY);
                    }
                    canvas.drawRoundRect(new RectF(x1, y1, x2, y2), 10, 10, mPaint);
                    mPaint.setColor(Color.BLACK);
                    mPaint.setTextSize(DeviceUtils.dp2px(context, 26));
                    mPaint.setStrokeWidth(2);
                    canvas.drawText(number, clickX, clickY, mPaint);
                }
            } else if (type == 1) {
                if ("delete".equals(number)) {
                    mPaint.setColor(Color.GRAY);
                    canvas.drawRoundRect(new RectF(x1, y1, x2, y2), 10, 10, mPaint);
                    canvas.drawBitmap(mBpDelete, xs[2] - mWidthOfBp / 2 + DeviceUtils.dp2px(context, 2), ys[3] - mHeightOfBp / 2 - DeviceUtils.dp2px(context, 2), mPaint);
                } else {
                    if (".".equals(number)) {
                        mPaint.setColor(Color.GRAY);
                    } else {
                        mPaint.setColor(Color.WHITE);
                    }
                    canvas.drawRoundRect(new RectF(x1, y1, x2, y2), 10, 10, mPaint);
                    mPaint.setColor(Color.BLACK);
                    mPaint.setTextSize(DeviceUtils.dp2px(context, 26));
                    mPaint.setStrokeWidth(2);
                    canvas.drawText(number, clickX, clickY, mPaint);
                }
                clickX = 0;
                clickY = 0;
            }
        }
    }

    /**
     * Splits the view into a header strip and a 3 by 4 grid of cells separated by 2px gaps. With a
     * 1084 by 780 view and 40dp as 120px, mRectWidth is (1084-4)/3 = 360 and mRectHeight is
     * (780-8-120)/4 = 163. mSafeTextHeight is then 780-652-8 = 120, the same 40dp that was taken
     * out before dividing. The column centres come out as 180, 542 and 904.
     */
    private void initData() {
        mWidth = getWidth();
        mHeight = getHeight();
        // Both bitmaps are decoded here, so drawKeyboard must not run before initData.
        mBpDelete = BitmapFactory.decodeResource(getResources(), R.drawable.public_safe_number_keyboard_delete_button);
        mBpSafe = BitmapFactory.decodeResource(getResources(), R.drawable.public_safe_number_key_board);
        mWidthOfBp = mBpDelete.getWidth();
        mHeightOfBp = mBpDelete.getHeight();
        mRectWidth = (mWidth - 4) / 3f;
        mRectHeight = (mHeight - 8 - DeviceUtils.dp2px(context, 40)) / 4;
        mSafeTextHeight = mHeight - mRectHeight * 4 - 8;
        xs[0] = mRectWidth / 2;
        xs[1] = mRectWidth * 3 / 2f + 2;
        xs[2] = mRectWidth * 5 / 2f + 4;
        // Row centres add the header height and the gaps above each row; in the example above,
        // ys[0] is 81.5 + 120 = 201.5.
        ys[0] = mRectHeight / 2 + mSafeTextHeight;
        ys[1] = mRectHeight * 3 / 2f + 2 + mSafeTextHeight;
        ys[2] = mRectHeight * 5 / 2f + 4 + mSafeTextHeight;
        ys[3] = mRectHeight * 7 / 2f + 8 + mSafeTextHeight;
        isInit = true;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void drawKeyboard(Canvas canvas) {
        mPaint.setColor(Color.parseColor("#e8e8e8"));
        canvas.drawRoundRect(new RectF(0, 0, mWidth, mHeight), 0, 0, mPaint);
        mPaint.setColor(Color.WHITE);

        // Header strip across the top, filled white down to mSafeTextHeight.
        canvas.drawRoundRect(new RectF(2, 2, mRectWidth * 3 + 30, mSafeTextHeight), 0, 0, mPaint);
        canvas.drawRoundRect(new RectF(2, mSafeTextHeight + 2, mRectWidth + 2, mRectHeight + 2 + mSafeTextHeight), 0, 0, mPaint);
        canvas.drawRoundRect(new RectF(mRectWidth + 4, mSafeTextHeight + 2, mRectWidth * 2 + 4, mRectHeight + 2 + mSafeTextHeight), 0, 0, mPaint);
        canvas.drawRoundRect(new RectF(mRectWidth * 2 + 6, mSafeTextHeight + 2, mRectWidth * 3 + 6, mRectHeight + 2 + mSafeTextHeight), 0, 0, mPaint);

        canvas.drawRoundRect(new RectF(2, mRectHeight + 4 + mSafeTextHeight, mRectWidth + 2, mRectHeight * 2 + 4 + mSafeTextHeight), 0, 0, mPaint);
        canvas.drawRoundRect(new RectF(mRectWidth + 4, mRectHeight + 4 + mSafeTextHeight, mRectWidth * 2 + 4, mRectHeight * 2 + 4 + mSafeTextHeight), 0, 0, mPaint);
        canvas.drawRoundRect(new RectF(mRectWidth * 2 + 6, mRectHeight + 4 + mSafeTextHeight, mRectWidth * 3 + 6, mRectHeight * 2 + 4 + mSafeTextHeight), 0, 0, mPaint);

        canvas.drawRoundRect(new RectF(2, mRectHeight * 2 + 6 + mSafeTextHeight, mRectWidth + 2, mRectHeight * 3 + 6 + mSafeTextHeight), 0, 0, mPaint);
        canvas.drawRoundRect(new RectF(mRectWidth + 4, mRectHeight * 2 + 6 + mSafeTextHeight, mRectWidth * 2 + 4, mRectHeight * 3 + 6 + mSafeTextHeight), 0, 0, mPaint);
        canvas.drawRoundRect(new RectF(mRectWidth * 2 + 6, mRectHeight * 2 + 6 + mSafeTextHeight, mRectWidth * 3 + 6, mRectHeight * 3 + 6 + mSafeTextHeight), 0, 0, mPaint);

        mPaint.setColor(Color.parseColor("#e8e8e8"));
        canvas.drawRoundRect(new RectF(2, mRectHeight * 3 + 8 + mSafeTextHeight, mRectWidth + 2, mRectHeight * 4 + 8 + mSafeTextHeight), 0, 0, mPaint);

        mPaint.setColor(Color.WHITE);
        canvas.drawRoundRect(new RectF(mRectWidth + 4, mRectHeight * 3 + 8 + mSafeTextHeight, mRectWidth * 2 + 4, mRectHeight * 4 + 8 + mSafeTextHeight), 0, 0, mPaint);

        mPaint.setColor(Color.parseColor("#e8e8e8"));
        canvas.drawRoundRect(new RectF(mRectWidth * 2 + 6, mRectHeight * 3 + 8 + mSafeTextHeight, mRectWidth * 3 + 6, mRectHeight * 4 + 8 + mSafeTextHeight), 0, 0, mPaint);

        // The header's icon and label, 5dp apart, are centred as one group. For example, a 1084px
        // view with a 300px label, a 60px icon and a 15px gap starts the icon at
        // (1084-300-60-15)/2 = 354.5.
        mPaint.setTextSize(DeviceUtils.dp2px(context, 12));
        mPaint.setColor(Color.parseColor("#999999"));
        Rect rect = measureSafeText(mSafeText, mPaint);
        float x = (mWidth - rect.width() - mBpSafe.getWidth() - DeviceUtils.dp2px(context, 5)) / 2;
        float y = (mSafeTextHeight / 2) - (rect.height() - mBpSafe.getHeight()) / 2 - mBpSafe.getHeight() / 2;
        canvas.drawBitmap(mBpSafe, x, y, mPaint);
        // A baseline at (header height + text height) / 2 puts the label's box in the middle of
        // the strip.
        canvas.drawText(mSafeText, x + mBpSafe.getWidth() + DeviceUtils.dp2px(context, 5), (mSafeTextHeight + rect.height()) / 2, mPaint);

        // Resets the paint to the digit colour and size, because the header used 12dp grey.
        mPaint.setColor(Color.parseColor("#303030"));
        mPaint.setTextSize(DeviceUtils.dp2px(context, 26));
        // Each digit is offset from its cell centre by half the bounds of "0", so all digits share
        // the same offset whatever their own width.
        canvas.drawText("1", xs[0] - num0.width() / 2, ys[0] + num0.height() / 2, mPaint);
        canvas.drawText("2", xs[1] - num0.width() / 2, ys[0] + num0.height() / 2, mPaint);
        canvas.drawText("3", xs[2] - num0.width() / 2, ys[0] + num0.height() / 2, mPaint);
        canvas.drawText("4", xs[0] - num0.width() / 2, ys[1] + num0.height() / 2, mPaint);
        canvas.drawText("5", xs[1] - num0.width() / 2, ys[1] + num0.height() / 2, mPaint);
        canvas.drawText("6", xs[2] - num0.width() / 2, ys[1] + num0.height() / 2, mPaint);
        canvas.drawText("7", xs[0] - num0.width() / 2, ys[2] + num0.height() / 2, mPaint);
        canvas.drawText("8", xs[1] - num0.width() / 2, ys[2] + num0.height() / 2, mPaint);
        canvas.drawText("9", xs[2] - num0.width() / 2, ys[2] + num0.height() / 2, mPaint);
        canvas.drawText(" ", xs[0], ys[3], mPaint);
        canvas.drawText("0", xs[1] - num0.width() / 2, ys[3] + num0.height() / 2, mPaint);
        // The delete icon sits 2dp right of and 2dp above the centre of its cell; onDraw uses the
        // same offsets when it draws the icon again.
        canvas.drawBitmap(mBpDelete, xs[2] - mWidthOfBp / 2 + DeviceUtils.dp2px(context, 2), ys[3] - mHeightOfBp / 2 - DeviceUtils.dp2px(context, 2), mPaint);
    }

    private Rect measureSafeText(String safeText, Paint paint) {
        Rect rect = new Rect();
        paint.getTextBounds(safeText, 0, safeText.length(), rect);
        return rect;
    }

    /**
     * Only the key found at ACTION_DOWN counts: lifting the finger anywhere still sends that key.
     * ACTION_UP dispatches the key unless it is null or blank, so the blank " " key and presses
     * outside the keys send nothing, and "delete" goes to onNumberDelete. Moves and any other
     * actions return false.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float touchX = event.getX();
        float touchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setDefault();
                handleDown(touchX, touchY);
                break;
            case MotionEvent.ACTION_UP:
                // Marks the press as released for onDraw.
                type = 1;
                invalidate();
                if (onNumberClickListener != null && number != null && !TextUtils.isEmpty(number.trim())) {
                    if (number.equals("delete")) {
                        onNumberClickListener.onNumberDelete();
                    } else {
                        onNumberClickListener.onNumberClick(number);
                    }
                }
                setDefault();
                break;
            case MotionEvent.ACTION_CANCEL:
                setDefault();
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * Clears the press so that no highlight is drawn and no key is pending; runs at the start of
     * each press, after each release and on cancel.
     */
    private void setDefault() {
        clickX = 0;
        clickY = 0;
        number = null;
        type = -1;
    }

    /**
     * Finds the column from x and the row from y using the same bounds drawKeyboard draws with,
     * then stores the cell rectangle, the text baseline and the key. In the 1084 by 780 example, a
     * touch at (600, 300) falls in column 364..724 and row 285..448, giving "5". A touch in a gap
     * or in the header leaves number null and clickY at 0, so nothing is highlighted and no
     * callback fires.
     */
    private void handleDown(float touchX, float touchY) {
        if (touchX >= 2 && touchX <= mRectWidth + 2) {
            clickX = xs[0] - num0.width() / 2;
            if (touchY >= mSafeTextHeight && touchY <= mSafeTextHeight + mRectHeight) {
                clickY = ys[0] + num0.height() / 2;
                x1 = 2;
                y1 = mSafeTextHeight + 2;
                x2 = mRectWidth + 2;
                y2 = mSafeTextHeight + 2 + mRectHeight;
                number = "1";
            } else if (touchY >= mSafeTextHeight + 2 + mRectHeight && touchY <= mSafeTextHeight + 2 + mRectHeight * 2) {
                x1 = 2;
                y1 = mSafeTextHeight + 4 + mRectHeight;
                x2 = mRectWidth + 2;
                y2 = mSafeTextHeight + 4 + mRectHeight * 2;
                clickY = ys[1] + num0.height() / 2;
                number = "4";
            } else if (touchY >= mSafeTextHeight + 4 + mRectHeight * 2 && touchY <= mSafeTextHeight + 4 + mRectHeight * 3) {
                x1 = 2;
                y1 = mSafeTextHeight + 6 + mRectHeight * 2;
                x2 = mRectWidth + 2;
                y2 = mSafeTextHeight + 6 + mRectHeight * 3;
                clickY = ys[2] + num0.height() / 2;
                number = "7";
            } else if (touchY >= mSafeTextHeight + 6 + mRectHeight * 3 && touchY <= mSafeTextHeight + 6 + mRectHeight * 4) {
                x1 = 2;
                y1 = mSafeTextHeight + 8 + mRectHeight * 3;
                x2 = mRectWidth + 2;
                y2 = mSafeTextHeight + 8 + mRectHeight * 4;
                clickY = ys[3] + num0.height() / 2;
                // The blank key is recorded as " ", so a press on it still highlights, while the
                // trim check in onTouchEvent keeps it from sending a callback.
                number = " ";
            }
        } else if (touchX >= mRectWidth + 4 && touchX <= mRectWidth * 2 + 4) {
            clickX = xs[1] - num0.width() / 2;
            if (touchY >= mSafeTextHeight && touchY <= mSafeTextHeight + mRectHeight) {
                x1 = mRectWidth + 4;
                y1 = mSafeTextHeight + 2;
                x2 = mRectWidth * 2 + 4;
                y2 = mSafeTextHeight + 2 + mRectHeight;
                clickY = ys[0] + num0.height() / 2;
                number = "2";
            } else if (touchY >= mSafeTextHeight + 2 + mRectHeight && touchY <= mSafeTextHeight + 2 + mRectHeight * 2) {
                x1 = mRectWidth + 4;
                y1 = mSafeTextHeight + 4 + mRectHeight;
                x2 = mRectWidth * 2 + 4;
                y2 = mSafeTextHeight + 4 + mRectHeight * 2;
                clickY = ys[1] + num0.height() / 2;
                number = "5";
            } else if (touchY >= mSafeTextHeight + 4 + mRectHeight * 2 && touchY <= mSafeTextHeight + 4 + mRectHeight * 3) {
                x1 = mRectWidth + 4;
                y1 = mSafeTextHeight + 6 + mRectHeight * 2;
                x2 = mRectWidth * 2 + 4;
                y2 = mSafeTextHeight + 6 + mRectHeight * 3;
                clickY = ys[2] + num0.height() / 2;
                number = "8";
            } else if (touchY >= mSafeTextHeight + 6 + mRectHeight * 3 && touchY <= mSafeTextHeight + 6 + mRectHeight * 4) {
                x1 = mRectWidth + 4;
                y1 = mSafeTextHeight + 8 + mRectHeight * 3;
                x2 = mRectWidth * 2 + 4;
                y2 = mSafeTextHeight + 8 + mRectHeight * 4;
                clickY = ys[3] + num0.height() / 2;
                number = "0";
            }
        } else if (touchX >= mRectWidth * 2 + 6 && touchX <= mRectWidth * 3 + 6) {
            clickX = xs[2] - num0.width() / 2;
            if (touchY >= mSafeTextHeight && touchY <= mSafeTextHeight + mRectHeight) {
                x1 = mRectWidth * 2 + 6;
                y1 = mSafeTextHeight + 2;
                x2 = mRectWidth * 3 + 6;
                y2 = mSafeTextHeight + 2 + mRectHeight;
                clickY = ys[0] + num0.height() / 2;
                number = "3";
            } else if (touchY >= mSafeTextHeight + 2 + mRectHeight && touchY <= mSafeTextHeight + 2 + mRectHeight * 2) {
                x1 = mRectWidth * 2 + 6;
                y1 = mSafeTextHeight + 4 + mRectHeight;
                x2 = mRectWidth * 3 + 6;
                y2 = mSafeTextHeight + 4 + mRectHeight * 2;
                clickY = ys[1] + num0.height() / 2;
                number = "6";
            } else if (touchY >= mSafeTextHeight + 4 + mRectHeight * 2 && touchY <= mSafeTextHeight + 4 + mRectHeight * 3) {
                x1 = mRectWidth * 2 + 6;
                y1 = mSafeTextHeight + 6 + mRectHeight * 2;
                x2 = mRectWidth * 3 + 6;
                y2 = mSafeTextHeight + 6 + mRectHeight * 3;
                clickY = ys[2] + num0.height() / 2;
                number = "9";
            } else if (touchY >= mSafeTextHeight + 6 + mRectHeight * 3 && touchY <= mSafeTextHeight + 6 + mRectHeight * 4) {
                x1 = mRectWidth * 2 + 6;
                y1 = mSafeTextHeight + 8 + mRectHeight * 3;
                x2 = mRectWidth * 3 + 6;
                y2 = mSafeTextHeight + 8 + mRectHeight * 4;
                clickY = ys[3] + num0.height() / 2;
                number = "delete";
            }
        }
        // Set even when no key was hit; the clickX and clickY check in onDraw keeps that case from
        // drawing anything.
        type = 0;
        invalidate();
    }
}
