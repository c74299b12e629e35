package com.prilevex.commonsdk.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.content.ContextCompat;

import com.prilevex.commonsdk.app.AppHelper;
import com.prilevex.commonsdk.util.StringUtils;

import java.util.List;
import java.util.Locale;

/**
 * 定位信息: 取系统最近一次定位, 没有权限或没有定位时各项为空字符串
 */
public class LocationInfo {
    private static String latitude = "";
    private static String longitude = "";
    private static String province = "";
    private static String city = "";
    private static String county = "";
    private static String address = "";

    public static void init(Context context) {
        final Context ctx = context.getApplicationContext();
        if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager lm = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return;
        }
        Location best = null;
        for (String provider : lm.getProviders(true)) {
            try {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            } catch (SecurityException ignored) {
            }
        }
        if (best == null) {
            return;
        }
        final double lat = best.getLatitude();
        final double lng = best.getLongitude();
        latitude = String.valueOf(lat);
        longitude = String.valueOf(lng);
        if (!Geocoder.isPresent()) {
            return;
        }
        AppHelper.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    List<Address> list = new Geocoder(ctx, Locale.CHINA).getFromLocation(lat, lng, 1);
                    if (list != null && !list.isEmpty()) {
                        Address a = list.get(0);
                        province = StringUtils.nullToEmpty(a.getAdminArea());
                        city = StringUtils.nullToEmpty(a.getLocality());
                        county = StringUtils.nullToEmpty(a.getSubLocality());
                        address = StringUtils.nullToEmpty(a.getAddressLine(0));
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    public static String getLatitude() {
        return latitude;
    }

    public static String getLongitude() {
        return longitude;
    }

    public static String getProvince() {
        return province;
    }

    public static String getCity() {
        return city;
    }

    public static String getCounty() {
        return county;
    }

    public static String getAddress() {
        return address;
    }
}
