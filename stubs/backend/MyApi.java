// Stand-in backend (not a real service): the my module's endpoints (SMS login, image codes, user index,
// pay password, logout, feedback and its photos) and its pages (protocol, help, version).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

class MyApi {
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$"), PAY_PWD = Pattern.compile("^\\d{6}$");
    /** 5x7 digits, one hex byte per row. */
    private static final String[] DIGITS = {"0E11131519110E", "040C040404040E", "0E11010204081F", "1F02040201110E",
            "02060A121F0202", "1F101E0101110E", "0608101E11110E", "1F010204080808", "0E11110E11110E", "0E11110F01020C"};
    private final BackendServer server;
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

    interface UserHandler {
        Reply handle(Req r, Accounts.Account a) throws Exception;
    }

    MyApi(BackendServer server) {
        this.server = server;
    }

    void register() {
        server.route("POST", "/api/android/appVcode/v1/getImgCode", this::imgCode);
        server.route("POST", "/api/android/appVcode/v1/getVerifyCode", this::verifyCode);
        server.route("POST", "/api/android/appLogin/v1/phoneLogin", this::login);
        server.route("POST", "/api/android/appPushMsg/v1/save", auth((r, a) -> {
            a.registrationId = str(r.json(), "registerId");
            return Reply.ok(new JsonObject());
        }));
        server.route("POST", "/api/android/appUserIndex/v1/index", auth(this::index));
        server.route("POST", "/api/android/appLogout/v1/out", auth((r, a) -> {
            r.state().revoke(r.token());
            return Reply.ok(new JsonObject());
        }));
        server.route("POST", "/api/android/appSetPayPwd/v1/isSetPayPwd", auth((r, a) -> Reply.ok(map("isSet", payPwdSet(r, a)))));
        server.route("POST", "/api/android/appSetPayPwd/v1/update", auth(this::updatePayPwd));
        server.route("POST", "/api/android/appSetPayPwd/v1/add", auth(this::addPayPwd));
        server.route("POST", "/api/android/appVcode/V1/getVerifyCodeToForgetNum", auth((r, a) ->
                Reply.ok(map("flag", String.valueOf(accounts(r).needsCaptcha(a.mobile, Accounts.FORGET_PAY_PWD))))));
        server.route("POST", "/api/android/appVcode/V1/getImgCodeToForget", auth((r, a) ->
                Reply.ok(map("image", image(accounts(r).newCaptcha(a.mobile, Accounts.FORGET_PAY_PWD))))));
        server.route("POST", "/api/android/appVcode/V1/checkImageCodeToForget", auth((r, a) ->
                accounts(r).checkCaptcha(a.mobile, Accounts.FORGET_PAY_PWD, str(r.json(), "imageCode"))
                        ? Reply.ok(new JsonObject()) : fail("图形验证码错误")));
        server.route("POST", "/api/android/appVcode/V1/getVerifyCodeToForget", auth((r, a) ->
                result(accounts(r).sendSms(a.mobile, Accounts.FORGET_PAY_PWD, null))));
        server.route("POST", "/api/android/appVcode/V1/checkVerifyCodeToForget", auth((r, a) -> {
            String err = accounts(r).checkSms(a.mobile, Accounts.FORGET_PAY_PWD, str(r.json(), "verifyCode"));
            if (err == null) a.payPwdResetAllowed = true;
            return result(err);
        }));
        server.route("POST", "/auth/android/appImg/v1/upload", auth(this::upload));
        server.route("POST", "/api/android/appFeedback/v1/add", auth(this::feedback));
        page("/h5/protocol.html", "用户注册协议", "用户使用手机号和短信验证码注册并登录，平台依法保护用户的个人信息。");
        page("/h5/help.html", "帮助与保障", "借款、还款及账户安全相关问题，可在此查看或联系人工客服。");
        server.route("GET", "/h5/version.html", r -> {
            State.Release rel = r.state().release;
            return html("版本信息", "最新版本 v" + rel.versionName + "<br>" + rel.description.replace("\n", "<br>"));
        });
    }

    private void page(String path, String title, String text) {
        server.route("GET", path, r -> html(title, text));
    }

    private static Reply html(String title, String body) {
        return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + body + "</p></body></html>");
    }

    private Reply imgCode(Req r) throws IOException {
        JsonObject p = r.json();
        String mobile = str(p, "mobile"), type = str(p, "vcodeType");
        if (!MOBILE.matcher(mobile).matches()) return Reply.error(1001, "请输入正确的手机号码");
        boolean open = accounts(r).needsCaptcha(mobile, type);
        return Reply.ok(map("open", open ? 1 : 0, "image", open ? image(accounts(r).newCaptcha(mobile, type)) : ""));
    }

    private Reply verifyCode(Req r) {
        JsonObject p = r.json();
        String mobile = str(p, "mobile");
        if (!MOBILE.matcher(mobile).matches()) return fail("请输入正确的手机号码");
        return result(accounts(r).sendSms(mobile, str(p, "vcodeType"), p.has("imageCode") ? str(p, "imageCode") : null));
    }

    private Reply login(Req r) {
        JsonObject p = r.json();
        String mobile = str(p, "mobile");
        if (!MOBILE.matcher(mobile).matches()) return Reply.error(1001, "请输入正确的手机号码");
        String err = accounts(r).checkSms(mobile, Accounts.LOGIN, str(p, "verifyCode"));
        if (err != null) return Reply.error(1001, err);
        Accounts.Account a = accounts(r).byMobile(mobile);
        boolean registered = a == null;
        if (registered) a = accounts(r).register(mobile);
        State.Tokens t = r.state().issueTokens(a.userId);
        return Reply.ok(map("userId", a.userId, "accessToken", t.accessToken, "refreshToken", t.refreshToken,
                "userName", a.userName, "registerOrLogin", registered));
    }

    /** The pending amount is what is overdue plus the next bill; the remainder is all that is still owed. */
    private Reply index(Req r, Accounts.Account a) {
        Loans loans = r.state().loans;
        synchronized (loans) {
            Loans.Loan open = loans.account(a.userId).openLoan();
            boolean hasBorrow = open != null && open.lent(), next = false;
            double pending = 0, remainder = 0;
            for (Loans.Bill b : hasBorrow ? open.bills : new ArrayList<Loans.Bill>())
                if (!b.paid()) {
                    remainder += b.left();
                    if (b.due <= loans.now() || !next) pending += b.left();
                    next |= b.due > loans.now();
                }
            return Reply.ok(map("realName", a.realName, "userName", a.userName, "sex", a.sex, "hasBorrow", hasBorrow,
                    "pendingRepayment", String.format("%.2f", pending), "remainderRepayment", String.format("%.2f", remainder)));
        }
    }

    /** Without newPayPwd only checks the old one (first step of the change). */
    private Reply updatePayPwd(Req r, Accounts.Account a) {
        JsonObject p = r.json();
        Loans loans = r.state().loans;
        synchronized (loans) {
            Loans.Account l = loans.account(a.userId);
            if (l.payPwd == null) return fail("请先设置支付密码");
            if (!l.payPwd.equals(str(p, "payPwd"))) return fail("支付密码错误，请重新输入");
            if (!p.has("newPayPwd")) return Reply.ok(new JsonObject());
            if (!PAY_PWD.matcher(str(p, "newPayPwd")).matches()) return fail("支付密码须为6位数字");
            l.payPwd = str(p, "newPayPwd");
            return Reply.ok(new JsonObject());
        }
    }

    /** A first pay password, or a new one after the reset SMS code was checked. */
    private Reply addPayPwd(Req r, Accounts.Account a) {
        String pwd = str(r.json(), "payPwd");
        Loans loans = r.state().loans;
        synchronized (loans) {
            Loans.Account l = loans.account(a.userId);
            if (l.payPwd != null && !a.payPwdResetAllowed) return fail("支付密码已设置");
            if (!PAY_PWD.matcher(pwd).matches()) return fail("支付密码须为6位数字");
            l.payPwd = pwd;
            a.payPwdResetAllowed = false;
            return Reply.ok(new JsonObject());
        }
    }

    private boolean payPwdSet(Req r, Accounts.Account a) {
        Loans loans = r.state().loans;
        synchronized (loans) {
            return loans.account(a.userId).payPwd != null;
        }
    }

    private Reply upload(Req r, Accounts.Account a) {
        JsonArray images = r.json().getAsJsonArray("imgBase64Array");
        if (images == null || images.size() == 0) return Reply.error(1001, "请选择图片");
        List<String> urls = new ArrayList<>();
        for (JsonElement e : images) {
            byte[] jpeg;
            try {
                jpeg = Base64.getMimeDecoder().decode(e.getAsString());
            } catch (IllegalArgumentException bad) {
                return Reply.error(1001, "图片格式错误");
            }
            String path = "/static/upload/" + a.userId + "-" + uploads.size() + ".jpg";
            uploads.put(path, jpeg);
            server.route("GET", path, q -> Reply.bytes("image/jpeg", uploads.get(path)));
            urls.add(server.url() + path);
        }
        return Reply.ok(map("urls", urls));
    }

    private Reply feedback(Req r, Accounts.Account a) {
        JsonObject p = r.json();
        String detail = str(p, "detail").trim(), images = p.has("images") ? str(p, "images") : "";
        if (detail.length() < 10 || detail.length() > 200) return fail("请输入10-200字的反馈内容");
        for (String url : images.isEmpty() ? new String[0] : images.split(","))
            if (!url.startsWith(server.url()) || !uploads.containsKey(url.substring(server.url().length()))) return fail("图片不存在");
        synchronized (a.feedback) {
            a.feedback.add(map("detail", detail, "images", images));
        }
        return Reply.ok(new JsonObject());
    }

    /** Runs the handler for the user of the request's access token: none is 4003, an unknown or expired one 4001. */
    private static BackendServer.Handler auth(UserHandler h) {
        return r -> {
            String token = r.token();
            if (token == null || token.isEmpty()) return Reply.error(4003, "请先登录");
            State.User u = r.state().userForToken(token);
            Accounts.Account a = u == null ? null : accounts(r).byUser(u.userId);
            return a == null ? Reply.error(4001, "登录已过期，请重新登录") : h.handle(r, a);
        };
    }

    private static Accounts accounts(Req r) {
        return r.state().accounts;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    @SuppressWarnings("unchecked")
    private static <V> Map<String, V> map(Object... kv) {
        Map<String, V> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], (V) kv[i + 1]);
        return m;
    }

    private static Reply result(String error) {
        return error == null ? Reply.ok(new JsonObject()) : fail(error);
    }

    /** A refusal of an untyped call; its message is also the result's data, which some screens show in place. */
    private static Reply fail(String msg) {
        JsonObject result = new JsonObject();
        result.addProperty("code", 1001);
        result.addProperty("msg", msg);
        result.addProperty("data", msg);
        JsonObject o = new JsonObject();
        o.addProperty("status", 200);
        o.addProperty("message", "");
        o.add("result", result);
        return Reply.bytes("application/json; charset=UTF-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The image code as a Base64 PNG: its digits drawn large, each at a random height, over noise. */
    private static String image(String code) throws IOException {
        int s = 4, w = (code.length() * 7 + 3) * s, h = 13 * s;
        Random rnd = new Random();
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) img.setRGB(x, y, rnd.nextInt(12) == 0 ? 0xB0B0B0 : 0xF4F4F4);
        for (int i = 0; i < code.length(); i++) {
            String rows = DIGITS[code.charAt(i) - '0'];
            int x0 = (2 + i * 7) * s, y0 = (1 + rnd.nextInt(5)) * s, color = rnd.nextInt(0x80) << 16 | rnd.nextInt(0x80) << 8 | 0x90;
            for (int row = 0; row < 7; row++) {
                int bits = Integer.parseInt(rows.substring(row * 2, row * 2 + 2), 16);
                for (int col = 0; col < 5; col++)
                    if ((bits >> (4 - col) & 1) != 0)
                        for (int dy = 0; dy < s; dy++)
                            for (int dx = 0; dx < s; dx++) img.setRGB(x0 + col * s + dx, y0 + row * s + dy, color);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
