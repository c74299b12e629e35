// Stand-in for the bravirel SDK's AIBaseActivity (SDK not served): base of the SDK screens.
package com.bravirel.crawler.AI.Activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

public class AIBaseActivity extends Activity {

    /** Clears the InputMethodManager's view references that still point into the given context. */
    public static void fixInputMethodManagerLeak(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        for (String name : new String[]{"mCurRootView", "mServedView", "mNextServedView"}) {
            try {
                Field f = InputMethodManager.class.getDeclaredField(name);
                f.setAccessible(true);
                Object v = f.get(imm);
                if (v instanceof View && ((View) v).getContext() == context) f.set(imm, null);
            } catch (Exception | LinkageError ignored) {
            }
        }
    }
}
