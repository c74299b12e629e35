package com.prilevex.certification.sdk.idcard;

import android.content.Intent;

/**
 * 身份证扫描: 宿主页面需把 onActivityResult 转给扫描器
 */
public interface IdCardScanner {

    void startFrontScan();

    void startBackScan();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void setListener(FaceVerifyCallback listener);
}
