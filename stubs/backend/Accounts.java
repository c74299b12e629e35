// Stand-in backend (not a real service): the users' login accounts (mobile, name) and the SMS
// and image codes the stand-in "sends" (kept here, where a test reads them as the user would on the phone).
package backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class Accounts {
    /** Code types: the login SMS and the pay-password reset SMS. */
    public static final String LOGIN = "smslogin", FORGET_PAY_PWD = "forgetpaypwd";
    /** Asks for the image code before every SMS code; otherwise only a resend (an unspent code is out) needs one. */
    public volatile boolean captchaAlways;
    public volatile long smsTtlMillis = 5 * 60 * 1000L;
    private final Random random = new SecureRandom();
    private final Map<String, Account> byMobile = new HashMap<>();
    private final Map<String, Account> byUser = new HashMap<>();
    private final Map<String, Sms> sms = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final Set<String> captchaPassed = new HashSet<>();

    public static class Account {
        public final String userId;
        public final String mobile;
        public final String userName;
        /** Filled by the real-name step; sex is "man" or "woman". */
        public volatile String realName, sex;
        public volatile String registrationId;
        /** Set when the reset SMS code was checked: the next pay password may replace the old one. */
        volatile boolean payPwdResetAllowed;
        public final List<Map<String, String>> feedback = new ArrayList<>();

        Account(String userId, String mobile) {
            this.userId = userId;
            this.mobile = mobile;
            this.userName = mobile.substring(0, 3) + "****" + mobile.substring(7);
        }
    }

    private static class Sms {
        final String code;
        final long expires;
        int wrong;

        Sms(String code, long expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    public synchronized Account byMobile(String mobile) {
        return byMobile.get(mobile);
    }

    public synchronized Account byUser(String userId) {
        return byUser.get(userId);
    }

    synchronized Account register(String mobile) {
        Account a = new Account(String.valueOf(10001 + byUser.size()), mobile);
        byMobile.put(mobile, a);
        byUser.put(a.userId, a);
        return a;
    }

    public synchronized boolean needsCaptcha(String mobile, String type) {
        Sms s = sms.get(type + "/" + mobile);
        return captchaAlways || s != null && s.expires > System.currentTimeMillis();
    }

    synchronized String newCaptcha(String mobile, String type) {
        String code = String.format("%04d", random.nextInt(10000));
        captchas.put(type + "/" + mobile, code);
        captchaPassed.remove(type + "/" + mobile);
        return code;
    }

    /** The image code shown to the phone now, or null. */
    public synchronized String captcha(String mobile, String type) {
        return captchas.get(type + "/" + mobile);
    }

    /** Checks the image code; a right one is spent and lets the next SMS code go out. */
    synchronized boolean checkCaptcha(String mobile, String type, String code) {
        String key = type + "/" + mobile;
        if (code == null || !code.equals(captchas.get(key))) return false;
        captchas.remove(key);
        captchaPassed.add(key);
        return true;
    }

    /** Sends a new SMS code if the image-code rule is met; returns why not, or null when sent. */
    synchronized String sendSms(String mobile, String type, String imageCode) {
        String key = type + "/" + mobile;
        if (needsCaptcha(mobile, type) && !captchaPassed.contains(key)) {
            if (imageCode == null || imageCode.isEmpty()) return "请输入图形验证码";
            if (!checkCaptcha(mobile, type, imageCode)) return "图形验证码错误";
        }
        captchaPassed.remove(key);
        sms.put(key, new Sms(String.format("%04d", random.nextInt(10000)), System.currentTimeMillis() + smsTtlMillis));
        return null;
    }

    /** The unspent SMS code last sent to the phone, or null. */
    public synchronized String sms(String mobile, String type) {
        Sms s = sms.get(type + "/" + mobile);
        return s == null ? null : s.code;
    }

    /** Checks an SMS code; a right one is spent, five wrong ones void it. Returns why it failed, or null. */
    synchronized String checkSms(String mobile, String type, String code) {
        String key = type + "/" + mobile;
        Sms s = sms.get(key);
        if (s == null) return "请先获取验证码";
        if (s.expires <= System.currentTimeMillis()) {
            sms.remove(key);
            return "验证码已过期，请重新获取";
        }
        if (!s.code.equals(code)) {
            if (++s.wrong >= 5) sms.remove(key);
            return "验证码错误";
        }
        sms.remove(key);
        return null;
    }
}
