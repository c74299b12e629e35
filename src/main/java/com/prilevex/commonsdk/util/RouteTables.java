package com.prilevex.commonsdk.util;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;

/**
 * 路由表登记：ARouter 只会在 dex 中扫描生成的路由表，应用以 class 文件运行时（JVM 宿主）
 * 由此从类路径列出这些表并写入 ARouter 的缓存，ARouter.init 之前调用
 */
public class RouteTables {

    private static final String PACKAGE = "com/alibaba/android/arouter/routes";

    public static void preload(Context context) {
        Set<String> tables = new HashSet<>();
        try {
            Enumeration<URL> urls = RouteTables.class.getClassLoader().getResources(PACKAGE);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    for (String name : new File(url.toURI()).list()) {
                        add(tables, name);
                    }
                } else if ("jar".equals(url.getProtocol())) {
                    Enumeration<JarEntry> entries = ((JarURLConnection) url.openConnection()).getJarFile().entries();
                    while (entries.hasMoreElements()) {
                        String name = entries.nextElement().getName();
                        if (name.startsWith(PACKAGE + "/")) {
                            add(tables, name.substring(PACKAGE.length() + 1));
                        }
                    }
                }
            }
            if (tables.isEmpty()) {
                return;
            }
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            context.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
                    .putStringSet("ROUTER_MAP", tables)
                    .putString("LAST_VERSION_NAME", info.versionName)
                    .putInt("LAST_VERSION_CODE", info.versionCode)
                    .commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void add(Set<String> tables, String file) {
        if (file.endsWith(".class") && !file.contains("/")) {
            tables.add(PACKAGE.replace('/', '.') + "." + file.substring(0, file.length() - 6));
        }
    }
}
