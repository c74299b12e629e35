package com.prilevex.certification.verify;

import android.content.Intent;

/**
 * Implementations begin in start() and need the host activity's results forwarded to
 * onActivityResult.
 */
public interface VerifyProvider {

    void start();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void setCallback(VerifyCallback callback);
}
