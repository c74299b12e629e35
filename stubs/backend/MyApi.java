// Stand-in backend (not a real service): the my module's endpoints (SMS login, image codes, user index,
// pay password, logout, feedback and its photos, coupons, bank cards, real-name state, loan and repay records,
// loan detail, repayment plan) and its pages (protocol, help, version).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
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

    interface LoanHandler {
        Reply handle(Loans loans, Loans.Account l, JsonObject p);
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
        server.route("POST", "/api/android/appCouponList/V1/list", loans(this::coupons));
        server.route("POST", "/api/android/appUserBankCard/V1/list", loans(this::cards));
        server.route("POST", "/api/android/appUserBankCard/V1/setMain", loans(this::setMainCard));
        server.route("POST", "/api/android/appUserBankCard/V1/delete", loans(this::deleteCard));
        server.route("POST", "/auth/android/appAuthIdCard/v1/state", loans((l, a, p) ->
                Reply.ok(map("isAuth", String.valueOf(a.auth.getOrDefault("IDCARD", 0) == 1)))));
        server.route("POST", "/api/android/appStageBorrowList/V1/list", loans(this::loanRecords));
        server.route("POST", "/api/android/appRepaymentList/V1/list", loans(this::repayRecords));
        server.route("POST", "/api/android/appStageBorrowInfo/V1/info", loans(this::loanDetail));
        server.route("POST", "/api/android/appRepayPlan/v1/info", loans(this::repayPlan));
        page("/h5/protocol.html", "用户注册协议", "用户使用手机号和短信验证码注册并登录，平台依法保护用户的个人信息。");
        page("/h5/agreement.html", "用户授权协议", "用户授权平台验证其银行卡信息，用于借款放款与还款扣款。");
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

    /** All coupons; usable (1) while unused and within their dates. */
    private Reply coupons(Loans loans, Loans.Account a, JsonObject p) {
        List<Object> list = new ArrayList<>();
        SimpleDateFormat f = new SimpleDateFormat("yyyy.MM.dd");
        for (Loans.Coupon c : a.coupons)
            list.add(map("isCanUse", c.usedAt == 0 && loans.now() >= c.start && loans.now() <= c.end ? 1 : 0, "amount", c.amount,
                    "couponType", c.type, "couponName", c.name, "validTime", f.format(new Date(c.start)) + "-" + f.format(new Date(c.end)),
                    "limitAmount", c.limitAmount));
        return Reply.ok(map("couponList", list));
    }

    /** The bound cards, the main one first; bankId is the card's id. */
    private Reply cards(Loans loans, Loans.Account a, JsonObject p) {
        List<Object> list = new ArrayList<>();
        String icon = server.url() + "/static/bank.png";
        for (Loans.Card c : a.cards)
            list.add(c.main ? 0 : list.size(), map("userBankCardId", c.id, "bankId", c.id, "bankName", c.bankName, "bankIcon", icon,
                    "bankIconBack", icon, "cardNo", "**** **** **** " + c.tail(), "tailCardNo", c.tail(), "isMain", c.main ? 1 : 0, "maintainState", 0));
        return Reply.ok(map("userBankCardList", list));
    }

    private Reply setMainCard(Loans loans, Loans.Account a, JsonObject p) {
        Loans.Card card = card(a, p);
        if (card == null) return Reply.error(7025, "银行卡不存在");
        for (Loans.Card c : a.cards) c.main = c == card;
        return Reply.ok(new JsonObject());
    }

    /** Needs the pay password; the main card stays. */
    private Reply deleteCard(Loans loans, Loans.Account a, JsonObject p) {
        Loans.Card card = card(a, p);
        if (card == null) return Reply.error(7025, "银行卡不存在");
        if (card.main) return Reply.error(7027, "主卡不能删除");
        if (a.payPwd == null) return Reply.error(5005, "请先设置支付密码");
        if (!a.payPwd.equals(str(p, "payPwd"))) return Reply.error(5006, "支付密码错误，请重新输入");
        a.cards.remove(card);
        return Reply.ok(new JsonObject());
    }

    private static Loans.Card card(Loans.Account a, JsonObject p) {
        String id = str(p, "bankId");
        return id.matches("\\d{1,9}") ? a.card(Integer.parseInt(id)) : null;
    }

    /** Newest first; 0 in review, 2 lending, 5 repaying, 1 settled. */
    private Reply loanRecords(Loans loans, Loans.Account a, JsonObject p) {
        List<Object> list = new ArrayList<>();
        for (Loans.Loan l : a.loans)
            list.add(0, map("borrowNo", "" + l.id, "borrowDate", date(l.createdAt), "productName", Loans.PRODUCT_NAME, "amount", "" + l.amount,
                    "borrowState", l.inReview() ? 0 : !l.lent() ? 2 : l.settled() ? 1 : 5));
        return Reply.ok(map("borrowList", list));
    }

    /** Newest first; 2 while the stand-in still processes it, then 1. */
    private Reply repayRecords(Loans loans, Loans.Account a, JsonObject p) {
        List<Object> list = new ArrayList<>();
        for (Loans.Repayment r : a.repayments) {
            Loans.Card c = a.card(r.cardId);
            list.add(0, map("borrowId", "" + r.loanId, "productName", Loans.PRODUCT_NAME, "repayAmount", r.amount, "repayTime", date(r.at),
                    "repayAccount", c == null ? "银行卡" : c.bankName + "(" + c.tail() + ")", "repayState", loans.now() < r.at + loans.repayMillis ? 2 : 1));
        }
        return Reply.ok(map("repayList", list));
    }

    private Reply loanDetail(Loans loans, Loans.Account a, JsonObject p) {
        Loans.Loan l = null;
        for (Loans.Loan x : a.loans) if (str(p, "borrowNo").equals("" + x.id)) l = x;
        if (l == null) return Reply.error(7030, "借款不存在");
        boolean overdue = false;
        for (Loans.Bill b : l.bills) overdue |= b.overdueDays(loans.now()) > 0;
        String[] state = l.inReview() ? new String[]{"0", "审核中"} : !l.lent() ? new String[]{"2", "放款中"}
                : l.settled() ? new String[]{"1", "已结清"} : overdue ? new String[]{"6", "已逾期"} : new String[]{"5", "待还款"};
        Loans.Card c = a.card(l.cardId);
        List<Object> borrow = new ArrayList<>(Arrays.asList(map("key", Loans.PRODUCT_NAME, "value", l.amount + ".00", "status", state[0], "text", state[1]),
                map("key", "借款编号", "value", "" + l.id), map("key", "借款日期", "value", date(l.createdAt)),
                map("key", "借款期数", "value", l.nper + "期"), map("key", "服务费", "value", l.fee + "元"),
                map("key", "到账金额", "value", (l.amount - l.fee + l.couponAmount) + "元"),
                map("key", "收款银行卡", "value", c == null ? "" : c.bankName + "(" + c.tail() + ")")));
        List<Object> bills = new ArrayList<>();
        for (Loans.Bill b : l.lent() ? l.bills : new ArrayList<Loans.Bill>())
            bills.add(map("billNper", "" + b.nper, "nper", "" + l.nper, "billAmount", money(b.amount()), "gmtExpire", date(b.due)));
        return Reply.ok(map("borrow", borrow, "bills", bills, "protocol", Arrays.asList(
                map("key", "《借款协议》", "value", server.url() + "/h5/agreement/loan.html?borrowId=" + l.id),
                map("key", "《服务协议》", "value", server.url() + "/h5/agreement/service.html?borrowId=" + l.id))));
    }

    /** The lent loan still open: bills to pay (2 while a repayment of it is processed, 5/6 overdue) and paid ones. */
    private Reply repayPlan(Loans loans, Loans.Account a, JsonObject p) {
        Loans.Loan l = a.openLoan();
        if (l == null || !l.lent()) return Reply.error(7031, "暂无还款计划");
        long now = loans.now();
        double remain = 0;
        boolean serious = false;
        List<Object> wait = new ArrayList<>(), finish = new ArrayList<>();
        for (Loans.Bill b : l.bills) {
            boolean processing = b.paid() && now < b.paidAt + loans.repayMillis;
            serious |= b.overdueDays(now) > 30;
            remain += b.left();
            (b.paid() && !processing ? finish : wait).add(map("billId", "" + b.id, "billNo", l.id + "-" + b.nper, "nper", "" + l.nper,
                    "billNper", "" + b.nper, "gmtExpire", date(b.due), "billAmount", money(b.paid() ? b.amount() : b.left()),
                    "overdueAmount", "0.00", "billRateAmount", money(b.interest), "billCapitalAmount", money(b.capital),
                    "billState", b.paid() ? processing ? "2" : "1" : b.overdueDays(now) > 30 ? "6" : b.overdueDays(now) > 0 ? "5" : "0"));
        }
        return Reply.ok(map("repayPlan", map("productId", Loans.PRODUCT_ID, "borrowId", "" + l.id, "produceName", Loans.PRODUCT_NAME,
                "borrowTime", date(l.createdAt), "remainAmount", money(remain), "seriousOverdue", serious), "waitRepay", wait, "finishRepay", finish));
    }

    private static String date(long t) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(t));
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }

    /** Runs the handler on the user's loan account, holding the Loans lock. */
    private static BackendServer.Handler loans(LoanHandler h) {
        return auth((r, a) -> {
            Loans loans = r.state().loans;
            synchronized (loans) {
                return h.handle(loans, loans.account(a.userId), r.json());
            }
        });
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
