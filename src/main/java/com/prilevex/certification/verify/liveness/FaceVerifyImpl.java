package com.prilevex.certification.verify.liveness;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.util.Base64;

import com.prilevex.certification.R;
import com.prilevex.certification.verify.VerifyCallback;
import com.prilevex.certification.verify.VerifyProvider;
import com.prilevex.commonres.utils.ToastUtils;
import com.prilevex.frameo.utils.PermissionUtil;
import com.google.gson.Gson;
import com.megvii.livenessdetection.LivenessLicenseManager;
import com.megvii.livenesslib.LivenessActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Liveness provider: a network license check on every start, then the permissions, then the
 * liveness activity. Unlike the ID card scan, the authorization is not cached.
 */
public class FaceVerifyImpl implements VerifyProvider {

    private Activity activity;
    private VerifyCallback callback;

    public FaceVerifyImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void setCallback(VerifyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void start() {
        checkLicenseAndStart();
    }

    /**
     * The check runs on an io thread and its result is handled on the main thread, where toasts
     * and the activity launch must run.
     */
    private void checkLicenseAndStart() {
        Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> observableEmitter) throws Exception {
                com.megvii.licensemanager.Manager anthorise = new com.megvii.licensemanager.Manager(activity);
                LivenessLicenseManager manager = new LivenessLicenseManager(activity);
                anthorise.registerLicenseManager(manager);
                // A fresh random value on every attempt: the 36-character UUID string becomes 48
                // Base64 characters plus a newline.
                anthorise.takeLicenseFromNetwork(Base64.encodeToString(UUID.randomUUID().toString().getBytes(), Base64.DEFAULT));
                long faceppResult = manager.checkCachedLicense();
                observableEmitter.onNext(faceppResult);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleAuthorization((Long)o);
                    }

                    public void handleAuthorization(long faceppResult) throws Exception {
                        // Only a result above zero starts liveness. Otherwise a toast is shown and
                        // the callback is never called.
                        if (faceppResult > 0) {
                            // 启动活体检测
                            launchLiveness();
                        } else {
                            ToastUtils.showToast(activity, "face_plus联网授权失败");
                        }
                    }
                });
    }

    private void launchLiveness() {
        RxPermissions rxPermissions = new RxPermissions(activity);

        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                Intent intent = new Intent(activity, LivenessActivity.class);
                // 529 is the only request code onActivityResult handles.
                activity.startActivityForResult(intent, 529);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                ToastUtils.showToast(activity, "不同意权限将无法使用该功能");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                new AlertDialog.Builder(activity)
                        .setMessage("需要开启权限才能使用此功能")
                        .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                                intent.setData(uri);
                                activity.startActivity(intent);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .create()
                        .show();
            }
        }, activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results or missing data return without calling the callback.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 529) {
            String resultStr = data.getStringExtra("result");
            Gson gson = new Gson();
            Map map = gson.fromJson(resultStr, Map.class);
            String result = (String) map.get("result");
            // Success is decided by comparing the "result" field of the returned JSON with the
            // verify_success string resource, so both must carry the same text.
            if (result.equals(activity.getResources().getString(R.string.verify_success))) { //活体识别成功
                // 从活体返回结果中获取所有能使用的东西
                String delta = data.getStringExtra("delta");
                Map<String, byte[]> images = (Map<String, byte[]>) data.getSerializableExtra("images");
                // Images are added in a fixed order (best, env, action1 to action3) and absent
                // keys are skipped. The list holds 0 to 5 entries, so an index does not identify a
                // specific image when any is missing.
                List<String> imagesStr = new ArrayList<>();
                if (images.containsKey("image_best")) {
                    imagesStr.add(Base64.encodeToString(images.get("image_best"), Base64.DEFAULT));
                }
                if (images.containsKey("image_env")) {
                    imagesStr.add(Base64.encodeToString(images.get("image_env"), Base64.DEFAULT));
                }
                if (images.containsKey("image_action1")) {
                    imagesStr.add(Base64.encodeToString(images.get("image_action1"), Base64.DEFAULT));
                }
                if (images.containsKey("image_action2")) {
                    imagesStr.add(Base64.encodeToString(images.get("image_action2"), Base64.DEFAULT));
                }
                if (images.containsKey("image_action3")) {
                    imagesStr.add(Base64.encodeToString(images.get("image_action3"), Base64.DEFAULT));
                }
                // Called even when the image list is empty.
                if (callback != null) {
                    callback.onSuccess(imagesStr, delta);
                }

            } else {// 活体检测失败
                if (callback != null) {
                    callback.onError(new Exception("人脸识别失败，请重试"));
                }
            }
        }
    }
}
