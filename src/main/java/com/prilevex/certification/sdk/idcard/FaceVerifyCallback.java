package com.prilevex.certification.sdk.idcard;

/**
 * 身份证扫描结果回调: 成功时给出图片的 Base64
 */
public interface FaceVerifyCallback {

    void onSuccess(String base64);

    void onError(Exception e);
}
