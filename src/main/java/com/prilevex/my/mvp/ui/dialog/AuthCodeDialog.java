/*
 * Shows a modal dialog where the user types a four-character code read from an image the caller
 * supplies as Base64 text. The constructor inflates the layout, sends image, cancel and confirm
 * clicks to onClick, sizes the window and attaches a text watcher. Each click goes through
 * debounceClick before handleClick routes it. Tapping the image asks the RefreshImageListener for
 * a new picture, confirm passes a four-character entry to the SureListener, and cancel dismisses.
 * setCodeImage and showError update views built in the constructor, so callers can use them any
 * time after construction.
 */
package com.prilevex.my.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilevex.commonres.utils.ToastUtils;
import com.prilevex.commonsdk.point.PointReporter;
import com.prilevex.frameo.utils.DeviceUtils;
import com.prilevex.my.R;
import com.prilevex.my.aspect.AspectBindingHolder;
import com.prilevex.my.listener.TextWatcherAdapter;

import java.util.Calendar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AuthCodeDialog extends Dialog implements View.OnClickListener {

    /**
     * Static description of onClick, built once in the static initializer and reused for the join
     * point created on every click.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    private EditText codeInput;
    private ImageView codeImage;
    private TextView cancelButton;
    private TextView confirmButton;
    private TextView errorMessage;
    private String imageBase64;
    /**
     * Becomes true on the first nonempty text change, so the input event is reported at most once
     * per dialog instance; only the constructor resets it.
     */
    boolean inputReported = false;
    /**
     * Constructor context, used for colors, the input method service and toasts.
     */
    public Context context;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("AuthCodeDialog.java", AuthCodeDialog.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.prilevex.my.mvp.ui.dialog.AuthCodeDialog",
                        "android.view.View", "v", "", "void"), 176);
    }

    public AuthCodeDialog(@NonNull Context context) {
        this(context, R.style.my_dialog_auth_code);
    }

    @Override
    public void onClick(View v) {
        // Wraps the click in a join point whose arguments carry the clicked view; debounceClick
        // reads the view back out of those arguments.
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
        debounceClick(this, v, joinPoint, AspectBindingHolder.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Handles the click only if the same view was not clicked within the last 500 ms
    private static final void debounceClick(AuthCodeDialog dialog, View v, JoinPoint joinPoint,
            AspectBindingHolder aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Object[] args = proceedingJoinPoint.getArgs();
        View clickedView = null;
        for (Object arg : args) {
            if (arg instanceof View) {
                clickedView = (View) arg;
            }
        }
        if (clickedView != null) {
            // The last accepted time is stored on the view itself under its own id, so each view
            // is throttled separately; a missing tag counts as time 0, which lets the first click
            // through.
            Object tag = clickedView.getTag(clickedView.getId());
            long lastClickTime = tag != null ? ((Long) tag).longValue() : 0L;
            long now = Calendar.getInstance().getTimeInMillis();
            // Example: a click at 10 000 ms, then another at 10 400 ms gives 400, which is not
            // above 500, so the second is dropped.
            if (now - lastClickTime > 500L) {
                dialog.handleClick(v);
            }
            // The time is stored even for dropped clicks, so taps at 0, 400 and 800 ms past the
            // first run only the first, because each gap stays under 500.
            clickedView.setTag(clickedView.getId(), Long.valueOf(now));
        }
    }

    public AuthCodeDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
        inputReported = false;
        // Touches outside the window leave the dialog open.
        setCanceledOnTouchOutside(false);
        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reports a display event each time the dialog starts.
        PointReporter.reportPoint("dl", "click_dl_yzmtc");
    }

    private void initViews() {
        // Inflated without a parent; the dialog's size comes from adjustWindow rather than the
        // layout root.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.my_dialog_auth_code, null);
        codeInput = (EditText) view.findViewById(R.id.my_dialog_et_auth_code_content);
        codeImage = (ImageView) view.findViewById(R.id.my_dialog_img_auth_code_content);
        cancelButton = (TextView) view.findViewById(R.id.my_dialog_auth_code_cancel);
        confirmButton = (TextView) view.findViewById(R.id.my_dialog_auth_code_comfirm);
        errorMessage = (TextView) view.findViewById(R.id.public_dialog_auth_code_error_msg);

        codeImage.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        setContentView(view);
        adjustWindow();
        initTextWatcher();
    }

    private void initTextWatcher() {
        codeInput.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // The confirm button is highlighted only at exactly four characters, matching the
                // length check in handleClick; any other length gets the hint color.
                if (!TextUtils.isEmpty(text) && text.length() == 4) {
                    confirmButton.setTextColor(context.getResources().getColor(R.color.public_main_color));
                } else {
                    confirmButton.setTextColor(context.getResources().getColor(R.color.public_hint_text));
                }
                // Fires only on the first change that leaves some text, guarded by inputReported.
                if (!inputReported && !TextUtils.isEmpty(text) && text.length() >= 1) {
                    inputReported = true;
                    PointReporter.reportPoint("dl", "input_dl_txyzm");
                }
            }
        });
    }

    public void showKeyboard() {
        // Posted to the view's queue so that focus and the keyboard request run after the current
        // message, once the view can take focus.
        codeInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                codeInput.setFocusable(true);
                codeInput.setFocusableInTouchMode(true);
                codeInput.requestFocus();
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(codeInput, 0);
            }
        }, 0);
    }

    private SureListener sureListener;

    public void setSureListener(SureListener sureListener) {
        this.sureListener = sureListener;
    }

    /**
     * Makes the error label visible and sets its text; nothing in this class hides it again.
     */
    public void showError(String errorMsg) {
        errorMessage.setVisibility(View.VISIBLE);
        if (errorMessage != null) {
            errorMessage.setText(errorMsg);
        }
    }

    /**
     * A string that fails to decode gives a null bitmap, which clears the image shown.
     */
    public void setCodeImage(String imageBase64) {
        this.imageBase64 = imageBase64;
        if (codeImage != null) {
            Bitmap bm = decodeImage(imageBase64);
            codeImage.setImageBitmap(bm);
        }
    }

    private void adjustWindow() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            //setlayout
            params.width = DeviceUtils.dp2px(context, 280);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    /**
     * Routes by view id; ids other than these three are ignored.
     */
    private void handleClick(View v) {
        if(v.getId() == R.id.my_dialog_img_auth_code_content){
            refreshCode();
        }else if( v.getId() == R.id.my_dialog_auth_code_comfirm){
            PointReporter.reportPoint("dl", "click_dl_txyzmqr");
            String authCode = codeInput.getText().toString();
            // An empty field shows a toast and stops here.
            if(TextUtils.isEmpty(authCode)){
                ToastUtils.showToast(context.getApplicationContext(), "请输入验证码");
                return;
            }
            // Any length other than four is ignored without a message, e.g. "123" or "12345" does
            // nothing.
            if(authCode.length() != 4) {
                return;
            }
            if (sureListener != null) {
                // The confirm path never dismisses, so the listener decides whether to close the
                // dialog or call showError.
                sureListener.onSure(codeInput.getText().toString());
            }
        }else if (v.getId() == R.id.my_dialog_auth_code_cancel) {
            PointReporter.reportPoint("dl", "click_dl_txyzmqx");
            // Cancel reports its event, then closes the dialog.
            AuthCodeDialog.this.dismiss();
        }
    }

    private void refreshCode() {
        // With no listener set, tapping the image does nothing and no event is reported.
        if (refreshListener != null) {
            refreshListener.refreshImg();
            PointReporter.reportPoint("dl", "click_dl_sxtxyzm");
        }
    }

    /**
     * Any exception while decoding, such as malformed Base64, is printed and null is returned;
     * BitmapFactory also returns null when the bytes are not an image.
     */
    private Bitmap decodeImage(String imageBase64) {
        Bitmap bitmap = null;
        try {
            byte[] bm = Base64.decode(imageBase64, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bm, 0, bm.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public RefreshImageListener refreshListener;

    /**
     * Returns this so the setter can be chained after construction.
     */
    public AuthCodeDialog setRefreshListener(RefreshImageListener refreshListener) {
        this.refreshListener = refreshListener;
        return this;
    }

    public interface RefreshImageListener {
        void refreshImg();
    }

    public interface SureListener {
        void onSure(String code);
    }
}
