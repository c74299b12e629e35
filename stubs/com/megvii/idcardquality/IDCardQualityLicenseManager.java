// Stand-in for Megvii's ID-card quality licence manager (com.megvii.idcardquality.IDCardQualityLicenseManager; not served): only the members the app calls.
package com.megvii.idcardquality;

import android.content.Context;

import com.megvii.licensemanager.ILicenseManager;

public class IDCardQualityLicenseManager implements ILicenseManager {
    private String license;

    public IDCardQualityLicenseManager(Context context) {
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
