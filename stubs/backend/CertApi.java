// Stand-in backend (not a real service): the certification module's endpoints (auth list and banners, cached identity
// and bank data, bank list and card binding, urgent contacts, H5 auth pages) over the accounts in Loans.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

import static backend.LoanApi.m;

class CertApi {
    static final String[][] BANKS = {{"ICBC", "中国工商银行"}, {"ABC", "中国农业银行"}, {"BOC", "中国银行"}, {"CCB", "中国建设银行"}, {"CMB", "招商银行"}};
    /** Relations: id, name, type ("1": immediate family). */
    static final String[][] LABELS = {{"1", "父母", "1"}, {"2", "配偶", "1"}, {"3", "子女", "1"}, {"4", "兄弟姐妹", "1"}, {"5", "朋友", "2"}, {"6", "同事", "2"}};
    /** Auth items the app fills in its own screens; the others are done on an H5 page. */
    static final List<String> NATIVE = Arrays.asList("IDCARD", "BANKCARD", "CONTACTS");
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$"), CARD = Pattern.compile("^\\d{16,19}$");
    private final BackendServer server;
    private final Random random = new SecureRandom();

    interface Job {
        Reply run(Req r, Loans loans, Loans.Account a, JsonObject p) throws Exception;
    }

    CertApi(BackendServer server) {
        this.server = server;
    }

    void register() {
        post("/auth/android/appAuthList/v1/list", this::authList);
        post("/auth/android/appAuthBanner/v1/list", (r, l, a, p) -> Reply.ok(m("bannerList",
                Arrays.asList(m("imageUrl", url("/static/banner.png"), "redirectUrl", url("/h5/newcomer.html"))))));
        post("/auth/android/appAuthCache/v1/info", this::cache);
        post("/auth/android/appAuthBankCard/v1/bankList", (r, l, a, p) -> {
            List<Object> banks = new ArrayList<>();
            for (String[] b : BANKS) banks.add(m("bankCode", b[0], "bankName", b[1]));
            return Reply.ok(m("bankList", banks));
        });
        post("/auth/android/appAuthBankCard/v1/bind", this::bind);
        post("/auth/android/appAuthBankCard/v1/confirm", this::confirm);
        post("/auth/android/appAuthContacts/v1/labels", (r, l, a, p) -> {
            List<Object> labels = new ArrayList<>();
            for (String[] b : LABELS) labels.add(m("id", b[0], "labelName", b[1], "labelType", b[2]));
            return Reply.ok(m("labelList", labels));
        });
        post("/auth/android/appAuthContacts/v1/auth", this::contacts);
        post("/auth/android/appAuthH5/v1/url", this::authUrl);
    }

    private void post(String path, Job job) {
        server.route("POST", path, r -> {
            String token = r.token();
            State.User u = token == null || token.isEmpty() ? null : r.state().userForToken(token);
            if (u == null) return token == null || token.isEmpty() ? Reply.error(4003, "请先登录") : Reply.error(4001, "登录已过期，请重新登录");
            Loans loans = r.state().loans;
            synchronized (loans) {
                return job.run(r, loans, loans.account(u.userId), r.json());
            }
        });
    }

    private String url(String path) {
        return server.url() + path;
    }

    private static String str(JsonObject p, String key) {
        JsonElement e = p.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String[] find(String[][] table, String id) {
        for (String[] row : table) if (row[0].equals(id)) return row;
        return null;
    }

    private static String realName(Req r, Loans.Account a) {
        Accounts.Account user = r.state().accounts.byUser(a.userId);
        return user == null ? null : user.realName;
    }

    /** Groups in the order of Loans.AUTH_ITEMS; progress counts the items done. */
    @SuppressWarnings("unchecked")
    private Reply authList(Req r, Loans loans, Loans.Account a, JsonObject p) {
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        for (int i = 0; i < Loans.AUTH_ITEMS.length; i++) {
            String[] item = Loans.AUTH_ITEMS[i];
            Map<String, Object> g = groups.computeIfAbsent(item[2], n -> m("groupName", n, "progress", 0, "number", 0, "authConfigList", new ArrayList<>()));
            int state = a.auth.getOrDefault(item[0], 0);
            g.put("number", (int) g.get("number") + 1);
            g.put("progress", (int) g.get("progress") + state);
            ((List<Object>) g.get("authConfigList")).add(m("authCode", item[0], "authName", item[1], "authState", state, "authSort", i + 1,
                    "isRequired", item[2].equals(Loans.AUTH_ITEMS[0][2]) ? 1 : 0, "headImg", url("/static/auth.png")));
        }
        return Reply.ok(m("authList", new ArrayList<>(groups.values()), "urgentContactSwitch", true));
    }

    /** The ID card sides read so far and the bank data last entered, with the name from the identity. */
    private Reply cache(Req r, Loans loans, Loans.Account a, JsonObject p) {
        Map<String, Object> bank = new LinkedHashMap<>();
        if (a.certCache.containsKey("bank")) bank.putAll(a.certCache.get("bank"));
        bank.put("realName", realName(r, a));
        return Reply.ok(m("frontResult", a.certCache.get("front"), "backResult", a.certCache.get("back"), "bankResult", bank));
    }

    /** Checks the card and "sends" a code to its phone (kept in the pending card, where a test reads it). */
    private Reply bind(Req r, Loans loans, Loans.Account a, JsonObject p) {
        String name = realName(r, a), cardNumber = str(p, "cardNumber"), mobile = str(p, "mobile");
        String[] bank = find(BANKS, str(p, "bankCode"));
        if (name == null || name.isEmpty()) return Reply.error(8001, "请先完成身份认证");
        if (bank == null) return Reply.error(8002, "请选择需要绑定银行卡的所属银行");
        if (!CARD.matcher(cardNumber).matches()) return Reply.error(8003, "银行卡卡号格式不正确");
        if (!MOBILE.matcher(mobile).matches()) return Reply.error(8004, "请输入正确的手机号码");
        for (Loans.Card c : a.cards) if (c.cardNo.equals(cardNumber)) return Reply.error(8005, "该银行卡已绑定");
        a.certCache.put("bank", m("bankCode", bank[0], "bankName", bank[1], "cardNumber", cardNumber, "mobile", mobile));
        a.pendingCard = m("bankId", String.valueOf(loans.nextId()), "code", String.format("%06d", random.nextInt(1000000)));
        a.pendingCard.putAll(a.certCache.get("bank"));
        return Reply.ok(m("bankId", a.pendingCard.get("bankId")));
    }

    /** The right code binds the pending card (the first becomes the main card) and completes the bank card item. */
    private Reply confirm(Req r, Loans loans, Loans.Account a, JsonObject p) {
        Map<String, Object> c = a.pendingCard;
        if (c == null || !c.get("bankId").equals(str(p, "bankId"))) return Reply.error(8006, "请先获取验证码");
        if (!c.get("cardNumber").equals(str(p, "cardNumber")) || !c.get("mobile").equals(str(p, "mobile")))
            return Reply.error(8007, "银行卡信息已变更，请重新获取验证码");
        if (!c.get("code").equals(str(p, "verifyCode"))) return Reply.error(8008, "验证码错误");
        a.pendingCard = null;
        a.addCard((String) c.get("bankName"), (String) c.get("cardNumber"));
        a.auth.put("BANKCARD", 1);
        return Reply.ok(m("bankId", c.get("bankId"), "allowPayPwd", a.payPwd == null ? "1" : "0"));
    }

    /** Saves the phone book; with urgent contacts (two, known relations, distinct phones, one immediate family) completes the item. */
    private Reply contacts(Req r, Loans loans, Loans.Account a, JsonObject p) {
        if (!p.has("urgentContacts")) {
            a.phoneBook = str(p, "contacts");
            return Reply.ok(new JsonObject());
        }
        List<Map<String, Object>> saved = new ArrayList<>();
        Set<String> phones = new HashSet<>();
        boolean immediate = false;
        for (JsonElement e : p.getAsJsonArray("urgentContacts")) {
            JsonObject c = e.getAsJsonObject();
            String[] label = find(LABELS, str(c, "labelId"));
            String phone = str(c, "contactsPhone");
            if (label == null || str(c, "contactsName").isEmpty() || !MOBILE.matcher(phone).matches())
                return Reply.error(8010, "请完善紧急联系人信息");
            if (!phones.add(phone)) return Reply.error(8011, "紧急联系人手机号不能重复");
            immediate |= "1".equals(label[2]);
            saved.add(m("contactsName", str(c, "contactsName"), "contactsPhone", phone, "labelId", label[0], "labelName", label[1]));
        }
        if (saved.size() < 2) return Reply.error(8010, "请完善紧急联系人信息");
        if (!immediate) return Reply.error(8012, "请至少添加一位直系亲属");
        a.contacts.clear();
        a.contacts.addAll(saved);
        a.phoneBook = str(p, "contacts");
        a.auth.put("CONTACTS", 1);
        return Reply.ok(new JsonObject());
    }

    /** A one-time H5 auth page; opening its "done" address completes the item, and that address is what the app matches. */
    private Reply authUrl(Req r, Loans loans, Loans.Account a, JsonObject p) {
        String code = str(p, "authCode");
        String[] item = null;
        for (String[] i : Loans.AUTH_ITEMS) if (i[0].equals(code) && !NATIVE.contains(code)) item = i;
        if (item == null) return Reply.error(8020, "认证项不存在");
        String base = "/h5/auth/" + UUID.randomUUID(), name = item[1];
        server.route("GET", base + ".html", q -> page(name, "请确认授权本平台查询您的" + name + "信息。<a href=\"" + url(base + "/done") + "\">同意授权</a>"));
        server.route("GET", base + "/done", q -> {
            synchronized (loans) {
                a.auth.put(code, 1);
            }
            return page(name, "认证完成");
        });
        return Reply.ok(m("url", url(base + ".html"), "matchStr", url(base + "/done"), "matchType", "2"));
    }

    private static Reply page(String title, String body) {
        return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + body + "</p></body></html>");
    }
}
