// Stand-in backend (not a real service): the loan module's endpoints (home, product and quota, borrow,
// repay, messages) and its pages, over the accounts in Loans.
package backend;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class LoanApi {
    private final BackendServer server;

    interface Job {
        Reply run(Loans loans, Loans.Account a, JsonObject p) throws Exception;
    }

    LoanApi(BackendServer server) {
        this.server = server;
    }

    void register() {
        server.route("POST", "/api/android/appLoanHome/v1/index", this::home);
        post("/api/android/appPushMsg/v1/list", this::messages);
        post("/api/android/appPushMsg/v1/mark", (l, a, p) -> {
            for (Loans.Message m : a.messages) if (m.addTime <= l.now()) m.read = true;
            return Reply.ok(new JsonObject());
        });
        post("/api/android/appProductDetail/v1/detail", this::product);
        post("/auth/android/appAuthTask/v1/element", (l, a, p) -> Reply.ok(m("required", undoneRequired(a))));
        post("/api/android/appApplyQuota/v1/apply", this::applyQuota);
        post("/api/android/appApplyQuota/v1/success", this::quotaResult);
        post("/api/android/appConfirmBorrow/v1/detail", this::confirmBorrow);
        post("/api/android/appUserBankCard/v1/loanList", (l, a, p) -> Reply.ok(m("userBankCardList", Arrays.asList(cards(a)))));
        post("/api/ios/appTentativeCalculationBill/v1/trial", this::trial);
        post("/api/android/appSubmitBorrow/v1/submit", this::borrow);
        post("/api/android/appConfirmRepay/v1/detail", this::confirmRepay);
        post("/api/android/appUserBankCard/V1/repayList", (l, a, p) -> Reply.ok(m("userBankCardList", Arrays.asList(cards(a),
                Arrays.asList(m("alipay", 1, "bankName", "支付宝", "grayDesc", "支付宝快捷还款", "userBankCardId", 0))))));
        post("/api/android/appSubmitRepay/v1/submit", this::repay);
        page("/h5/loanShop.html", "贷款超市", "您的借款额度暂不可用，以下合作产品供您参考。");
        page("/h5/repay.html", "支付宝还款", "请使用支付宝完成本期账单的还款。");
        page("/h5/offlineRepay.html", "线下还款", "请通过银行转账向以下账户还款，并在备注中填写借款编号。");
        page("/h5/agreement/loan.html", "借款协议", "借款人同意按约定的期数和日利率按期还款。");
        page("/h5/agreement/service.html", "服务协议", "平台为借款人提供信息撮合服务并收取服务费。");
        page("/h5/borrowResult.html", "借款申请已提交", "审核通过后将放款至您的银行卡，请留意消息通知。");
        page("/h5/repayResult.html", "还款成功", "您的还款已受理，账单将在处理完成后结清。");
        page("/h5/guide.html", "借款攻略", "完成基础认证、申请额度后即可借款。");
        page("/h5/faq.html", "常见问题", "按期还款可提升您的信用，逾期会影响您的额度。");
        page("/h5/newcomer.html", "新人福利", "新用户注册即送借款券和还款券。");
        for (String img : new String[]{"banner", "help", "auth", "bank"})
            server.route("GET", "/static/" + img + ".png", r -> Reply.bytes("image/png", ShellApi.png(120, 60, 0xE8412C)));
    }

    private void post(String path, Job job) {
        server.route("POST", path, r -> {
            String token = r.token();
            State.User u = token == null || token.isEmpty() ? null : r.state().userForToken(token);
            if (u == null) return token == null || token.isEmpty() ? Reply.error(4003, "请先登录") : Reply.error(4001, "登录已过期，请重新登录");
            Loans loans = r.state().loans;
            synchronized (loans) {
                Loans.Account a = loans.account(u.userId);
                checkFrozen(loans, a);
                return job.run(loans, a, r.json());
            }
        });
    }

    private void page(String path, String title, String text) {
        server.route("GET", path, r -> Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1><p>" + text + "</p></body></html>"));
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }

    private static String date(long t) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(t));
    }

    private static String str(JsonObject p, String key) {
        return p.has(key) && !p.get(key).isJsonNull() ? p.get(key).getAsString() : "";
    }

    private static double dbl(JsonObject p, String key) {
        try {
            return Double.parseDouble(str(p, key));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static int num(JsonObject p, String key) {
        return (int) dbl(p, key);
    }

    private String url(String path) {
        return server.url() + path;
    }

    /** A loan overdue for more than 30 days freezes the quota for good. */
    private static void checkFrozen(Loans loans, Loans.Account a) {
        Loans.Loan open = a.openLoan();
        if (open != null) for (Loans.Bill b : open.bills) if (b.overdueDays(loans.now()) > 30) a.frozen = true;
    }

    private static List<String> undoneRequired(Loans.Account a) {
        List<String> codes = new ArrayList<>();
        for (String[] item : Loans.AUTH_ITEMS)
            if (item[2].equals(Loans.AUTH_ITEMS[0][2]) && a.auth.getOrDefault(item[0], 0) != 1) codes.add(item[0]);
        return codes;
    }

    private Reply home(Req r) {
        String token = r.token();
        State.User u = token == null || token.isEmpty() ? null : r.state().userForToken(token);
        if (u == null && token != null && !token.isEmpty()) return Reply.error(4001, "登录已过期，请重新登录");
        Loans loans = r.state().loans;
        synchronized (loans) {
            Loans.Account a = u == null ? null : loans.account(u.userId);
            int unread = 0;
            if (a != null) {
                checkFrozen(loans, a);
                for (Loans.Message msg : a.messages) if (!msg.read && msg.addTime <= loans.now()) unread++;
            }
            return Reply.ok(m("hasPushMsg", unread, "hasSetPwd", a != null && a.payPwd != null ? 1 : 0,
                    "stateDetail", Arrays.asList(state(loans, a)),
                    "helpAndAbout", Arrays.asList(tile(1, "借款攻略", "/h5/guide.html", "help"), tile(2, "常见问题", "/h5/faq.html", "help")),
                    "bannerList", Arrays.asList(tile(1, "新人福利", "/h5/newcomer.html", "banner"))));
        }
    }

    private Map<String, Object> tile(int id, String title, String page, String img) {
        return m("id", id, "sort", id, "titleName", title, "type", "1", "needLogin", 0, "redirectUrl", url(page), "imageUrl", url("/static/" + img + ".png"));
    }

    /** The home card: the loanState and the texts it shows. */
    private Map<String, Object> state(Loans loans, Loans.Account a) {
        long now = loans.now();
        Map<String, Object> d = m("productId", Loans.PRODUCT_ID, "productCode", Loans.PRODUCT_CODE, "productName", Loans.PRODUCT_NAME,
                "showTips", "新用户首借享优惠券", "borrowNper", "可分3/6/9期", "showDayRate", "日利率低至0.05%");
        Loans.Loan loan = a == null ? null : a.openLoan();
        Loans.Repayment last = a == null || a.repayments.isEmpty() ? null : a.repayments.get(a.repayments.size() - 1);
        if (a == null || !a.authDone() || !a.quotaGranted() && !a.quotaInReview()) {
            d.putAll(m("loanState", a != null && a.authDone() ? "10" : "00", "stateMsg", "最高可借(元)", "showAmount", "" + Loans.MAX_QUOTA));
        } else if (a.quotaInReview()) {
            d.putAll(m("loanState", "20", "stateMsg", "额度审核中", "showAmount", "--",
                    "promptMsg", "预计" + ((a.quotaAppliedAt + loans.reviewMillis - now) / 60000 + 1) + "分钟内完成审核，请耐心等待"));
        } else if (last != null && now < last.at + loans.repayMillis) {
            Loans.Loan paid = null;
            for (Loans.Loan l : a.loans) if (l.id == last.loanId) paid = l;
            d.putAll(m("loanState", "80", "borrowId", "" + paid.id, "stateMsg", "还款处理中(元)", "showAmount", money(last.amount),
                    "nperMsg", "共" + paid.nper + "期", "promptMsg", "还款结果将在处理完成后通知您"));
        } else if (loan != null && !loan.lent()) {
            d.putAll(m("loanState", loan.inReview() ? "40" : "50", "borrowId", "" + loan.id, "showAmount", "" + loan.amount,
                    "stateMsg", loan.inReview() ? "借款审核中(元)" : "放款中(元)",
                    "promptMsg", loan.inReview() ? "您的借款申请正在审核，请耐心等待" : "借款将发放至您的银行卡",
                    "borrowNper", loan.nper + "期", "showTips", "服务费" + loan.fee + "元"));
        } else if (loan != null) {
            List<Loans.Bill> due = new ArrayList<>();
            long days = 0;
            for (Loans.Bill b : loan.bills) {
                days = Math.max(days, b.overdueDays(now));
                if (b.overdueDays(now) > 0) due.add(b);
            }
            if (due.isEmpty()) for (Loans.Bill b : loan.bills) if (!b.paid() && due.isEmpty()) due.add(b);
            double left = 0;
            StringBuilder ids = new StringBuilder();
            for (Loans.Bill b : due) {
                left += b.left();
                ids.append(ids.length() > 0 ? "," : "").append(b.id);
            }
            Loans.Bill first = due.get(0);
            d.putAll(m("loanState", days == 0 ? "70" : days > 30 ? "99" : "90", "borrowId", "" + loan.id, "billIds", ids.toString(),
                    "showAmount", money(left), "nper", loan.nper, "billNper", first.nper, "gmtExpire", "最后还款日 " + date(first.due),
                    "stateMsg", days == 0 ? "本期待还 " : "已逾期" + days + "天 ", "nperMsg", "第" + first.nper + "/" + loan.nper + "期",
                    "promptMsg", days == 0 ? "请按时还款，保持良好信用" : "逾期将影响您的信用，请尽快还款",
                    "offlineRepayH5Url", url("/h5/offlineRepay.html")));
        } else if (a.frozen) {
            d.putAll(m("loanState", "-1", "loanShopH5Url", url("/h5/loanShop.html")));
        } else {
            d.putAll(m("loanState", "30", "stateMsg", "可借额度(元)", "showAmount", "" + a.quota));
        }
        return d;
    }

    private Reply messages(Loans loans, Loans.Account a, JsonObject p) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Loans.Message msg : a.messages)
            if (msg.addTime <= loans.now()) list.add(0, m("title", msg.title, "content", msg.content, "addTime", msg.addTime, "read", msg.read ? 1 : 0));
        return Reply.ok(m("pushList", list));
    }

    private Reply product(Loans loans, Loans.Account a, JsonObject p) {
        if (!Loans.PRODUCT_ID.equals(str(p, "productId"))) return Reply.error(7002, "产品不存在");
        Map<String, List<Object>> groups = new LinkedHashMap<>();
        for (String[] item : Loans.AUTH_ITEMS)
            groups.computeIfAbsent(item[2], g -> new ArrayList<>()).add(m("authCode", item[0], "authName", item[1],
                    "headImg", url("/static/auth.png"), "authState", a.auth.getOrDefault(item[0], 0)));
        List<Object> authList = new ArrayList<>();
        for (Map.Entry<String, List<Object>> g : groups.entrySet()) authList.add(m("groupName", g.getKey(), "authConfigList", g.getValue()));
        return Reply.ok(m("productId", Loans.PRODUCT_ID, "productCode", Loans.PRODUCT_CODE, "productName", Loans.PRODUCT_NAME,
                "productDetail", Arrays.asList(m("entry", "最高额度", "value", Loans.MAX_QUOTA + "元"), m("entry", "分期期数", "value", "可分3/6/9期"),
                        m("entry", "日利率", "value", "0.05%"), m("entry", "服务费", "value", Loans.SERVICE_FEE + "元")),
                "authList", authList));
    }

    private Reply applyQuota(Loans loans, Loans.Account a, JsonObject p) {
        if (!Loans.PRODUCT_ID.equals(str(p, "productId"))) return Reply.error(7002, "产品不存在");
        if (!a.authDone()) return Reply.error(7017, "请先完成基础认证");
        if (a.frozen) return Reply.error(7019, "暂无可用额度");
        if (a.quotaAppliedAt == 0) {
            int quota = 2000;
            for (String[] item : Loans.AUTH_ITEMS) if (!item[2].equals(Loans.AUTH_ITEMS[0][2]) && a.auth.getOrDefault(item[0], 0) == 1) quota += 1000;
            a.quota = Math.min(Loans.MAX_QUOTA, quota);
            a.quotaAppliedAt = loans.now();
            a.notify("额度审批通过", "恭喜您获得" + a.quota + "元借款额度，快去借款吧", a.quotaAppliedAt + loans.reviewMillis);
        }
        return Reply.ok(m("quota", a.quotaGranted() ? a.quota : 0, "rate", Loans.DAY_RATE));
    }

    private Reply quotaResult(Loans loans, Loans.Account a, JsonObject p) {
        if (a.quotaAppliedAt == 0) return Reply.error(7020, "请先申请额度");
        return Reply.ok(m("auAmount", a.quotaGranted() ? a.quota : 0,
                "promptMsg", a.quotaGranted() ? "恭喜您，获得借款额度" : "额度审核中，请耐心等待",
                "productDetail", Arrays.asList(m("entry", "借款期限", "value", "3/6/9期"), m("entry", "日利率", "value", "0.05%"),
                        m("entry", "服务费", "value", Loans.SERVICE_FEE + "元"))));
    }

    private static Reply canBorrow(Loans.Account a) {
        if (!a.quotaGranted() || a.frozen) return Reply.error(7020, "暂无可用额度");
        if (a.openLoan() != null) return Reply.error(7021, "您有未结清的借款");
        return a.cards.isEmpty() ? Reply.error(7022, "请先绑定银行卡") : null;
    }

    private static Loans.Card mainCard(Loans.Account a) {
        for (Loans.Card c : a.cards) if (c.main) return c;
        return a.cards.get(0);
    }

    private List<Object> cards(Loans.Account a) {
        List<Object> list = new ArrayList<>();
        for (Loans.Card c : a.cards)
            list.add(m("userBankCardId", c.id, "bankName", c.bankName, "tailCardNo", c.tail(), "isMain", c.main ? 1 : 0, "alipay", 0,
                    "showSuperscript", c.main ? 1 : 0, "maintainState", 0, "redDesc", "", "grayDesc", "", "bankIcon", url("/static/bank.png")));
        return list;
    }

    private static Map<String, Object> bank(Loans.Card c) {
        return m("userBankCardId", c.id, "bankName", c.bankName, "tailCardNo", c.tail(), "cardNo", "**** **** **** " + c.tail());
    }

    private static List<Object> coupons(Loans loans, Loans.Account a, int type) {
        List<Object> list = new ArrayList<>();
        SimpleDateFormat f = new SimpleDateFormat("yyyy.MM.dd");
        for (Loans.Coupon c : a.coupons)
            if (c.usable(loans.now(), type))
                list.add(m("couponId", c.id, "couponType", c.type, "amount", c.amount, "limitAmount", c.limitAmount, "couponName", c.name,
                        "addTime", date(c.start), "validStartTime", date(c.start), "validEndTime", date(c.end), "expiryType", 1,
                        "validDays", 30, "validTime", f.format(new Date(c.start)) + "-" + f.format(new Date(c.end)), "isCanUse", 1));
        return list;
    }

    private Reply confirmBorrow(Loans loans, Loans.Account a, JsonObject p) {
        Reply no = canBorrow(a);
        if (no != null) return no;
        List<Object> coupons = coupons(loans, a, 1);
        return Reply.ok(m("productId", Integer.parseInt(Loans.PRODUCT_ID), "dayRate", Loans.DAY_RATE, "showDayRate", "日利率0.05%",
                "serviceFee", Loans.SERVICE_FEE, "minAmount", Loans.MIN_AMOUNT, "maxAmount", a.quota, "arrivalAmount", a.quota - Loans.SERVICE_FEE,
                "hasSetPwd", a.payPwd != null ? 1 : 0, "checkStudent", a.loans.isEmpty(), "couponNum", coupons.size(), "couponList", coupons,
                "userBank", bank(mainCard(a)), "showAuNper", Loans.NPERS.get(0), "auNper", Loans.NPERS,
                "protocol", Arrays.asList(m("key", "《借款协议》", "value", url("/h5/agreement/loan.html?productId=" + Loans.PRODUCT_ID)),
                        m("key", "《服务协议》", "value", url("/h5/agreement/service.html?productId=" + Loans.PRODUCT_ID)))));
    }

    private Reply trial(Loans loans, Loans.Account a, JsonObject p) {
        int amount = num(p, "selectAmount");
        if (!Loans.NPERS.contains(str(p, "selectNper"))) return Reply.error(7024, "借款期数不正确");
        if (amount < Loans.MIN_AMOUNT) return Reply.error(7023, "借款金额不正确");
        double total = 0;
        List<Object> list = new ArrayList<>();
        for (Loans.Bill b : loans.plan(amount, num(p, "selectNper"), loans.now())) {
            total += b.amount();
            list.add(m("billNper", "" + b.nper, "nper", str(p, "selectNper"), "billAmount", money(b.amount()), "capitalAmount", "" + b.capital,
                    "rateAmount", money(b.interest), "gmtExpire", date(b.due)));
        }
        return Reply.ok(m("totalAmount", Math.round(total * 100) / 100.0, "billList", list));
    }

    private static Reply checkPwd(Loans.Account a, String pwd) {
        if (a.payPwd == null) return Reply.error(5005, "请先设置支付密码");
        return a.payPwd.equals(pwd) ? null : Reply.error(5006, "支付密码错误，请重新输入");
    }

    private Reply borrow(Loans loans, Loans.Account a, JsonObject p) {
        Reply no = canBorrow(a);
        if (no != null) return no;
        int amount = num(p, "amount"), couponId = num(p, "couponId");
        if (amount < Loans.MIN_AMOUNT || amount > a.quota || amount % 100 != 0)
            return Reply.error(7023, "借款金额需在" + Loans.MIN_AMOUNT + "-" + a.quota + "元之间");
        if (!Loans.NPERS.contains(str(p, "selectNper"))) return Reply.error(7024, "借款期数不正确");
        Loans.Card card = a.card(num(p, "bankId"));
        if (card == null) return Reply.error(7025, "请选择收款银行卡");
        Loans.Coupon coupon = couponId > 0 ? a.coupon(couponId) : null;
        if (couponId > 0 && (coupon == null || !coupon.usable(loans.now(), 1) || coupon.limitAmount > amount))
            return Reply.error(7026, "优惠券不可用");
        if ((no = checkPwd(a, str(p, "pwd"))) != null) return no;
        if (coupon != null) coupon.usedAt = loans.now();
        Loans.Loan loan = loans.lend(a, amount, num(p, "selectNper"), coupon == null ? 0 : coupon.amount, card.id);
        a.notify("借款申请已提交", "您申请借款" + amount + "元，分" + loan.nper + "期，正在审核中", loans.now());
        a.notify("放款成功", "您的借款" + (amount - loan.fee + loan.couponAmount) + "元已发放至银行卡(尾号" + card.tail() + ")", loan.lentAt());
        return Reply.ok(m("linkUrl", url("/h5/borrowResult.html?borrowId=" + loan.id)));
    }

    /** The bills named by borrowId and billIds, all unpaid; null when they do not match. */
    private static List<Loans.Bill> bills(Loans.Account a, JsonObject p) {
        Loans.Loan loan = null;
        for (Loans.Loan l : a.loans) if (str(p, "borrowId").equals("" + l.id)) loan = l;
        if (loan == null) return null;
        List<Loans.Bill> bills = new ArrayList<>();
        if ("all".equals(str(p, "billIds"))) {
            for (Loans.Bill b : loan.bills) if (!b.paid()) bills.add(b);
            return bills.isEmpty() ? null : bills;
        }
        for (String id : str(p, "billIds").split(",")) {
            Loans.Bill b = id.trim().matches("\\d+") ? loan.bill(Integer.parseInt(id.trim())) : null;
            if (b == null || b.paid()) return null;
            bills.add(b);
        }
        return bills;
    }

    private Reply confirmRepay(Loans loans, Loans.Account a, JsonObject p) {
        List<Loans.Bill> bills = bills(a, p);
        if (bills == null) return Reply.error(7030, "账单不存在或已结清");
        double due = 0;
        List<String> rows = new ArrayList<>();
        for (Loans.Bill b : bills) {
            due += b.left();
            rows.add("第" + b.nper + "期 ¥" + money(b.left()));
        }
        List<Object> coupons = coupons(loans, a, 2);
        return Reply.ok(m("repayAmount", money(due), "showNper", bills.size() == 1 ? "第" + bills.get(0).nper + "期" : "共" + bills.size() + "期",
                "nperList", rows, "couponNum", coupons.size(), "couponList", coupons, "userBank", a.cards.isEmpty() ? m() : bank(mainCard(a))));
    }

    private Reply repay(Loans loans, Loans.Account a, JsonObject p) {
        List<Loans.Bill> bills = bills(a, p);
        if (bills == null) return Reply.error(7030, "账单不存在或已结清");
        double due = 0, amount = dbl(p, "repaymentAmount");
        for (Loans.Bill b : bills) due += b.left();
        if (amount <= 0 || amount > due + 0.001) return Reply.error(7032, "还款金额不正确");
        if (amount < Math.min(100, due) - 0.001) return Reply.error(7033, due > 100 ? "最低还款金额不可少于100" : "最低还款金额不可少于应还金额");
        Loans.Card card = a.card(num(p, "cardId"));
        if (card == null) return Reply.error(7025, "请选择还款银行卡");
        int couponId = num(p, "couponId");
        Loans.Coupon coupon = couponId > 0 ? a.coupon(couponId) : null;
        if (couponId > 0 && (coupon == null || !coupon.usable(loans.now(), 2) || coupon.limitAmount > amount))
            return Reply.error(7026, "优惠券不可用");
        double off = coupon == null ? 0 : coupon.amount;
        if (Math.abs(dbl(p, "actualAmount") - (amount - off)) > 0.01)
            return Reply.error(7034, "实付金额有误");
        Reply no = checkPwd(a, str(p, "payPwd"));
        if (no != null) return no;
        if (coupon != null) coupon.usedAt = loans.now();
        double rest = amount;
        for (Loans.Bill b : bills) {
            double pay = Math.min(rest, b.left());
            b.paid = Math.round((b.paid + pay) * 100) / 100.0;
            rest -= pay;
            if (b.paid()) b.paidAt = loans.now();
        }
        a.repayments.add(new Loans.Repayment(Integer.parseInt(str(p, "borrowId")), card.id, amount, off, loans.now()));
        a.notify("还款成功", "您已成功还款" + money(amount) + "元", loans.now() + loans.repayMillis);
        return Reply.ok(m("linkUrl", url("/h5/repayResult.html?amount=" + money(amount))));
    }
}
