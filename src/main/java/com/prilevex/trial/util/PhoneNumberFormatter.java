package com.prilevex.trial.util;

/**
 * 隐藏手机号中间四位, 如 "+86-13800138000" 显示为 "+86-138****8000"
 */
public class PhoneNumberFormatter {
    public static String format(String phone) {
        if (phone == null || phone.length() < 11) return phone;
        int end = phone.length() - 4;
        return phone.substring(0, end - 4) + "****" + phone.substring(end);
    }
}
