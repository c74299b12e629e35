/*
 * Static helpers that format text for display: colored spans, two-decimal amounts and month-day
 * dates.
 */
package com.prilevex.money.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TextFormatter {

    /**
     * 高亮显示部分文本
     * @param text 要显示的文本
     * @param colorId 高亮颜色id
     * @param start 高亮颜色开始位置
     * @param end 高亮颜色结束位置
     * @return 高亮显示的SpannableString对象
     */
    public static SpannableString highlightText(Context context, String text, int colorId, int start, int end){
        SpannableString ss = SpannableString.valueOf(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(colorId));
        // start and end must lie within the text, with start not after end, or setSpan throws.
        // EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge uncolored.
        ss.setSpan(colorSpan,start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ss;
    }

    /**
     * 格式化金额
     * 将不带小数点的金额格式化成 小数点后两位的格式
     */
    public static String formatAmount(String amount){
            // A value that already contains a dot is returned unchanged, so "12.5" stays "12.5"
            // and is not padded to "12.50". "100" goes through parseInt and becomes "100.00".
            if (!amount.contains(".")) {
                // parseInt throws NumberFormatException on anything other than a plain int, such
                // as "1e3" or a value beyond int range.
                BigDecimal bd = new BigDecimal(Integer.parseInt(amount));
                DecimalFormat format = new DecimalFormat("######0.00");
                amount = format.format(bd);
            }
            return amount;
    }

    /**
     * 格式化小数
     */
    public static String formatDecimal(Double decimal){
        // DecimalFormat uses HALF_EVEN rounding by default, so 3.14159 gives "3.14".
        DecimalFormat format = new DecimalFormat("0.00");
        return format.format(decimal);
    }

    public static String formatDate(long currentTimeMillis) {
        Date date = new Date(currentTimeMillis);
        // Uses the device's default time zone: 0 ms formats as "01-01" at UTC but as "12-31" in
        // zones west of UTC.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd");
        return format.format(date);
    }

}
