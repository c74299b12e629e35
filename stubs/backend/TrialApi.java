// Stand-in backend (not a real service): the shop's (trial module) endpoints and their in-memory state,
// answered in the shop's envelope {"result":{"code":1000,"msg":"","data":...}}.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Pattern;

class TrialApi {
    static final int OK = 1000, BAD = 1001, NO_LOGIN = 2001, OFF_SHELF = 2502;
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$"), PWD = Pattern.compile("^\\d{6}$"),
            CARD = Pattern.compile("^\\d{16,19}$"), ID = Pattern.compile("^\\d{17}[\\dXx]$");
    private static final String[][] BANKS = {{"中国工商银行", "ICBC"}, {"中国农业银行", "ABC"}, {"中国银行", "BOC"},
            {"中国建设银行", "CCB"}, {"交通银行", "BCOM"}, {"招商银行", "CMB"}};
    private final BackendServer server;

    interface UserHandler {
        Reply handle(Req r, Shop shop, Shop.User u, JsonObject p) throws Exception;
    }

    TrialApi(BackendServer server) {
        this.server = server;
    }

    void register() {
        server.route("POST", "/user/send/sms", this::sendSms);
        server.route("POST", "/user/login", this::login);
        route("/user/logout", (r, shop, u, p) -> {
            shop.logout(r.token());
            return reply(OK, "退出成功", new JsonObject());
        });
        server.route("POST", "/mall/getMallHomePage", r -> reply(OK, "", shop(r).home(this)));
        server.route("POST", "/mall/getGoodsCategory", r -> reply(OK, "", map("categoryList", shop(r).categoryList())));
        server.route("POST", "/mall/getGoodsPartition", this::partition);
        server.route("POST", "/mall/hot/search/code", r -> reply(OK, "", map("keyWords", shop(r).hotKeywords())));
        server.route("POST", "/mall/queryGoods", r -> reply(OK, "", map("goods", shop(r).search(str(r.json(), "keyWord"), this))));
        server.route("POST", "/mall/getGoodsDetail", this::detail);
        route("/mall/getMallOrderNum", (r, shop, u, p) -> reply(OK, "", shop.counts(u)));
        route("/mall/commitFeedback", (r, shop, u, p) -> {
            if (str(p, "detail").trim().isEmpty()) return reply(BAD, "请输入反馈内容", null);
            shop.feedback(u, str(p, "detail"));
            return reply(OK, "提交成功，感谢您的反馈", new JsonObject());
        });
        route("/new/mall/favorites", (r, shop, u, p) -> {
            Shop.Goods g = shop.bySku(str(p, "goodsSkuId"));
            if (g == null) return reply(BAD, "商品不存在", null);
            return reply(OK, shop.toggleFavorite(u, g) ? "收藏成功" : "已取消收藏", new JsonObject());
        });
        route("/new/mall/favoritesList", (r, shop, u, p) -> reply(OK, "", shop.favorites(u, this)));
        route("/mall/delete/favorites", (r, shop, u, p) -> {
            shop.deleteFavorites(u, ids(p, "favoritesId"));
            return reply(OK, "删除成功", "");
        });
        route("/new/mall/footprintList", (r, shop, u, p) -> reply(OK, "", map("list", shop.footprints(u, this))));
        route("/mall/delete/footprint", (r, shop, u, p) -> {
            shop.deleteFootprints(u, ids(p, "footprintId"));
            return reply(OK, "删除成功", "");
        });
        route("/new/mall/addCart", (r, shop, u, p) -> {
            Shop.Goods g = shop.bySku(str(p, "goodsSkuId"));
            int count = num(p, "count");
            if (g == null || count <= 0) return reply(BAD, "商品不存在", null);
            shop.addCart(u, g, count);
            return reply(OK, "加入购物车成功", new JsonObject());
        });
        route("/new/mall/carts", (r, shop, u, p) -> reply(OK, "", shop.cart(u, this)));
        route("/new/mall/deleteCart", (r, shop, u, p) -> {
            shop.deleteCart(u, ids(p, "carId"));
            return reply(OK, "删除成功", new JsonObject());
        });
        route("/new/mall/clearCart", (r, shop, u, p) -> {
            shop.deleteCart(u, null);
            return reply(OK, "购物车已清空", new JsonObject());
        });
        route("/mall/getConfirmOrderInfo", this::confirmInfo);
        route("/mall/generateOrder", this::generateOrder);
        route("/pay/payOrder", (r, shop, u, p) -> {
            String err = shop.pay(u, num(p, "orderId"), num(p, "cardId"), str(p, "payPwd"));
            return err == null ? reply(OK, "支付成功", new JsonObject()) : reply(BAD, err, null);
        });
        route("/mall/getMallOrderList", (r, shop, u, p) -> reply(OK, "", map("orderList", shop.orders(u, num(p, "type"), this))));
        route("/mall/getOrderRefund", (r, shop, u, p) -> reply(OK, "", map("orderList", shop.refunds(u, this))));
        route("/mall/getMallOrderDetail", (r, shop, u, p) -> {
            Object info = shop.orderDetail(u, num(p, "orderId"), this);
            return info == null ? reply(BAD, "订单不存在", null) : reply(OK, "", map("orderInfo", info));
        });
        route("/mall/getOrderRefundDetail", (r, shop, u, p) -> {
            Object data = shop.refundDetail(u, num(p, "orderId"), this);
            return data == null ? reply(BAD, "退货记录不存在", null) : reply(OK, "", data);
        });
        route("/user/getUserAddress", (r, shop, u, p) -> reply(OK, "", map("list", shop.addresses(u))));
        route("/user/operatorUserAddress", this::address);
        server.route("POST", "/auth/getBankList", r -> {
            List<Object> banks = new ArrayList<>();
            for (String[] b : BANKS) banks.add(map("bankName", b[0], "bankCode", b[1]));
            return reply(OK, "", map("bankList", banks));
        });
        route("/auth/authBankcard", this::authCard);
        route("/auth/checkBankcard", (r, shop, u, p) -> {
            Shop.Card c = shop.checkCard(u, num(p, "bankId"), str(p, "verifyCode"));
            if (c == null) return reply(BAD, "验证码错误", null);
            return reply(OK, "绑卡成功", map("allowPayPwd", u.payPwd == null ? "1" : "0"));
        });
        route("/user/getBankCardList", (r, shop, u, p) -> reply(OK, "", map("bankCardList", shop.cards(u))));
        route("/user/operatorBankCard", (r, shop, u, p) -> shop.defaultCard(u, num(p, "bankId"))
                ? reply(OK, "设置成功", new JsonObject()) : reply(BAD, "银行卡不存在", null));
        route("/user/deleteBankCard", (r, shop, u, p) -> {
            String err = shop.deleteCard(u, num(p, "bankId"), str(p, "payPwd"));
            return err == null ? reply(OK, "删除成功", new JsonObject()) : reply(BAD, err, null);
        });
        route("/user/setPayPwd", (r, shop, u, p) -> {
            if (!PWD.matcher(str(p, "password")).matches()) return reply(BAD, "请输入6位数字密码", null);
            shop.setPayPwd(u, str(p, "password"));
            return reply(OK, "设置成功", new JsonObject());
        });
        server.route("GET", "/h5/trialProtocol.html", r -> Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<title>用户协议</title></head><body><h1>用户协议</h1><p>欢迎使用商城。注册登录即表示您同意本协议，"
                + "我们将依法保护您的个人信息。</p></body></html>"));
    }

    private Reply sendSms(Req r) {
        String mobile = str(r.json(), "mobile");
        if (!MOBILE.matcher(mobile).matches()) return reply(BAD, "请输入正确的手机号码", null);
        shop(r).sendSms("login/" + mobile);
        return reply(OK, "验证码已发送", new JsonObject());
    }

    private Reply login(Req r) {
        JsonObject p = r.json();
        Shop shop = shop(r);
        if (!shop.checkSms("login/" + str(p, "mobile"), str(p, "smsCode"))) return reply(BAD, "验证码错误", null);
        Shop.User u = shop.login(str(p, "mobile"));
        return reply(OK, "登录成功", map("userId", u.userId, "mobile", u.mobile, "token", u.token));
    }

    private Reply partition(Req r) {
        JsonObject p = r.json();
        Shop.Category c = shop(r).category(str(p, "rid"));
        if (c == null) return reply(BAD, "分类不存在", null);
        List<Shop.Goods> goods = new ArrayList<>(c.goods);
        sort(goods, str(p, "amount"), Comparator.comparing(g -> g.price));
        sort(goods, str(p, "start"), Comparator.comparingInt(g -> -g.daysAgo));
        sort(goods, str(p, "sort"), Comparator.comparingInt(g -> g.sales));
        List<Object> banners = new ArrayList<>(), list = new ArrayList<>();
        for (int i = 0; i < Math.min(2, c.goods.size()); i++) banners.add(map("image", image(c.goods.get(i))));
        for (Shop.Goods g : goods) list.add(map("goodsId", g.id, "title", g.title, "image", image(g), "price", g.price.toString()));
        return reply(OK, "", map("title", c.name, "bannerList", banners, "categoryList", Collections.singletonList(map("goodsList", list))));
    }

    /** "asc" or "desc" orders by the key; anything else keeps the order. */
    private static void sort(List<Shop.Goods> goods, String order, Comparator<Shop.Goods> key) {
        if ("asc".equals(order)) goods.sort(key);
        else if ("desc".equals(order)) goods.sort(key.reversed());
    }

    private Reply detail(Req r) {
        Shop shop = shop(r);
        Shop.Goods g = shop.goods(num(r.json(), "goodsId"));
        if (g == null) return reply(BAD, "商品不存在", null);
        if (g.offShelf) return reply(OFF_SHELF, "商品已下架", null);
        Shop.User u = shop.userForToken(r.token());
        if (u != null) shop.visit(u, g);
        List<Object> details = new ArrayList<>();
        for (int i = 1; i <= 2; i++) details.add(map("picUrl", image(g) + "&detail=" + i, "width", 750, "height", 500));
        return reply(OK, "", map("skuId", g.sku(), "price", g.price.toString(), "propertyValues", Collections.singletonList(g.spec),
                "goodsInfo", map("goodsId", g.id, "name", g.title, "bannerImages", Arrays.asList(image(g), image(g) + "&view=2"), "detailImages", details)));
    }

    private Reply confirmInfo(Req r, Shop shop, Shop.User u, JsonObject p) {
        List<Object[]> items = shop.items(str(p, "goodsInfo"));
        if (items == null) return reply(BAD, "商品信息有误", null);
        List<Object> goods = new ArrayList<>();
        for (Object[] it : items) {
            Shop.Goods g = (Shop.Goods) it[0];
            goods.add(map("goodsIcon", image(g), "title", g.title, "propertyValueNames", g.spec, "price", g.price.toString(), "count", it[1]));
        }
        Shop.Address a = shop.defaultAddress(u);
        Object address = a == null ? null : map("id", a.id, "consignee", a.consignee, "consigneeMobile", a.mobile,
                "province", a.province, "region", a.city + a.region, "detailAddress", a.detail);
        return reply(OK, "", map("address", address, "goodsInfo", goods, "totalAmount", Shop.total(items).toString()));
    }

    private Reply generateOrder(Req r, Shop shop, Shop.User u, JsonObject p) {
        List<Object[]> items = shop.items(str(p, "goodsInfo"));
        if (items == null) return reply(BAD, "商品信息有误", null);
        Shop.Order o = shop.order(u, num(p, "addressId"), items, ids(p, "cartId"));
        return o == null ? reply(BAD, "请选择收货地址", null) : reply(OK, "订单提交成功", map("orderId", o.id));
    }

    private Reply address(Req r, Shop shop, Shop.User u, JsonObject p) {
        String opera = str(p, "opera");
        if ("delete".equals(opera)) {
            return shop.deleteAddress(u, num(p, "id")) ? reply(OK, "删除成功", new JsonObject()) : reply(BAD, "地址不存在", null);
        }
        String[] f = {str(p, "consignee"), str(p, "consigneeMobile"), str(p, "province"), str(p, "city"), str(p, "region"), str(p, "detailAddress")};
        if (f[0].isEmpty() || f[2].isEmpty() || f[5].isEmpty()) return reply(BAD, "请填写收件人、电话、地区、详细地址！", null);
        if (!MOBILE.matcher(f[1]).matches()) return reply(BAD, "请输入正确的手机号码", null);
        boolean isDefault = "1".equals(str(p, "isDefault"));
        if ("add".equals(opera)) {
            shop.addAddress(u, f, isDefault);
            return reply(OK, "添加成功", new JsonObject());
        }
        if ("update".equals(opera)) {
            return shop.updateAddress(u, num(p, "id"), f, isDefault) ? reply(OK, "设置成功", new JsonObject()) : reply(BAD, "地址不存在", null);
        }
        return reply(BAD, "不支持的操作", null);
    }

    private Reply authCard(Req r, Shop shop, Shop.User u, JsonObject p) {
        String[] f = {str(p, "bankName"), str(p, "bankCode"), str(p, "cardNumber"), str(p, "mobile"), str(p, "realName"), str(p, "idNumber")};
        if (f[0].isEmpty() || f[1].isEmpty() || f[4].isEmpty()) return reply(BAD, "请填写完整的银行卡信息", null);
        if (!CARD.matcher(f[2]).matches()) return reply(BAD, "请输入正确的银行卡号", null);
        if (!MOBILE.matcher(f[3]).matches()) return reply(BAD, "请输入正确的手机号码", null);
        if (!ID.matcher(f[5]).matches()) return reply(BAD, "请输入正确的身份证号", null);
        Shop.Card c = shop.authCard(u, f);
        return c == null ? reply(BAD, "该银行卡已绑定", null) : reply(OK, "验证码已发送", map("bankId", String.valueOf(c.id)));
    }

    private void route(String path, UserHandler h) {
        server.route("POST", path, r -> {
            Shop shop = shop(r);
            Shop.User u = shop.userForToken(r.token());
            return u == null ? reply(NO_LOGIN, "请先登录", null) : h.handle(r, shop, u, r.json());
        });
    }

    String image(Shop.Goods g) {
        return server.url() + "/static/launch.png?goods=" + g.id;
    }

    static Shop shop(Req r) {
        return r.state().shop;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static int num(JsonObject o, String key) {
        try {
            return Integer.parseInt(str(o, key).trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** A comma-joined id list; a missing key is null, meaning all. */
    static List<Integer> ids(JsonObject o, String key) {
        if (!o.has(key)) return null;
        List<Integer> ids = new ArrayList<>();
        for (String s : str(o, key).split(",")) if (s.trim().matches("\\d+")) ids.add(Integer.parseInt(s.trim()));
        return ids;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** {"result":{"code":code,"msg":msg,"data":data}} */
    static Reply reply(int code, String msg, Object data) {
        byte[] body = Reply.GSON.toJson(map("result", map("code", code, "msg", msg, "data", data))).getBytes(StandardCharsets.UTF_8);
        return new Reply(200, "application/json; charset=UTF-8", body);
    }

    /** The shop's state: catalogue, users with their sessions, favourites, footprints, carts, addresses, cards and orders. */
    public static class Shop {
        public static final int WAIT_PAY = 0, WAIT_SHIP = 3, WAIT_RECEIVE = 4;
        public volatile long smsTtlMillis = 5 * 60 * 1000L;
        private final Random random = new SecureRandom();
        private final List<Category> categories = new ArrayList<>();
        private final Map<Integer, Goods> goods = new LinkedHashMap<>();
        private final Map<String, User> users = new HashMap<>();
        private final Map<String, User> sessions = new HashMap<>();
        private final Map<String, String[]> sms = new HashMap<>();
        private final Map<String, Integer> searches = new LinkedHashMap<>();
        private int nextId = 1;

        public static class Category {
            public final int id;
            public final String name;
            final List<Goods> goods = new ArrayList<>();

            Category(int id, String name) {
                this.id = id;
                this.name = name;
            }
        }

        public static class Goods {
            public final int id, sales, daysAgo;
            public final String title, spec = "默认规格";
            public final BigDecimal price;
            public final Category category;
            /** An off-shelf item answers its detail with 2502. */
            public volatile boolean offShelf;

            Goods(int id, Category category, String title, String price, int sales, int daysAgo) {
                this.id = id;
                this.category = category;
                this.title = title;
                this.price = new BigDecimal(price);
                this.sales = sales;
                this.daysAgo = daysAgo;
            }

            public int sku() {
                return id * 10 + 1;
            }
        }

        public static class User {
            public final String userId, mobile;
            volatile String token;
            public volatile String payPwd;
            public final List<String> feedback = new ArrayList<>();
            final Map<Integer, Goods> favorites = new LinkedHashMap<>();
            final Map<Integer, Object[]> footprints = new LinkedHashMap<>();
            final Map<Integer, Object[]> cart = new LinkedHashMap<>();
            public final List<Address> addresses = new ArrayList<>();
            public final List<Card> cards = new ArrayList<>();
            public final List<Order> orders = new ArrayList<>();

            User(String userId, String mobile) {
                this.userId = userId;
                this.mobile = mobile;
            }
        }

        public static class Address {
            public final int id;
            public String consignee, mobile, province, city, region, detail;
            public boolean isDefault;

            Address(int id) {
                this.id = id;
            }
        }

        public static class Card {
            public final int id;
            public final String bankName, bankCode, cardNumber, mobile;
            public boolean bound, isDefault;

            Card(int id, String[] f) {
                this.id = id;
                bankName = f[0];
                bankCode = f[1];
                cardNumber = f[2];
                mobile = f[3];
            }
        }

        public static class Order {
            public final int id;
            public final String orderNo;
            public final long created = System.currentTimeMillis();
            public final List<Object[]> items;
            public final BigDecimal total;
            public final Address address;
            public volatile int status = WAIT_PAY;
            /** Refund state once a refund was asked: -1 refused, 0 in progress, 1 refunded; null for none. */
            public volatile Integer refund;
            public volatile String refundReason;

            Order(int id, List<Object[]> items, Address address) {
                this.id = id;
                this.orderNo = "SO" + (100000000L + id);
                this.items = items;
                this.address = address;
                this.total = total(items);
            }
        }

        public Shop() {
            String[][] catalogue = {
                    {"手机数码", "智能手机 8GB+128GB|1999.00|320|3", "蓝牙无线耳机|199.00|860|10", "快充充电宝 20000mAh|129.00|540|25"},
                    {"电脑办公", "轻薄笔记本电脑 14英寸|4599.00|150|5", "无线键鼠套装|89.00|410|40", "27英寸高清显示器|1099.00|95|12"},
                    {"家用电器", "变频空调 1.5匹|2699.00|88|30", "智能扫地机器人|1299.00|230|8", "多功能电饭煲|299.00|470|60"},
                    {"服饰鞋包", "纯棉短袖T恤|59.00|1200|2", "休闲运动鞋|259.00|680|15", "双肩电脑背包|139.00|390|45"},
                    {"美妆个护", "补水保湿面膜 10片|79.00|1500|7", "电动牙刷|169.00|720|20", "温和洁面乳|49.00|980|50"},
                    {"食品生鲜", "坚果礼盒 1kg|99.00|2100|4", "新鲜水果礼篮|168.00|360|1", "进口牛奶 24盒|119.00|880|18"},
                    {"家居家装", "记忆棉枕头|129.00|640|9", "北欧风落地灯|219.00|150|33", "收纳整理箱 3件套|69.00|930|27"},
                    {"运动户外", "瑜伽垫|79.00|760|6", "户外登山包 40L|299.00|210|22", "智能运动手环|229.00|1050|11"}};
            for (String[] row : catalogue) {
                Category c = new Category(categories.size() + 1, row[0]);
                categories.add(c);
                for (int i = 1; i < row.length; i++) {
                    String[] f = row[i].split("\\|");
                    Goods g = new Goods(goods.size() + 1, c, f[0], f[1], Integer.parseInt(f[2]), Integer.parseInt(f[3]));
                    c.goods.add(g);
                    goods.put(g.id, g);
                }
            }
            for (String k : new String[]{"手机", "耳机", "笔记本", "T恤", "面膜", "坚果"}) searches.put(k, 1);
        }

        static BigDecimal total(List<Object[]> items) {
            BigDecimal total = BigDecimal.ZERO;
            for (Object[] it : items) total = total.add(((Goods) it[0]).price.multiply(BigDecimal.valueOf((Integer) it[1])));
            return total;
        }

        public synchronized Category category(String id) {
            for (Category c : categories) if (String.valueOf(c.id).equals(id)) return c;
            return null;
        }

        public synchronized Goods goods(int id) {
            return goods.get(id);
        }

        synchronized Goods bySku(String sku) {
            for (Goods g : goods.values()) if (String.valueOf(g.sku()).equals(sku)) return g;
            return null;
        }

        synchronized List<Object> categoryList() {
            List<Object> list = new ArrayList<>();
            for (Category c : categories) list.add(map("categoryId", c.id, "name", c.name));
            return list;
        }

        synchronized Map<String, Object> home(TrialApi api) {
            List<Object> banners = new ArrayList<>(), channels = new ArrayList<>(), blocks = new ArrayList<>();
            for (Category c : categories) {
                String icon = api.image(c.goods.get(0)) + "&category=" + c.id;
                if (banners.size() < 3) banners.add(map("image", icon, "desc", c.id));
                channels.add(map("categoryId", c.id, "name", c.name, "icon", icon));
            }
            for (Category c : categories.subList(0, 3)) {
                List<Object> images = new ArrayList<>();
                for (Goods g : c.goods) images.add(map("image", api.image(g)));
                blocks.add(map("title", c.name + "精选", "bannerList", images));
            }
            return map("bannerList", banners, "categoryList", channels, "bannerGoodsList", blocks);
        }

        /** Keywords by how often they were searched, most first. */
        public synchronized List<String> hotKeywords() {
            List<String> keys = new ArrayList<>(searches.keySet());
            keys.sort(Comparator.comparingInt(k -> -searches.get(k)));
            return new ArrayList<>(keys.subList(0, Math.min(8, keys.size())));
        }

        synchronized List<Object> search(String keyWord, TrialApi api) {
            String key = keyWord.trim().toLowerCase();
            List<Object> found = new ArrayList<>();
            if (key.isEmpty()) return found;
            searches.merge(keyWord.trim(), 1, Integer::sum);
            for (Goods g : goods.values()) {
                if (g.title.toLowerCase().contains(key) || g.category.name.contains(key)) {
                    found.add(map("goodsId", g.id, "title", g.title, "image", api.image(g), "price", g.price.toString()));
                }
            }
            return found;
        }

        synchronized void sendSms(String key) {
            sms.put(key, new String[]{String.format("%06d", random.nextInt(1000000)), String.valueOf(System.currentTimeMillis() + smsTtlMillis)});
        }

        /** The unspent login SMS code last sent to the phone, or null. */
        public synchronized String sms(String mobile) {
            String[] s = sms.get("login/" + mobile);
            return s == null ? null : s[0];
        }

        /** The unspent card-binding SMS code last sent to the card's phone, or null. */
        public synchronized String cardSms(String mobile) {
            String[] s = sms.get("card/" + mobile);
            return s == null ? null : s[0];
        }

        /** A right, unexpired code is spent and passes; anything else fails. */
        synchronized boolean checkSms(String key, String code) {
            String[] s = sms.get(key);
            if (s == null || Long.parseLong(s[1]) <= System.currentTimeMillis() || !s[0].equals(code)) return false;
            sms.remove(key);
            return true;
        }

        synchronized User login(String mobile) {
            User u = users.get(mobile);
            if (u == null) users.put(mobile, u = new User(String.valueOf(20001 + users.size()), mobile));
            u.token = UUID.randomUUID().toString();
            sessions.put(u.token, u);
            return u;
        }

        synchronized void logout(String token) {
            sessions.remove(token);
        }

        public synchronized User user(String mobile) {
            return users.get(mobile);
        }

        synchronized User userForToken(String token) {
            return token == null ? null : sessions.get(token);
        }

        synchronized Map<String, Object> counts(User u) {
            int[] byStatus = new int[5];
            int refunding = 0;
            for (Order o : u.orders) {
                byStatus[o.status]++;
                if (o.refund != null && o.refund == 0) refunding++;
            }
            return map("footprintNum", u.footprints.size(), "favoritNum", u.favorites.size(), "bankNum", cards(u).size(),
                    "waitReceiveNum", byStatus[WAIT_RECEIVE], "undeliveredNum", byStatus[WAIT_SHIP], "refundNum", refunding, "newNum", byStatus[WAIT_PAY]);
        }

        synchronized void feedback(User u, String detail) {
            u.feedback.add(detail);
        }

        /** Adds the goods to the favourites, or takes it out when it is in; true when added. */
        synchronized boolean toggleFavorite(User u, Goods g) {
            if (u.favorites.values().removeIf(f -> f == g)) return false;
            u.favorites.put(nextId++, g);
            return true;
        }

        synchronized List<Object> favorites(User u, TrialApi api) {
            List<Object> list = new ArrayList<>();
            u.favorites.forEach((id, g) -> list.add(map("favoritesId", id, "goodsId", g.id, "skuId", g.sku(), "title", g.title,
                    "image", api.image(g), "price", g.price.toString())));
            return list;
        }

        synchronized void deleteFavorites(User u, List<Integer> ids) {
            if (ids == null) u.favorites.clear();
            else u.favorites.keySet().removeAll(ids);
        }

        /** Records a visit; a goods seen again moves to the top with a new time. */
        synchronized void visit(User u, Goods g) {
            u.footprints.values().removeIf(f -> f[0] == g);
            u.footprints.put(nextId++, new Object[]{g, System.currentTimeMillis()});
        }

        synchronized List<Object> footprints(User u, TrialApi api) {
            List<Object> list = new ArrayList<>();
            u.footprints.forEach((id, f) -> {
                Goods g = (Goods) f[0];
                list.add(0, map("footprintId", id, "goodsId", g.id, "title", g.title, "image", api.image(g), "price", g.price.toString(), "gmtCreate", f[1]));
            });
            return list;
        }

        synchronized void deleteFootprints(User u, List<Integer> ids) {
            if (ids == null) u.footprints.clear();
            else u.footprints.keySet().removeAll(ids);
        }

        synchronized void addCart(User u, Goods g, int count) {
            for (Object[] line : u.cart.values()) {
                if (line[0] == g) {
                    line[1] = (Integer) line[1] + count;
                    return;
                }
            }
            u.cart.put(nextId++, new Object[]{g, count});
        }

        synchronized List<Object> cart(User u, TrialApi api) {
            List<Object> list = new ArrayList<>();
            u.cart.forEach((id, line) -> {
                Goods g = (Goods) line[0];
                list.add(map("carId", id, "goodsId", g.id, "skuId", g.sku(), "title", g.title, "image", api.image(g), "price", g.price.toString(), "count", line[1]));
            });
            return list;
        }

        synchronized void deleteCart(User u, List<Integer> ids) {
            if (ids == null) u.cart.clear();
            else u.cart.keySet().removeAll(ids);
        }

        /** The lines of a goodsInfo text [{"goodsId","skuId","count"}] as {Goods, count}, or null when one is unknown. */
        synchronized List<Object[]> items(String goodsInfo) {
            List<Object[]> items = new ArrayList<>();
            try {
                JsonArray arr = JsonParser.parseString(goodsInfo).getAsJsonArray();
                for (JsonElement e : arr) {
                    JsonObject o = e.getAsJsonObject();
                    Goods g = bySku(str(o, "skuId"));
                    if (g == null || g.id != num(o, "goodsId") || num(o, "count") <= 0) return null;
                    items.add(new Object[]{g, num(o, "count")});
                }
            } catch (RuntimeException e) {
                return null;
            }
            return items.isEmpty() ? null : items;
        }

        synchronized Address defaultAddress(User u) {
            for (Address a : u.addresses) if (a.isDefault) return a;
            return null;
        }

        /** A new unpaid order to the address; the cart lines it came from leave the cart. Null without an address. */
        synchronized Order order(User u, int addressId, List<Object[]> items, List<Integer> cartIds) {
            Address address = null;
            for (Address a : u.addresses) if (a.id == addressId) address = a;
            if (address == null) return null;
            Order o = new Order(nextId++, items, address);
            u.orders.add(o);
            if (cartIds != null) u.cart.keySet().removeAll(cartIds);
            return o;
        }

        synchronized Order order(User u, int orderId) {
            for (Order o : u.orders) if (o.id == orderId) return o;
            return null;
        }

        /** Pays an unpaid order with a bound card and the pay password; returns why not, or null when paid. */
        synchronized String pay(User u, int orderId, int cardId, String payPwd) {
            Order o = order(u, orderId);
            if (o == null || o.status != WAIT_PAY) return "订单不存在或已支付";
            Card c = card(u, cardId);
            if (c == null) return "请选择银行卡";
            if (u.payPwd == null) return "请先设置支付密码";
            if (!u.payPwd.equals(payPwd)) return "支付密码错误";
            o.status = WAIT_SHIP;
            return null;
        }

        /** The merchant ships a paid order. */
        public synchronized boolean ship(User u, int orderId) {
            Order o = order(u, orderId);
            if (o == null || o.status != WAIT_SHIP) return false;
            o.status = WAIT_RECEIVE;
            return true;
        }

        /** The customer service records a return of a paid order (state 0, in progress). */
        public synchronized boolean refund(User u, int orderId, String reason) {
            Order o = order(u, orderId);
            if (o == null || o.status == WAIT_PAY || o.refund != null) return false;
            o.refund = 0;
            o.refundReason = reason;
            return true;
        }

        private static String statusDesc(Order o) {
            if (o.refund != null) return o.refund == 1 ? "退货成功" : o.refund == -1 ? "退货被拒绝" : "退货处理中";
            return o.status == WAIT_PAY ? "待付款" : o.status == WAIT_SHIP ? "待发货" : "待收货";
        }

        private Map<String, Object> orderItem(Order o, TrialApi api) {
            List<Object> goodsList = new ArrayList<>();
            int count = 0;
            for (Object[] it : o.items) {
                Goods g = (Goods) it[0];
                count += (Integer) it[1];
                goodsList.add(map("goodsIcon", api.image(g), "title", g.title, "propertyValueNames", g.spec, "num", it[1],
                        "actualAmount", g.price.multiply(BigDecimal.valueOf((Integer) it[1])).toString()));
            }
            return map("orderId", o.id, "totalAmount", o.total.toString(), "totalCount", count, "gmtCreate", o.created,
                    "statusDesc", statusDesc(o), "goodsList", goodsList);
        }

        /** Orders of a status (-1 all), newest first. */
        synchronized List<Object> orders(User u, int status, TrialApi api) {
            List<Object> list = new ArrayList<>();
            for (Order o : u.orders) if (status == -1 || o.status == status) list.add(0, orderItem(o, api));
            return list;
        }

        synchronized List<Object> refunds(User u, TrialApi api) {
            List<Object> list = new ArrayList<>();
            for (Order o : u.orders) if (o.refund != null) list.add(0, orderItem(o, api));
            return list;
        }

        private static String fullAddress(Address a) {
            return a.province + a.city + a.region + a.detail;
        }

        synchronized Object orderDetail(User u, int orderId, TrialApi api) {
            Order o = order(u, orderId);
            if (o == null) return null;
            Map<String, Object> info = orderItem(o, api);
            info.putAll(map("status", o.status, "consignee", o.address.consignee, "mobile", o.address.mobile,
                    "address", fullAddress(o.address), "orderNo", o.orderNo));
            return info;
        }

        synchronized Object refundDetail(User u, int orderId, TrialApi api) {
            Order o = order(u, orderId);
            if (o == null || o.refund == null) return null;
            Goods g = (Goods) o.items.get(0)[0];
            Map<String, Object> data = map("rid", o.refund, "orderNo", o.orderNo, "consignee", o.address.consignee, "mobile", o.address.mobile,
                    "address", fullAddress(o.address), "amount", o.total.toString(), "reason", o.refundReason, "gmtCreate", o.created,
                    "goodsInfo", map("goodsIcon", api.image(g), "title", g.title, "propertyValueNames", g.spec, "count", o.items.get(0)[1]));
            return data;
        }

        synchronized List<Object> addresses(User u) {
            List<Object> list = new ArrayList<>();
            for (Address a : u.addresses) {
                list.add(map("id", a.id, "consignee", a.consignee, "consigneeMobile", a.mobile, "province", a.province,
                        "city", a.city, "region", a.region, "detailAddress", a.detail, "isDefault", a.isDefault ? "1" : "0"));
            }
            return list;
        }

        private void fill(User u, Address a, String[] f, boolean isDefault) {
            a.consignee = f[0];
            a.mobile = f[1];
            a.province = f[2];
            a.city = f[3];
            a.region = f[4];
            a.detail = f[5];
            if (isDefault || u.addresses.isEmpty() || u.addresses.size() == 1 && u.addresses.get(0) == a) {
                for (Address other : u.addresses) other.isDefault = false;
                a.isDefault = true;
            }
        }

        synchronized void addAddress(User u, String[] f, boolean isDefault) {
            Address a = new Address(nextId++);
            fill(u, a, f, isDefault);
            u.addresses.add(a);
        }

        synchronized boolean updateAddress(User u, int id, String[] f, boolean isDefault) {
            for (Address a : u.addresses) {
                if (a.id == id) {
                    fill(u, a, f, isDefault);
                    return true;
                }
            }
            return false;
        }

        /** Deletes an address; when it was the default, the first one left becomes the default. */
        synchronized boolean deleteAddress(User u, int id) {
            Address gone = null;
            for (Address a : u.addresses) if (a.id == id) gone = a;
            if (gone == null) return false;
            u.addresses.remove(gone);
            if (gone.isDefault && !u.addresses.isEmpty()) u.addresses.get(0).isDefault = true;
            return true;
        }

        /** Starts binding a card: an SMS code goes to its phone. Null when the card number is already bound. */
        synchronized Card authCard(User u, String[] f) {
            for (Card c : u.cards) if (c.bound && c.cardNumber.equals(f[2])) return null;
            u.cards.removeIf(c -> !c.bound && c.cardNumber.equals(f[2]));
            Card c = new Card(nextId++, f);
            u.cards.add(c);
            sendSms("card/" + c.mobile);
            return c;
        }

        /** Binds the card when the SMS code is right; the first bound card is the default. */
        synchronized Card checkCard(User u, int id, String code) {
            for (Card c : u.cards) {
                if (c.id == id && !c.bound && checkSms("card/" + c.mobile, code)) {
                    c.isDefault = cards(u).isEmpty();
                    c.bound = true;
                    return c;
                }
            }
            return null;
        }

        private Card card(User u, int id) {
            for (Card c : u.cards) if (c.bound && c.id == id) return c;
            return null;
        }

        synchronized List<Object> cards(User u) {
            List<Object> list = new ArrayList<>();
            for (Card c : u.cards) {
                if (c.bound) list.add(map("rid", c.id, "bankName", c.bankName, "cardNumber", c.cardNumber, "isDefault", c.isDefault ? "1" : "0"));
            }
            return list;
        }

        synchronized boolean defaultCard(User u, int id) {
            Card c = card(u, id);
            if (c == null) return false;
            for (Card other : u.cards) other.isDefault = other == c;
            return true;
        }

        /** Deletes a bound card after the pay password; returns why not, or null when deleted. */
        synchronized String deleteCard(User u, int id, String payPwd) {
            Card c = card(u, id);
            if (c == null) return "银行卡不存在";
            if (u.payPwd == null) return "请先设置支付密码";
            if (!u.payPwd.equals(payPwd)) return "支付密码错误";
            u.cards.remove(c);
            if (c.isDefault) {
                for (Card other : u.cards) {
                    if (other.bound) {
                        other.isDefault = true;
                        break;
                    }
                }
            }
            return null;
        }

        synchronized void setPayPwd(User u, String pwd) {
            u.payPwd = pwd;
        }
    }
}
