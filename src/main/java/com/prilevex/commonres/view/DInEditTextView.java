/*
 * An EditText whose setTypeface ignores the typeface passed in and loads the font at
 * fonts/DIN-Medium.otf from the app's assets, creating a new Typeface on each call.
 */
package com.prilevex.commonres.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

public class DInEditTextView extends EditText {

    public DInEditTextView(Context context) {
        super(context);
    }

    public DInEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setTypeface(Typeface tf) {
        super.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/DIN-Medium.otf"));
    }
}
