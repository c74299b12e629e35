package com.prilevex.certification.verify;

import android.app.Activity;
import android.content.Intent;

import com.prilevex.certification.verify.liveness.FaceVerifyImpl;

/**
 * withType must be called before setCallback or start, because both use the provider without a
 * null check.
 */
public class VerifyManager {

    private Activity activity;
    private VerifyProvider provider;

    public VerifyManager(Activity activity) {
        this.activity = activity;
    }

    public VerifyManager withType(String type) {
        // Every type, including unknown ones, gets FaceVerifyImpl. A null type throws
        // NullPointerException in the switch.
        switch (type) {
            case "FACE_PLUS": {
                provider = new FaceVerifyImpl(activity);
                break;
            }
            default: {
                provider = new FaceVerifyImpl(activity);
            }
        }
        return this;
    }

    public VerifyManager setCallback(VerifyCallback callback) {
        provider.setCallback(callback);
        return this;
    }

    public void start() {
        provider.start();
    }

    /**
     * The host activity forwards results here. They are ignored until withType has been called.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (provider != null) {
            provider.onActivityResult(requestCode, resultCode, data);
        }
    }
}
