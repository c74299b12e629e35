package com.prilevex.trial;

import static com.prilevex.duobei.AppHost.app;
import static com.prilevex.duobei.AppHost.await;
import static com.prilevex.duobei.AppHost.backend;
import static com.prilevex.duobei.AppHost.start;
import static com.prilevex.trial.ShopHost.address;
import static com.prilevex.trial.ShopHost.card;
import static com.prilevex.trial.ShopHost.dialog;
import static com.prilevex.trial.ShopHost.draw;
import static com.prilevex.trial.ShopHost.leave;
import static com.prilevex.trial.ShopHost.login;
import static com.prilevex.trial.ShopHost.order;
import static com.prilevex.trial.ShopHost.payPassword;
import static com.prilevex.trial.ShopHost.post;
import static com.prilevex.trial.ShopHost.rv;
import static com.prilevex.trial.ShopHost.settle;
import static com.prilevex.trial.ShopHost.started;
import static com.prilevex.trial.ShopHost.tap;
import static com.prilevex.trial.ShopHost.texts;
import static com.prilevex.trial.ShopHost.titles;
import static com.prilevex.trial.ShopHost.toast;
import static com.prilevex.trial.ShopHost.toasted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.prilevex.duobei.AppHost;
import com.prilevex.frameo.recyclerview.BaseQuickAdapter;
import com.prilevex.trial.model.entity.OrderInfo;
import com.prilevex.trial.mvp.bus.RxBus;
import com.prilevex.trial.rxbus.UpdateAddress;
import com.prilevex.trial.ui.accout.LogActivity;
import com.prilevex.trial.ui.home.ui.ConfirmOrderActivity;
import com.prilevex.trial.ui.home.ui.GoodsDetailsActivity;
import com.prilevex.trial.ui.home.ui.PaymentActivity;
import com.prilevex.trial.ui.home.ui.ShoppingCartActivity;
import com.prilevex.trial.ui.my.AddressActivity;
import com.prilevex.trial.ui.my.AddressListActivity;
import com.prilevex.trial.ui.my.MyBankCard;
import com.prilevex.trial.ui.my.OrderActivity;
import com.prilevex.trial.ui.my.OrderDetailsActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The shop's buying path: goods detail, cart, order confirmation, payment, and the orders with their details and refunds. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    @Before
    public void setUp() {
        AppHost.reset();
    }

    private static TextView text(Activity a, int id) {
        return a.findViewById(id);
    }

    private static String json(Intent i, String key) {
        return new Gson().toJson(i.getSerializableExtra(key));
    }

    private static GoodsDetailsActivity detail(String goodsId) {
        GoodsDetailsActivity g = start(GoodsDetailsActivity.class, new Intent().putExtra("goodsId", goodsId));
        assertTrue(await(() -> !ShadowDialog.getLatestDialog().isShowing(), 5000));
        return g;
    }

    private static ConfirmOrderActivity confirm(OrderInfo... items) {
        ConfirmOrderActivity c = start(ConfirmOrderActivity.class, new Intent().putExtra("order", new ArrayList<>(Arrays.asList(items))));
        assertTrue(await(() -> text(c, R.id.goods_ammount).getText().length() > 0, 5000));
        draw(c);
        return c;
    }

    @Test
    public void goodsDetailShowsTheGoodsTogglesFavouriteAddsToCartAndBuys() {
        String phone = "13911110001";
        login(phone);
        GoodsDetailsActivity g = detail("2");
        assertEquals("蓝牙无线耳机", text(g, R.id.tv_goods_name).getText().toString());
        assertEquals("￥199.00", text(g, R.id.tv_goods_price).getText().toString());
        assertEquals("默认规格", text(g, R.id.tv_propertyValues).getText().toString());
        assertEquals(2, ((android.view.ViewGroup) g.findViewById(R.id.ll_goods_detail)).getChildCount());
        tap(g.findViewById(R.id.ll_collection));
        assertTrue(toasted("收藏成功"));
        assertEquals(R.mipmap.ic_collection_dj, shadowOf(((ImageView) g.findViewById(R.id.img_collection)).getDrawable()).getCreatedFromResId());
        assertEquals(1, post("/mall/getMallOrderNum", "{}").getAsJsonObject().get("favoritNum").getAsInt());
        tap(g.findViewById(R.id.tv_jr));
        assertTrue(toasted("加入购物车成功"));
        tap(g.findViewById(R.id.ll_security));
        assertTrue(texts(dialog()).contains("服务说明"));
        tap(g.findViewById(R.id.tv_service));
        assertTrue(texts(dialog()).toString().contains("客服电话：400-000-0000"));
        tap(g.findViewById(R.id.tv_gm));
        assertEquals("[{\"goodsId\":\"2\",\"skuId\":\"21\",\"count\":\"1\"}]", json(started(ConfirmOrderActivity.class), "order"));
    }

    @Test
    public void cartShowsTotalSelectsAllDeletesChosenAtTheStandInAndChecksOut() {
        login("13911110002");
        for (String sku : new String[]{"21", "21", "51", "71"}) post("/new/mall/addCart", "{\"count\":\"1\",\"goodsSkuId\":\"" + sku + "\"}");
        ShoppingCartActivity c = start(ShoppingCartActivity.class, new Intent());
        assertTrue(await(() -> rv(c, R.id.recyclerview).getAdapter() != null, 5000));
        draw(c);
        TextView total = text(c, R.id.tv_shopcart_total);
        CheckBox all = c.findViewById(R.id.checkbox_all);
        assertTrue(texts(rv(c, R.id.recyclerview)).containsAll(Arrays.asList("蓝牙无线耳机", "x2", "无线键鼠套装", "变频空调 1.5匹")));
        assertEquals("合计：￥3186.00", total.getText().toString());
        assertTrue(all.isChecked());
        tap(rv(c, R.id.recyclerview).getChildAt(0).findViewById(R.id.cb_select));
        assertEquals("合计：￥2788.00", total.getText().toString());
        assertFalse(all.isChecked());
        tap(all);
        assertEquals("合计：￥3186.00", total.getText().toString());

        tap(c.findViewById(R.id.toolbar_action_text));
        assertEquals("完成", text(c, R.id.toolbar_action_text).getText().toString());
        draw(c);
        tap(rv(c, R.id.recyclerview).getChildAt(1).findViewById(R.id.cb_select));
        tap(c.findViewById(R.id.btn_delete));
        List<String> left = Arrays.asList("蓝牙无线耳机", "变频空调 1.5匹");
        assertTrue(await(() -> titles(post("/new/mall/carts", "{}")).equals(left), 5000));
        draw(c);
        assertFalse(texts(rv(c, R.id.recyclerview)).contains("无线键鼠套装"));
        tap(c.findViewById(R.id.toolbar_action_text));
        tap(c.findViewById(R.id.btn_check_out));
        Intent i = started(ConfirmOrderActivity.class);
        assertEquals(2, ((List<?>) i.getSerializableExtra("carId")).size());
        assertTrue(json(i, "order").contains("\"skuId\":\"71\""));
    }

    @Test
    public void emptyCartShowsGoShoppingWhichLeaves() {
        login("13911110003");
        ShoppingCartActivity c = start(ShoppingCartActivity.class, new Intent());
        assertTrue(await(() -> c.findViewById(R.id.ll_empty_shopcart).isShown(), 5000));
        assertTrue(AppHost.texts(c).contains("去逛逛"));
        tap(c.findViewById(R.id.ll_empty_cart_tobuy));
        assertTrue(c.isFinishing());
    }

    @Test
    public void confirmationShowsDefaultAddressGoodsAndTotalAndSubmitOpensPayment() {
        String phone = "13911110004";
        login(phone);
        address("李四", "0");
        address("张三", "1");
        ConfirmOrderActivity c = confirm(new OrderInfo("2", "21", "2"));
        assertEquals("收货人:张三", text(c, R.id.tv_name).getText().toString());
        assertEquals("收货地址:广东省广州市天河区体育西路1号", text(c, R.id.tv_address).getText().toString());
        assertEquals("￥398.00", text(c, R.id.goods_ammount).getText().toString());
        assertEquals("共1件商品", text(c, R.id.tv_goods_total).getText().toString());
        assertTrue(texts(rv(c, R.id.recyclerView)).contains("蓝牙无线耳机"));
        tap(c.findViewById(R.id.btn_submit));
        Intent pay = started(PaymentActivity.class);
        assertEquals(String.valueOf(backend().state().shop.user(phone).orders.get(0).id), pay.getStringExtra("orderId"));
        assertEquals("398.00", pay.getStringExtra("money"));
        assertEquals("张三", backend().state().shop.user(phone).orders.get(0).address.consignee);
        leave(c);
    }

    @Test
    public void confirmationWithoutAddressAsksToAddOne() {
        login("13911110005");
        ConfirmOrderActivity c = confirm(new OrderInfo("5", "51", "1"));
        assertEquals("￥89.00", text(c, R.id.tv_order_amount).getText().toString());
        tap(c.findViewById(R.id.btn_submit));
        assertEquals("请去添加地址", toast());
        tap(c.findViewById(R.id.rl_add_dz));
        started(AddressActivity.class);
        assertTrue(backend().state().shop.user("13911110005").orders.isEmpty());
        address("张三", "1");
        RxBus.getInstance().post(new UpdateAddress());
        assertTrue(await(() -> "收货人:张三".equals(text(c, R.id.tv_name).getText().toString()), 5000));
        tap(c.findViewById(R.id.rl_add_dz));
        started(AddressListActivity.class);
        leave(c);
    }

    @Test
    public void paymentAsksForACardTakesAChosenOneAndPaysWithTheRightPassword() {
        String phone = "13911110006";
        login(phone);
        address("张三", "1");
        int orderId = order(2, 1);
        post("/user/setPayPwd", "{\"password\":\"246810\"}");
        card("招商银行", "6225880012345678", phone);
        Intent open = new Intent().putExtra("orderId", String.valueOf(orderId)).putExtra("money", "199.00");
        PaymentActivity p = start(PaymentActivity.class, open);
        assertEquals("￥199.00", text(p, R.id.tv_money).getText().toString());
        tap(p.findViewById(R.id.btn_pay));
        assertEquals("请选择银行卡!", toast());
        tap(p.findViewById(R.id.tv_tis));
        Intent pick = started(MyBankCard.class);
        assertEquals("bankId", pick.getStringExtra("type"));
        MyBankCard cards = start(pick);
        assertTrue(await(() -> ((BaseQuickAdapter<?, ?>) rv(cards, R.id.rv).getAdapter()).getData().size() == 1, 5000));
        draw(cards);
        tap(rv(cards, R.id.rv).getChildAt(0).findViewById(R.id.ck_wb));
        assertTrue(cards.isFinishing());
        assertEquals(4, shadowOf(cards).getResultCode());
        Intent chosen = shadowOf(cards).getResultIntent();
        shadowOf(p).receiveResult(pick, 4, chosen);
        assertEquals("招商银行", text(p, R.id.tv_tis).getText().toString());

        tap(p.findViewById(R.id.btn_pay));
        payPassword("111111");
        assertTrue(toasted("支付密码错误"));
        assertTrue(p.isFinishing());
        assertEquals(0, backend().state().shop.user(phone).orders.get(0).status);
        PaymentActivity again = start(PaymentActivity.class, open);
        shadowOf(again).receiveResult(pick, 4, chosen);
        tap(again.findViewById(R.id.btn_pay));
        payPassword("246810");
        assertTrue(toasted("支付成功"));
        assertEquals(3, backend().state().shop.user(phone).orders.get(0).status);
        leave(cards);
    }

    @Test
    public void orderTabsListEachStateAndRefundsAndOpenOnTheChosenTab() {
        String phone = "13911110007";
        login(phone);
        address("张三", "1");
        order(2, 1);
        int paid = order(5, 1), shipped = order(7, 1);
        pay(phone, paid, shipped);
        assertTrue(backend().state().shop.ship(backend().state().shop.user(phone), shipped));
        assertTrue(backend().state().shop.refund(backend().state().shop.user(phone), shipped, "尺码不合适"));

        OrderActivity o = start(OrderActivity.class, new Intent().putExtra("subscript", "2"));
        TabLayout tabs = o.findViewById(R.id.tablayout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTabAt(i).getText().toString());
        assertEquals(Arrays.asList("全部", "待付款", "待发货", "待收货", "退货"), titles);
        assertEquals(2, ((ViewPager) o.findViewById(R.id.view_pager)).getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(await(() -> ((RecyclerView) page(o, "全部").getView().findViewById(R.id.rv_order)).getAdapter().getItemCount() == 3, 5000));
        draw(o);
        assertTrue(shows(o, "待付款", "蓝牙无线耳机") && tabTexts(o, "待付款", "待付款"));
        assertTrue(shows(o, "待发货", "无线键鼠套装") && tabTexts(o, "待发货", "待发货"));
        assertTrue(shows(o, "待收货", "变频空调 1.5匹") && !tabTexts(o, "待收货", "无线键鼠套装"));
        assertTrue(shows(o, "退货", "退货处理中") && !tabTexts(o, "退货", "蓝牙无线耳机"));
        tap(((RecyclerView) page(o, "待发货").getView().findViewById(R.id.rv_order)).getChildAt(0));
        Intent detail = started(OrderDetailsActivity.class);
        assertEquals(String.valueOf(paid), detail.getStringExtra("orderId"));
        assertEquals("待发货", detail.getStringExtra("title"));
    }

    @Test
    public void orderDetailShowsStatusAddressGoodsAndCopiesTheNumberAndARefundShowsItsState() {
        String phone = "13911110008";
        login(phone);
        address("张三", "1");
        int id = order(2, 2);
        OrderDetailsActivity d = details(id, "全部");
        String no = backend().state().shop.user(phone).orders.get(0).orderNo;
        assertEquals(Arrays.asList("待付款…", "张三", "13900001111", "广东省广州市天河区体育西路1号", "蓝牙无线耳机", "x2", "￥398.00", no),
                Arrays.asList(shown(d, R.id.tv_state, R.id.tv_consignee, R.id.tv_mobile, R.id.tv_address, R.id.tv_title, R.id.tv_num, R.id.tv_totalAmount, R.id.tv_orderNo)));
        tap(d.findViewById(R.id.tv_fz));
        assertEquals("复制成功", toast());
        assertEquals(no, ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());

        pay(phone, id);
        assertTrue(backend().state().shop.refund(backend().state().shop.user(phone), id, "不想要了"));
        OrderDetailsActivity r = details(id, "退货");
        assertEquals(Arrays.asList("不想要了", "￥398.00", no), Arrays.asList(shown(r, R.id.tv_reason, R.id.tv_actualAmount, R.id.tv_orderNo)));
        assertEquals(R.mipmap.ic_dd_refund_of, shadowOf(r.findViewById(R.id.rl_state).getBackground()).getCreatedFromResId());
        assertFalse(r.findViewById(R.id.ll_bottom_cd).isShown());
    }

    private static OrderDetailsActivity details(int orderId, String title) {
        OrderDetailsActivity d = start(OrderDetailsActivity.class, new Intent().putExtra("orderId", String.valueOf(orderId)).putExtra("title", title));
        assertTrue(await(() -> text(d, R.id.tv_orderNo).getText().length() > 0, 5000));
        return d;
    }

    private static String[] shown(Activity a, int... ids) {
        String[] out = new String[ids.length];
        for (int i = 0; i < ids.length; i++) out[i] = text(a, ids[i]).getText().toString();
        return out;
    }

    /** Pays the orders at the stand-in with a newly bound card. */
    private static void pay(String phone, int... orderIds) {
        post("/user/setPayPwd", "{\"password\":\"246810\"}");
        int cardId = card("中国银行", "6216610012345678", phone);
        for (int id : orderIds) post("/pay/payOrder", "{\"orderId\":\"" + id + "\",\"cardId\":\"" + cardId + "\",\"payPwd\":\"246810\"}");
    }

    @Test
    public void emptyOrderTabsShowTheEmptyPageAndNoSubscriptOpensAll() {
        login("13911110009");
        OrderActivity o = start(OrderActivity.class, new Intent());
        assertEquals(0, ((ViewPager) o.findViewById(R.id.view_pager)).getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        settle();
        for (String title : new String[]{"全部", "待付款", "待发货", "待收货", "退货"}) assertTrue(title, shows(o, title, "暂无订单"));
    }

    @Test
    public void goodsDetailShowsNothingOn2502AndTheMessageForUnknownGoodsAndSendsLoggedOutUsersToLogin() {
        backend().state().shop.goods(3).offShelf = true;
        try {
            int toasts = ShadowToast.shownToastCount();
            GoodsDetailsActivity off = detail("3");
            assertEquals(toasts, ShadowToast.shownToastCount());
            assertEquals("", text(off, R.id.tv_goods_name).getText().toString());
        } finally {
            backend().state().shop.goods(3).offShelf = false;
        }
        detail("99");
        assertEquals("商品不存在", toast());
        GoodsDetailsActivity g = detail("2");
        for (int id : new int[]{R.id.ll_collection, R.id.tv_jr, R.id.tv_gm}) {
            tap(g.findViewById(id));
            started(LogActivity.class);
        }
        login("13911110010");
        java.util.function.IntSupplier favourites = () -> post("/mall/getMallOrderNum", "{}").getAsJsonObject().get("favoritNum").getAsInt();
        tap(g.findViewById(R.id.ll_collection));
        assertTrue(await(() -> favourites.getAsInt() == 1, 5000));
        tap(g.findViewById(R.id.ll_collection));
        assertTrue(await(() -> favourites.getAsInt() == 0
                && R.mipmap.ic_collection == shadowOf(((ImageView) g.findViewById(R.id.img_collection)).getDrawable()).getCreatedFromResId(), 5000));
    }

    @Test
    public void cartAsksToChooseBeforeCheckoutAndMovesChosenToFavourites() {
        login("13911110011");
        post("/new/mall/addCart", "{\"count\":\"1\",\"goodsSkuId\":\"21\"}");
        ShoppingCartActivity c = start(ShoppingCartActivity.class, new Intent());
        assertTrue(await(() -> rv(c, R.id.recyclerview).getAdapter() != null, 5000));
        tap(c.findViewById(R.id.checkbox_all));
        tap(c.findViewById(R.id.btn_check_out));
        assertEquals("请选择商品", toast());
        tap(c.findViewById(R.id.toolbar_action_text));
        tap(c.findViewById(R.id.cb_all));
        tap(c.findViewById(R.id.btn_collection));
        assertEquals("已移入收藏", toast());
        assertTrue(await(() -> titles(post("/new/mall/favoritesList", "{}")).equals(Collections.singletonList("蓝牙无线耳机")), 5000));
    }

    @Test
    public void paymentShowsTheStandInsRefusalWithoutAPayPasswordAndForAPaidOrder() {
        String phone = "13911110012";
        login(phone);
        address("张三", "1");
        int id = order(2, 1);
        int cardId = card("中国银行", "6216610012345678", phone);
        Intent chosen = new Intent().putExtra("name", "中国银行").putExtra("cardId", String.valueOf(cardId));
        for (String expected : new String[]{"请先设置支付密码", "支付成功", "订单不存在或已支付"}) {
            PaymentActivity p = start(PaymentActivity.class, new Intent().putExtra("orderId", String.valueOf(id)).putExtra("money", "199.00"));
            tap(p.findViewById(R.id.tv_tis));
            shadowOf(p).receiveResult(started(MyBankCard.class), 4, chosen);
            tap(p.findViewById(R.id.btn_pay));
            payPassword("246810");
            assertTrue(expected, toasted(expected));
            post("/user/setPayPwd", "{\"password\":\"246810\"}");
        }
    }

    private static Fragment page(OrderActivity o, String title) {
        for (Fragment f : o.getSupportFragmentManager().getFragments()) {
            if (title.equals(f.getArguments().getString("title"))) return f;
        }
        throw new AssertionError(title);
    }

    private static boolean shows(OrderActivity o, String title, String text) {
        return await(() -> {
            draw(o);
            return tabTexts(o, title, text);
        }, 5000);
    }

    private static boolean tabTexts(OrderActivity o, String title, String text) {
        return texts(page(o, title).getView().findViewById(R.id.rv_order)).contains(text);
    }
}
