// Stand-in backend (not a real service): the certification module's endpoints (auth list and banners, cached identity
// and bank data, ID card OCR and face check, bank list and card binding, urgent contacts, H5 auth pages) over the accounts in Loans.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.IntStream;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadataFormatImpl;
import javax.imageio.stream.ImageInputStream;

import static backend.LoanApi.m;

class CertApi {
    static final String[][] BANKS = {{"ICBC", "中国工商银行"}, {"ABC", "中国农业银行"}, {"BOC", "中国银行"}, {"CCB", "中国建设银行"}, {"CMB", "招商银行"}};
    /** Relations: id, name, type ("1": immediate family). */
    static final String[][] LABELS = {{"1", "父母", "1"}, {"2", "配偶", "1"}, {"3", "子女", "1"}, {"4", "兄弟姐妹", "1"}, {"5", "朋友", "2"}, {"6", "同事", "2"}};
    /** Auth items the app fills in its own screens; the others are done on an H5 page. */
    static final List<String> NATIVE = Arrays.asList("IDCARD", "BANKCARD", "CONTACTS");
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$"), CARD = Pattern.compile("^\\d{16,19}$"),
            NAME = Pattern.compile("^[\\u4e00-\\u9fa5·]{2,15}$"), FRONT = Pattern.compile("姓名\\s*(\\S+)[\\s\\S]*公民身份号码\\s*(\\S+)"),
            BACK = Pattern.compile("签发机关[\\s\\S]*有效期限\\s*\\d{4}\\.\\d{2}\\.\\d{2}-(\\d{4}\\.\\d{2}\\.\\d{2}|长期)");
    private final BackendServer server;
    private final Random random = new SecureRandom();
    /** The ID card photos read, by their address. */
    private final Map<String, byte[]> photos = new HashMap<>();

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
        post("/auth/android/appAuthIdCard/v1/ocr", this::ocr);
        post("/auth/android/appAuthIdCard/v1/submit", this::submitIdCard);
        post("/auth/android/appAuthFace/v1/verify", this::verifyFace);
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

    /** Reads the text an ID card photo carries (its image text): the front gives name and number, the back must be in date. */
    private Reply ocr(Req r, Loans loans, Loans.Account a, JsonObject p) {
        byte[] img = bytes(str(p, "imgBase64Str"));
        String text = text(img);
        Matcher front = FRONT.matcher(text), back = BACK.matcher(text);
        Map<String, Object> bean;
        String path = "/static/idcard/" + UUID.randomUUID() + ".png";
        if (front.find()) {
            if (!citizenId(front.group(2))) return Reply.error(5002, "身份证号码无法识别，请重新拍摄");
            a.certCache.put("front", bean = m("side", "0", "imgUrl", url(path), "name", front.group(1), "citizenId", front.group(2)));
        } else if (back.find()) {
            if (!back.group(1).equals("长期") && back.group(1).compareTo(new SimpleDateFormat("yyyy.MM.dd").format(new Date(loans.now()))) < 0)
                return Reply.error(5003, "身份证已过期，请使用有效证件");
            a.certCache.put("back", bean = m("side", "1", "imgUrl", url(path)));
        } else return Reply.error(5001, "未识别到身份证，请重新拍摄");
        photos.put(url(path), img);
        server.route("GET", path, q -> Reply.bytes("image/png", img));
        return Reply.ok(bean);
    }

    /** Keeps the name (as edited) and the number read from the front, to be checked with the face. */
    private Reply submitIdCard(Req r, Loans loans, Loans.Account a, JsonObject p) {
        Map<String, Object> front = a.certCache.get("front");
        String name = str(p, "editName"), id = str(p, "editCitizenId");
        if (front == null || !a.certCache.containsKey("back")) return Reply.error(5004, "请先上传身份证正反面照片");
        if (!NAME.matcher(name).matches()) return Reply.error(5005, "请输入正确的姓名");
        if (!id.equals(front.get("citizenId"))) return Reply.error(5006, "身份证号码与证件照片不一致");
        a.certCache.put("identity", m("name", name, "citizenId", id));
        return Reply.ok(new JsonObject());
    }

    /** Compares the liveness face (the first image) with the front photo; a match completes the ID card item and the real name. */
    private Reply verifyFace(Req r, Loans loans, Loans.Account a, JsonObject p) {
        Map<String, Object> id = a.certCache.get("identity");
        if (id == null || !id.get("name").equals(str(p, "idCardName")) || !id.get("citizenId").equals(str(p, "idCardNumber")))
            return Reply.error(5011, "身份信息未提交或已变更，请重新提交");
        JsonArray imgs = p.getAsJsonArray("imgBase64Strs");
        Long face = imgs == null || imgs.size() == 0 ? null : hash(bytes(imgs.get(0).getAsString()));
        Long card = hash(photos.get(a.certCache.get("front").get("imgUrl")));
        if (face == null) return Reply.error(5012, "未检测到人脸，请重新认证");
        if (card == null || Long.bitCount(face ^ card) > 10)
            return Reply.bytes("application/json; charset=UTF-8", Reply.GSON.toJson(m("status", 200, "message", "", "result", m("code", 5010, "msg",
                    "人脸比对不一致", "data", m("title", "人脸识别失败", "content", "人脸与身份证照片<font color=\"#FF5A5A\">不是同一人</font>，请本人重新认证"))))
                    .getBytes(StandardCharsets.UTF_8));
        a.auth.put("IDCARD", 1);
        Accounts.Account user = r.state().accounts.byUser(a.userId);
        user.realName = (String) id.get("name");
        user.sex = (((String) id.get("citizenId")).charAt(16) - '0') % 2 == 1 ? "man" : "woman";
        return Reply.ok(new JsonObject());
    }

    private static byte[] bytes(String base64) {
        try {
            return Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            return new byte[0];
        }
    }

    /** The text entries an image carries, one a line; "" when it is no image. */
    private static String text(byte[] img) {
        StringBuilder s = new StringBuilder();
        try (ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(img))) {
            Iterator<ImageReader> readers = ImageIO.getImageReaders(in);
            if (!readers.hasNext()) return "";
            ImageReader reader = readers.next();
            reader.setInput(in);
            NodeList entries = ((Element) reader.getImageMetadata(0).getAsTree(IIOMetadataFormatImpl.standardMetadataFormatName)).getElementsByTagName("TextEntry");
            for (int i = 0; i < entries.getLength(); i++) s.append(((Element) entries.item(i)).getAttribute("value")).append('\n');
        } catch (IOException e) {
            return "";
        }
        return s.toString();
    }

    /** 17 digits and the GB 11643 check character. */
    private static boolean citizenId(String id) {
        if (!id.matches("\\d{17}[\\dX]")) return false;
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * ((1 << (17 - i)) % 11);
        return id.charAt(17) == "10X98765432".charAt(sum % 11);
    }

    /** Average hash: the image in 8x8 grey cells, a bit per cell brighter than their mean; null when it is no image. */
    private static Long hash(byte[] img) {
        try {
            BufferedImage b = img == null ? null : ImageIO.read(new ByteArrayInputStream(img));
            if (b == null) return null;
            BufferedImage s = new BufferedImage(8, 8, BufferedImage.TYPE_BYTE_GRAY);
            s.getGraphics().drawImage(b, 0, 0, 8, 8, null);
            int[] px = s.getRaster().getPixels(0, 0, 8, 8, (int[]) null);
            double mean = IntStream.of(px).average().orElse(0);
            long h = 0;
            for (int i = 0; i < 64; i++) if (px[i] > mean) h |= 1L << i;
            return h;
        } catch (IOException e) {
            return null;
        }
    }

    private static Reply page(String title, String body) {
        return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + body + "</p></body></html>");
    }
}
