package com.prilevex.certification.idcard;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.util.Base64;

import com.prilevex.certification.sdk.idcard.FaceVerifyCallback;
import com.prilevex.certification.sdk.idcard.IdCardScanner;
import com.prilevex.commonres.utils.ToastUtils;
import com.prilevex.frameo.utils.PermissionUtil;
import com.megvii.idcardlib.IDCardScanActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.UUID;

/**
 * Runs the ID card scan: a network authorization once per instance, then the storage and camera
 * permissions, then the scanner activity. Results come back through onActivityResult. The context
 * must be an Activity, because launchScan casts it.
 */
public class IdCardScanImpl implements IdCardScanner {

    private Context context;
    /**
     * Set only after a positive authorization. It stays false on failure, so the next scan call
     * retries the network step.
     */
    private boolean authorized;
    private FaceVerifyCallback listener;

    public IdCardScanImpl(Context context) {
        this.context = context;
    }

    @Override
    public void startFrontScan() {
        // Side 0 is the front. Once authorized, later scans skip the network step.
        if (authorized) {
            launchScan(0);
        } else {
            authorize(0);
        }
    }

    @Override
    public void startBackScan() {
        // Side 1 is the back.
        if (authorized) {
            launchScan(1);
        } else {
            authorize(1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results or missing data are dropped without calling the listener.
        if (resultCode == Activity.RESULT_OK && data != null) {
            byte[] bytes;
            String base64;
            // Both request codes are handled the same way, so the listener cannot tell front from
            // back.
            switch (requestCode) {
                case 785:
                    bytes = data.getByteArrayExtra("idcardImg");
                    // A missing or empty image is reported through onError.
                    if (bytes != null && bytes.length > 0) {
                        // Base64.DEFAULT wraps at 76 characters and ends with a newline, so a
                        // 300-byte image gives 400 characters over six lines.
                        base64 = Base64.encodeToString(bytes, Base64.DEFAULT);
                        if (listener != null) {
                            listener.onSuccess(base64);
                        }
                    } else {
                        if (listener != null) {
                            listener.onError(new Exception("身份证扫描出错,请重试"));
                        }
                    }
                    break;
                case 786:
                    bytes = data.getByteArrayExtra("idcardImg");
                    if (bytes != null && bytes.length > 0) {
                        base64 = Base64.encodeToString(bytes, Base64.DEFAULT);
                        if (listener != null) {
                            listener.onSuccess(base64);
                        }
                    } else {
                        if (listener != null) {
                            listener.onError(new Exception("身份证扫描出错,请重试"));
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void setListener(FaceVerifyCallback listener) {
        this.listener = listener;
    }

    /**
     * The work runs on an io thread and its result is handled on the main thread, where toasts and
     * activity launches must run. The side is carried through so the scan starts right after
     * success.
     */
    private void authorize(final int side) {
        Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> observableEmitter) throws Exception {
                com.megvii.licensemanager.Manager anthorise = new com.megvii.licensemanager.Manager(context);
                com.megvii.idcardquality.IDCardQualityLicenseManager manager = new com.megvii.idcardquality.IDCardQualityLicenseManager(context);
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
                        // Only a result above zero counts as success. Zero or a negative value
                        // shows a toast and starts no scan.
                        if (faceppResult > 0) {
                            authorized = true;
                            // 启动扫描
                            launchScan(side);
                        } else {
                            authorized = false;
                            ToastUtils.showToast(context, "face_plus联网授权失败");
                        }
                    }
                });
    }

    /**
     * The scanner starts only once both the storage and camera permissions are granted.
     */
    private void launchScan(final int side) {
        RxPermissions rxPermissions = new RxPermissions((Activity) context);

        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                Intent intent = new Intent(context, IDCardScanActivity.class);
                intent.putExtra("side", side);
                intent.putExtra("isvertical", false);
                // Side 0 uses request code 786 and side 1 uses 785. Any other side starts nothing.
                if (side == 0) {
                    ((Activity) context).startActivityForResult(intent, 786);
                } else if (side == 1) {
                    ((Activity) context).startActivityForResult(intent, 785);
                }
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                ToastUtils.showToast(context, "不同意权限将无法使用该功能");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                // After "never ask again", the only route is the app's system settings page. The
                // scan is not restarted on return.
                new AlertDialog.Builder(context)
                        .setMessage("需要开启权限才能使用此功能")
                        .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                                intent.setData(uri);
                                context.startActivity(intent);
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
        }, context, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

    }
}
