package com.prilevex.commonres.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class DecimalFormatUtils {

    /** 金额格式化, 如 "1234.5" -> "1,234.50"; 空值或非数字显示 "0.00" */
    public static String formatMoney(String money) {
        BigDecimal value;
        try {
            value = new BigDecimal(money.trim());
        } catch (RuntimeException e) {
            value = BigDecimal.ZERO;
        }
        return new DecimalFormat("#,##0.00").format(value);
    }
}
