// Stand-in for Megvii's licence manager (com.megvii.licensemanager.Manager; not served): only the members the app calls.
// Its licence server refuses every request (no key, setting or class passes it), so no licence is ever stored.
package com.megvii.licensemanager;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Manager {
    private final List<ILicenseManager> managers = new ArrayList<>();

    public Manager(Context context) {
    }

    public void registerLicenseManager(ILicenseManager manager) {
        managers.add(manager);
    }

    /** Asks the licence server for each registered manager; the server's answer is always a refusal. */
    public void takeLicenseFromNetwork(String uuid) {
        for (ILicenseManager m : managers) m.setLicense(null);
    }
}
