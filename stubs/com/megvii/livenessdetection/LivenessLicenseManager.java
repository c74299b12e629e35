// Stand-in for Megvii's liveness licence manager (com.megvii.livenessdetection.LivenessLicenseManager; not served): only the members the app calls.
package com.megvii.livenessdetection;

import android.content.Context;

import com.megvii.licensemanager.ILicenseManager;

public class LivenessLicenseManager implements ILicenseManager {
    private String license;

    public LivenessLicenseManager(Context context) {
    }

    @Override
    public void setLicense(String license) {
        this.license = license;
    }

    /** Expiry time of the cached licence, 0 when there is none. */
    public long checkCachedLicense() {
        return license == null ? 0 : Long.parseLong(license);
    }
}
