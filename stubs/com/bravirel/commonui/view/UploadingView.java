// Stand-in for the bravirel SDK's UploadingView (SDK not served): a progress bar drawn behind a percent text.
package com.bravirel.commonui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class UploadingView extends TextView {
    private final Paint paint = new Paint();
    private int progress;

    public UploadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF4A90E2);
        setGravity(Gravity.CENTER);
    }

    public void startUpload(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        setText("正在上传 " + this.progress + "%");
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
        super.onDraw(canvas);
    }
}
