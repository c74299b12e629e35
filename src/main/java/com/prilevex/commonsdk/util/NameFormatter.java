package com.prilevex.commonsdk.util;

public class NameFormatter {

    public static String format(String name) {
        return StringUtils.nullToEmpty(name).trim();
    }
}
