// Stand-in backend (not a real service): each user's loan account (auth items, quota, pay password, cards,
// coupons, loans with their bills, repayments, messages), read and changed by the loan and my handlers.
// Callers hold the Loans lock (synchronized (loans)) while they read or change an account.
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Loans {
    public static final String PRODUCT_ID = "1", PRODUCT_CODE = "DB01", PRODUCT_NAME = "多呗借款";
    public static final int MIN_AMOUNT = 500, MAX_QUOTA = 5000, SERVICE_FEE = 50;
    public static final double DAY_RATE = 0.0005;
    public static final List<String> NPERS = Arrays.asList("3", "6", "9");
    public static final long DAY = 24 * 60 * 60 * 1000L, PERIOD = 30 * DAY;
    /** Auth items: code, name, group; the first group is required before applying for a quota. */
    public static final String[][] AUTH_ITEMS = {{"IDCARD", "身份认证", "基础认证"}, {"CONTACTS", "紧急联系人", "基础认证"},
            {"BANKCARD", "银行卡认证", "基础认证"}, {"MOBILE", "运营商认证", "基础认证"},
            {"ZHIMA", "芝麻信用", "提额认证"}, {"TAOBAO", "淘宝认证", "提额认证"}, {"FUND", "公积金认证", "提额认证"}};
    /** How long a quota application, a borrow review, the lending and a repayment take (0: at once). */
    public volatile long reviewMillis, loanReviewMillis, lendMillis, repayMillis;
    /** Added to the clock: tests move time on to make bills fall due. */
    public volatile long clockShift;
    private final Map<String, Account> accounts = new HashMap<>();
    private int ids = 100;

    public long now() {
        return System.currentTimeMillis() + clockShift;
    }

    synchronized int nextId() {
        return ++ids;
    }

    /** The user's account; a new one holds the welcome coupons and a system message (no title). */
    public synchronized Account account(String userId) {
        Account a = accounts.get(userId);
        if (a == null) {
            accounts.put(userId, a = new Account(userId));
            a.coupons.add(new Coupon(nextId(), 1, 20, 1000, "新人借款券", now()));
            a.coupons.add(new Coupon(nextId(), 2, 10, 100, "新人还款券", now()));
            a.notify(null, "欢迎使用多呗，完成基础认证即可申请借款额度", now());
        }
        return a;
    }

    /** Bills of a loan: equal capital (the last takes the rest), interest on the capital still owed. */
    public List<Bill> plan(int amount, int nper, long start) {
        List<Bill> bills = new ArrayList<>();
        int capital = amount / nper;
        for (int k = 1; k <= nper; k++) {
            int owed = amount - capital * (k - 1);
            bills.add(new Bill(nextId(), k, k == nper ? owed : capital, Math.round(owed * DAY_RATE * 30 * 100) / 100.0, start + k * PERIOD));
        }
        return bills;
    }

    public class Account {
        public final String userId;
        /** Auth code -> 1 when done. */
        public final Map<String, Integer> auth = new HashMap<>();
        /** Null until the user sets it. */
        public String payPwd;
        public final List<Card> cards = new ArrayList<>();
        public final List<Coupon> coupons = new ArrayList<>();
        public final List<Loan> loans = new ArrayList<>();
        public final List<Repayment> repayments = new ArrayList<>();
        public final List<Message> messages = new ArrayList<>();
        /** When the quota was applied for (0: never) and the amount decided then. */
        public long quotaAppliedAt;
        public int quota;
        /** Set once a loan is overdue for more than 30 days: the quota is not lent on any more. */
        public boolean frozen;
        /** Certification: the ID card sides read ("front", "back") and the bank data last entered ("bank"). */
        public final Map<String, Map<String, Object>> certCache = new HashMap<>();
        /** The urgent contacts and the phone book the app uploaded. */
        public final List<Map<String, Object>> contacts = new ArrayList<>();
        public String phoneBook;
        /** A card waiting for its SMS code: bankId, code and the card's bankCode, bankName, cardNumber, mobile. */
        public Map<String, Object> pendingCard;

        Account(String userId) {
            this.userId = userId;
        }

        public boolean authDone() {
            for (String[] item : AUTH_ITEMS) if (item[2].equals(AUTH_ITEMS[0][2]) && auth.getOrDefault(item[0], 0) != 1) return false;
            return true;
        }

        public boolean quotaInReview() {
            return quotaAppliedAt > 0 && now() < quotaAppliedAt + reviewMillis;
        }

        public boolean quotaGranted() {
            return quotaAppliedAt > 0 && !quotaInReview();
        }

        /** The loan with bills still to pay, or null. */
        public Loan openLoan() {
            for (Loan l : loans) if (!l.settled()) return l;
            return null;
        }

        public Card card(int id) {
            for (Card c : cards) if (c.id == id) return c;
            return null;
        }

        public Coupon coupon(int id) {
            for (Coupon c : coupons) if (c.id == id) return c;
            return null;
        }

        /** Binds a card; the first one becomes the main card. */
        public Card addCard(String bankName, String cardNo) {
            Card c = new Card(nextId(), bankName, cardNo);
            c.main = cards.isEmpty();
            cards.add(c);
            return c;
        }

        /** A pushed message, shown from its time on. */
        public void notify(String title, String content, long at) {
            messages.add(new Message(title, content, at));
        }
    }

    public static class Card {
        public final int id;
        public final String bankName, cardNo;
        public boolean main;

        Card(int id, String bankName, String cardNo) {
            this.id = id;
            this.bankName = bankName;
            this.cardNo = cardNo;
        }

        public String tail() {
            return cardNo.substring(Math.max(0, cardNo.length() - 4));
        }
    }

    public static class Coupon {
        public final int id, type, amount, limitAmount;
        public final String name;
        public final long start, end;
        /** When it was used (0: not yet). */
        public long usedAt;

        /** type 1: borrow coupon, 2: repay coupon; valid for 30 days from start. */
        public Coupon(int id, int type, int amount, int limitAmount, String name, long start) {
            this.id = id;
            this.type = type;
            this.amount = amount;
            this.limitAmount = limitAmount;
            this.name = name;
            this.start = start;
            this.end = start + PERIOD;
        }

        public boolean usable(long now, int type) {
            return this.type == type && usedAt == 0 && now >= start && now <= end;
        }
    }

    public class Loan {
        public final int id, amount, nper, fee, couponAmount, cardId;
        public final long createdAt;
        public final List<Bill> bills;

        Loan(int amount, int nper, int couponAmount, int cardId) {
            this.id = nextId();
            this.amount = amount;
            this.nper = nper;
            this.fee = SERVICE_FEE;
            this.couponAmount = couponAmount;
            this.cardId = cardId;
            this.createdAt = now();
            this.bills = plan(amount, nper, lentAt());
        }

        public long lentAt() {
            return createdAt + loanReviewMillis + lendMillis;
        }

        public boolean inReview() {
            return now() < createdAt + loanReviewMillis;
        }

        public boolean lent() {
            return now() >= lentAt();
        }

        public boolean settled() {
            for (Bill b : bills) if (!b.paid()) return false;
            return true;
        }

        public Bill bill(int id) {
            for (Bill b : bills) if (b.id == id) return b;
            return null;
        }
    }

    /** Creates a loan (its bills start when it is lent). */
    public Loan lend(Account a, int amount, int nper, int couponAmount, int cardId) {
        Loan l = new Loan(amount, nper, couponAmount, cardId);
        a.loans.add(l);
        return l;
    }

    public static class Bill {
        public final int id, nper, capital;
        public final double interest;
        public final long due;
        public double paid;
        public long paidAt;

        Bill(int id, int nper, int capital, double interest, long due) {
            this.id = id;
            this.nper = nper;
            this.capital = capital;
            this.interest = interest;
            this.due = due;
        }

        public double amount() {
            return capital + interest;
        }

        public double left() {
            return Math.round((amount() - paid) * 100) / 100.0;
        }

        public boolean paid() {
            return left() <= 0;
        }

        /** Whole days past the due time (0 when not overdue or paid). */
        public long overdueDays(long now) {
            return paid() || now <= due ? 0 : (now - due) / DAY + 1;
        }
    }

    public static class Repayment {
        public final int loanId, cardId;
        public final double amount, couponAmount;
        public final long at;

        public Repayment(int loanId, int cardId, double amount, double couponAmount, long at) {
            this.loanId = loanId;
            this.cardId = cardId;
            this.amount = amount;
            this.couponAmount = couponAmount;
            this.at = at;
        }
    }

    public static class Message {
        public final String title, content;
        public final long addTime;
        public boolean read;

        Message(String title, String content, long addTime) {
            this.title = title;
            this.content = content;
            this.addTime = addTime;
        }
    }
}
