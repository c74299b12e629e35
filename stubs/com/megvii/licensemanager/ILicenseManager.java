// Stand-in for Megvii's licence manager interface (com.megvii.licensemanager; not served): an SDK part that keeps a licence.
package com.megvii.licensemanager;

public interface ILicenseManager {
    /** The licence the server sent, or null when it refused. */
    void setLicense(String license);
}
