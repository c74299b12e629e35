package com.prilevex.certification.verify.idcard;

import android.app.Activity;
import android.content.Intent;

import com.prilevex.certification.idcard.IdCardScanImpl;
import com.prilevex.certification.sdk.idcard.FaceVerifyCallback;
import com.prilevex.certification.sdk.idcard.IdCardScanner;

/**
 * 身份证扫描入口, withType 须在其他方法之前调用
 */
public class FaceVerifier {

    private Activity activity;
    private IdCardScanner scanner;

    public FaceVerifier(Activity activity) {
        this.activity = activity;
    }

    /**
     * 目前只有 FACE_PLUS 一种实现
     */
    public FaceVerifier withType(String type) {
        scanner = new IdCardScanImpl(activity);
        return this;
    }

    public FaceVerifier setCallback(FaceVerifyCallback callback) {
        scanner.setListener(callback);
        return this;
    }

    public void verifyFront() {
        scanner.startFrontScan();
    }

    public void verifyBack() {
        scanner.startBackScan();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        scanner.onActivityResult(requestCode, resultCode, data);
    }
}
