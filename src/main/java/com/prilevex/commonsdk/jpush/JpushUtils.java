package com.prilevex.commonsdk.jpush;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.prilevex.commonsdk.base.CommonApplication;

import logging.core.Logger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JpushUtils {

    /**
     * Set and delete use their own fixed sequence, so the callback can tell the two apart.
     */
    public static final int SEQUENCE = 59174082;
    public static final int DELETE_SEQUENCE = SEQUENCE + 1;

    /**
     * 设置别名
     * @param alias 别名
     * @return boolean 是否设置成功
     */
    public static boolean setAlias(String alias) {
        if (TextUtils.isEmpty(alias)) {
            Logger.tag("JPush_DB").log("别名为空");
            return false;
        }
        if (!isValidTagAndAlias(alias)) {
            Logger.tag("JPush_DB").log("只能是数字,英文字母和中文");
            return false;
        }
        //调用JPush API设置Alias
        JPushInterface.setAlias(CommonApplication.getInstance(), SEQUENCE, alias);
        // True only means the request was handed to JPush; the outcome arrives later in
        // PushMessageReceiver.onAliasOperatorResult.
        return true;
    }

    /**
     * 清除别名
     * @return boolean 是否清除成功
     */
    public static boolean deleteAlias() {
        //调用JPush API删除Alias
        JPushInterface.deleteAlias(CommonApplication.getInstance(), DELETE_SEQUENCE);
        return true;
    }

    /**
     * 用于推送设备标识（registionId）
     * @return  registionId
     */
    public static String getRegistrationID(){
        return JPushInterface.getRegistrationID(CommonApplication.getInstance());
    }


    /**
     * Allows CJK ideographs, digits, letters, underscore and hyphen; the * lets an empty string
     * match, so callers check emptiness first.
     */
    public static boolean isValidTagAndAlias(String s) {
        Pattern  p = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_-]*$");
        Matcher m = p.matcher(s);
        return m.matches();
    }
}
