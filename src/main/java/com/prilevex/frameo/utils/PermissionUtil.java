package com.prilevex.frameo.utils;

import android.app.Activity;
import android.content.Context;

import com.prilevex.frameo.rxerrorhandler.core.RxErrorHandler;
import com.prilevex.frameo.rxerrorhandler.handler.ErrorHandleSubscriber;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * 请求权限: 全部已授权或用户全部同意时回调成功
 */
public final class PermissionUtil {
    private PermissionUtil() {
    }

    public interface RequestPermission {
        void onRequestPermissionSuccess();

        void onRequestPermissionFailure(List<String> permissions);

        void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions);
    }

    public static void requestPermission(RequestPermission callback, Context context, String... permissions) {
        requestPermission(callback, new RxPermissions((Activity) context), null, permissions);
    }

    public static void requestPermission(final RequestPermission callback, RxPermissions rxPermissions, RxErrorHandler errorHandler, String... permissions) {
        List<String> needRequest = new ArrayList<>();
        for (String permission : permissions) {
            if (!rxPermissions.isGranted(permission)) needRequest.add(permission);
        }
        if (needRequest.isEmpty()) {
            callback.onRequestPermissionSuccess();
            return;
        }
        rxPermissions.requestEach(needRequest.toArray(new String[0]))
                .buffer(needRequest.size())
                .subscribe(new ErrorHandleSubscriber<List<Permission>>(errorHandler) {
                    @Override
                    public void onNext(List<Permission> result) {
                        List<String> denied = new ArrayList<>();
                        List<String> neverAskAgain = new ArrayList<>();
                        for (Permission p : result) {
                            if (!p.granted) (p.shouldShowRequestPermissionRationale ? denied : neverAskAgain).add(p.name);
                        }
                        if (!denied.isEmpty()) {
                            callback.onRequestPermissionFailure(denied);
                        } else if (!neverAskAgain.isEmpty()) {
                            callback.onRequestPermissionFailureWithAskNeverAgain(neverAskAgain);
                        } else {
                            callback.onRequestPermissionSuccess();
                        }
                    }
                });
    }
}
