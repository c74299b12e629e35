package com.prilevex.trial;

import static com.prilevex.duobei.AppHost.await;
import static com.prilevex.duobei.AppHost.backend;
import static com.prilevex.duobei.AppHost.idle;
import static com.prilevex.duobei.AppHost.start;
import static com.prilevex.trial.ShopHost.address;
import static com.prilevex.trial.ShopHost.byText;
import static com.prilevex.trial.ShopHost.card;
import static com.prilevex.trial.ShopHost.dialog;
import static com.prilevex.trial.ShopHost.draw;
import static com.prilevex.trial.ShopHost.find;
import static com.prilevex.trial.ShopHost.leave;
import static com.prilevex.trial.ShopHost.login;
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
import static com.prilevex.trial.ShopHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.Gson;
import com.prilevex.duobei.AppHost;
import com.prilevex.frameo.recyclerview.BaseQuickAdapter;
import com.prilevex.trial.mvp.bus.RxBus;
import com.prilevex.trial.rxbus.UpdateAddress;
import com.prilevex.trial.ui.home.ui.ConfirmOrderActivity;
import com.prilevex.trial.ui.home.ui.GoodsDetailsActivity;
import com.prilevex.trial.ui.home.ui.MainActivity;
import com.prilevex.trial.ui.my.AddBankCardActivity;
import com.prilevex.trial.ui.my.AddressActivity;
import com.prilevex.trial.ui.my.AddressListActivity;
import com.prilevex.trial.ui.my.BankCardListActivity;
import com.prilevex.trial.ui.my.MyBankCard;
import com.prilevex.trial.ui.my.MyFavoriteActivity;
import com.prilevex.trial.ui.my.MyTrackActivity;
import com.prilevex.trial.ui.my.PasswordModifyActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The shop's account screens: addresses, bank cards, pay password, favourites and footprints. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    @Before
    public void setUp() {
        AppHost.reset();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits until the list (laid out and drawn) shows all the texts. */
    private static boolean shows(Activity a, int list, String... texts) {
        return await(() -> {
            draw(a);
            return texts(rv(a, list)).containsAll(Arrays.asList(texts));
        }, 5000);
    }

    private static int loaded(Activity a, int list) {
        return ((BaseQuickAdapter<?, ?>) rv(a, list).getAdapter()).getData().size();
    }

    private static void tapIn(Activity a, int list, int position, int id) {
        tap(rv(a, list).getChildAt(position).findViewById(id));
    }

    /** Picks an item of the list dialog shown last. */
    private static void choose(int item) {
        ListView lv = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        lv.performItemClick(lv.getAdapter().getView(item, null, lv), item, item);
        idle();
    }

    private static AddressActivity addressForm(AddressListActivity list, String name, String phone) {
        tap(list.findViewById(R.id.toolbar_action_text));
        AddressActivity a = start(started(AddressActivity.class));
        type(a, R.id.et_name, name);
        type(a, R.id.et_phone, phone);
        type(a, R.id.editText, "中关村大街1号");
        return a;
    }

    /** Opens the region picker once province.json is read and takes its first entries; returns the provinces offered. */
    private static String[] pickRegion(AddressActivity a) {
        NumberPicker[] provinces = new NumberPicker[1];
        assertTrue(await(() -> {
            tap(a.findViewById(R.id.ll_region));
            provinces[0] = find(dialog(), NumberPicker.class);
            return provinces[0].getMaxValue() > 0;
        }, 5000));
        String[] offered = provinces[0].getDisplayedValues();
        tap(byText(dialog(), "确定"));
        return offered;
    }

    @Test
    public void addressIsAddedWithTheRegionPickerAndDefaultSwitchAndTheListReloads() {
        String phone = "13922220001";
        login(phone);
        AddressListActivity list = start(AddressListActivity.class, new Intent());
        assertTrue(shows(list, R.id.rv_address_list, "暂无收货地址"));
        address("张三", "0");
        AddressActivity a = addressForm(list, "王五", phone);
        tap(a.findViewById(R.id.toolbar_action_text));
        assertEquals("请填写收件人、电话、地区、详细地址！", toast());
        assertTrue(Arrays.asList(pickRegion(a)).containsAll(Arrays.asList("北京市", "上海市", "广东省")));
        assertEquals("北京市北京市东城区", text(a, R.id.tv_region));
        tap(a.findViewById(R.id.switch_pet));
        tap(a.findViewById(R.id.toolbar_action_text));
        assertTrue(await(a::isFinishing, 5000));
        assertEquals("添加成功", toast());
        assertTrue(shows(list, R.id.rv_address_list, "张三  13900001111", "王五  " + phone, "北京市北京市东城区中关村大街1号"));
        assertFalse(backend().state().shop.user(phone).addresses.get(0).isDefault);
        assertTrue(backend().state().shop.user(phone).addresses.get(1).isDefault);
        leave(list);
    }

    @Test
    public void addressListMakesDefaultDeletesAndReloadsOnUpdateAddress() {
        String phone = "13922220002";
        login(phone);
        address("张三", "1");
        AddressListActivity list = start(AddressListActivity.class, new Intent());
        assertTrue(shows(list, R.id.rv_address_list, "张三  13900001111", "默认地址"));
        address("李四", "0");
        RxBus.getInstance().post(new UpdateAddress());
        assertTrue(shows(list, R.id.rv_address_list, "李四  13900001111", "设为默认"));
        tapIn(list, R.id.rv_address_list, 1, R.id.cb_dz);
        assertTrue(await(() -> backend().state().shop.user(phone).addresses.get(1).isDefault, 5000));
        assertTrue(await(() -> {
            draw(list);
            android.view.View second = rv(list, R.id.rv_address_list).getChildAt(1);
            return second != null && ((TextView) second.findViewById(R.id.cb_dz)).getText().toString().equals("默认地址");
        }, 5000));
        tapIn(list, R.id.rv_address_list, 1, R.id.tv_address_item_delete);
        assertTrue(toasted("删除成功"));
        assertTrue(await(() -> loaded(list, R.id.rv_address_list) == 1, 5000));
        assertEquals("张三", backend().state().shop.user(phone).addresses.get(0).consignee);
        assertTrue(shows(list, R.id.rv_address_list, "张三  13900001111", "默认地址"));
        leave(list);
    }

    @Test
    public void bankCardIsBoundWithTheSmsCodeThenAsksForAPayPassword() {
        String phone = "13922220003";
        login(phone);
        MyBankCard cards = start(MyBankCard.class, new Intent());
        assertTrue(shows(cards, R.id.rv, "暂无数据"));
        tap(cards.findViewById(R.id.tv_add));
        AddBankCardActivity add = start(started(AddBankCardActivity.class));
        tap(add.findViewById(R.id.tv_sms));
        assertEquals("持卡人、所属银行、银行卡号、预留手机号、银行卡不能为空！", toast());
        tap(add.findViewById(R.id.rl_add_yhk));
        Intent pickBank = started(BankCardListActivity.class);
        BankCardListActivity banks = start(pickBank);
        assertTrue(await(() -> rv(banks, R.id.rv_card_list).getAdapter() != null, 5000));
        assertTrue(shows(banks, R.id.rv_card_list, "中国工商银行", "招商银行"));
        tap(rv(banks, R.id.rv_card_list).getChildAt(5));
        assertEquals(1, shadowOf(banks).getResultCode());
        shadowOf(add).receiveResult(pickBank, 1, shadowOf(banks).getResultIntent());
        assertEquals("招商银行", text(add, R.id.tv_bank_card));
        type(add, R.id.et_name, "张三");
        type(add, R.id.et_id_card, "11010119900307123X");
        type(add, R.id.et_card_number, "6225880012345678");
        type(add, R.id.et_phone, "1392222");
        tap(add.findViewById(R.id.tv_sms));
        assertEquals("请输入正确的手机号码", toast());
        type(add, R.id.et_phone, phone);
        tap(add.findViewById(R.id.tv_sms));
        assertTrue(toasted("验证码已发送"));
        type(add, R.id.et_sms, backend().state().shop.cardSms(phone));
        tap(add.findViewById(R.id.tv_submit));
        assertTrue(await(() -> texts(dialog()).contains("支付密码尚未设置,请先完成设置支付密码"), 5000));
        assertTrue(backend().state().shop.user(phone).cards.get(0).bound);
        tap(byText(dialog(), "支付密码设置"));
        started(PasswordModifyActivity.class);
        assertTrue(add.isFinishing());
        leave(cards);
    }

    @Test
    public void bankCardsListMakeDefaultAndDeleteWithThePayPassword() {
        String phone = "13922220004";
        login(phone);
        post("/user/setPayPwd", "{\"password\":\"135790\"}");
        card("中国工商银行", "6222020012341111", phone);
        card("招商银行", "6225880012342222", phone);
        MyBankCard cards = start(MyBankCard.class, new Intent());
        assertTrue(shows(cards, R.id.rv, "中国工商银行", "**** **** **** 1111", "招商银行", "**** **** **** 2222"));
        tapIn(cards, R.id.rv, 1, R.id.imageView3);
        choose(0);
        assertTrue(toasted("设定成功"));
        assertTrue(backend().state().shop.user(phone).cards.get(1).isDefault);
        tapIn(cards, R.id.rv, 0, R.id.imageView3);
        choose(1);
        payPassword("000000");
        assertTrue(toasted("支付密码错误"));
        payPassword("135790");
        assertTrue(toasted("删除成功"));
        assertTrue(await(() -> loaded(cards, R.id.rv) == 1, 5000));
        assertFalse(texts(rv(cards, R.id.rv)).contains("中国工商银行"));
        assertEquals("招商银行", backend().state().shop.user(phone).cards.get(0).bankName);
        leave(cards);
    }

    @Test
    public void payPasswordOfSixDigitsIsSaved() {
        String phone = "13922220005";
        login(phone);
        PasswordModifyActivity p = start(PasswordModifyActivity.class, new Intent());
        EditText in = find(p.findViewById(R.id.pwd_view), EditText.class);
        in.setText("12345");
        settle();
        assertNull(backend().state().shop.user(phone).payPwd);
        in.setText("123456");
        assertTrue(toasted("密码设置成功"));
        assertTrue(p.isFinishing());
        assertEquals("123456", backend().state().shop.user(phone).payPwd);
    }

    @Test
    public void favouritesListSelectAllDeleteChosenBuyChosenAndShowTheEmptyPage() {
        login("13922220006");
        for (String sku : new String[]{"21", "51", "71"}) post("/new/mall/favorites", "{\"goodsSkuId\":\"" + sku + "\"}");
        MyFavoriteActivity f = start(MyFavoriteActivity.class, new Intent());
        assertTrue(shows(f, R.id.rv, "蓝牙无线耳机", "无线键鼠套装", "变频空调 1.5匹"));
        tap(f.findViewById(R.id.button2));
        assertEquals("无购买请选择！", toast());
        android.widget.CheckBox all = f.findViewById(R.id.checkbox);
        tap(all);
        draw(f);
        assertTrue(((android.widget.CheckBox) rv(f, R.id.rv).getChildAt(2).findViewById(R.id.cb_select)).isChecked());
        tapIn(f, R.id.rv, 0, R.id.cb_select);
        assertFalse(all.isChecked());
        tap(f.findViewById(R.id.button2));
        String order = new Gson().toJson(started(ConfirmOrderActivity.class).getSerializableExtra("order"));
        assertTrue(order, order.contains("\"skuId\":\"51\"") && order.contains("\"skuId\":\"71\"") && !order.contains("\"skuId\":\"21\""));
        tap(f.findViewById(R.id.button));
        assertTrue(await(() -> titles(post("/new/mall/favoritesList", "{}")).equals(Collections.singletonList("蓝牙无线耳机")), 5000));
        assertEquals(1, loaded(f, R.id.rv));
        tap(all);
        tap(f.findViewById(R.id.button));
        assertTrue(await(() -> f.findViewById(R.id.my_default_page).isShown(), 5000));
        assertTrue(titles(post("/new/mall/favoritesList", "{}")).isEmpty());
        assertEquals("您还未收藏任何商品", text(f, R.id.textView));
        tap(f.findViewById(R.id.btn_add));
        started(MainActivity.class);
    }

    @Test
    public void footprintsListTheVisitedGoodsAndDeleteChosenOrAll() {
        login("13922220007");
        for (String id : new String[]{"2", "5", "7"}) post("/mall/getGoodsDetail", "{\"goodsId\":\"" + id + "\"}");
        MyTrackActivity t = start(MyTrackActivity.class, new Intent());
        assertTrue(shows(t, R.id.rv, "变频空调 1.5匹", "无线键鼠套装", "蓝牙无线耳机"));
        assertEquals("变频空调 1.5匹", texts(rv(t, R.id.rv)).get(0));
        tap(rv(t, R.id.rv).getChildAt(0));
        assertEquals("7", started(GoodsDetailsActivity.class).getStringExtra("goodsId"));
        tap(t.findViewById(R.id.btn_delete));
        assertEquals("请选择要删除的足迹", toast());
        tapIn(t, R.id.rv, 1, R.id.cb_select);
        tap(t.findViewById(R.id.btn_delete));
        List<String> left = Arrays.asList("变频空调 1.5匹", "蓝牙无线耳机");
        assertTrue(await(() -> titles(post("/new/mall/footprintList", "{}").getAsJsonObject().get("list")).equals(left), 5000));
        tap(t.findViewById(R.id.toolbar_action_text));
        assertTrue(await(() -> titles(post("/new/mall/footprintList", "{}").getAsJsonObject().get("list")).isEmpty(), 5000));
        assertTrue(shows(t, R.id.rv, "暂无浏览记录"));
    }

    @Test
    public void cardBindingRefusesSubmitBeforeACodeABoundOrBadCardAndAWrongCodeAndABindingReloadsTheList() {
        String phone = "13922220008";
        login(phone);
        post("/user/setPayPwd", "{\"password\":\"135790\"}");
        card("招商银行", "6225880012345678", phone);
        MyBankCard cards = start(MyBankCard.class, new Intent());
        assertTrue(shows(cards, R.id.rv, "招商银行"));
        AddBankCardActivity add = start(AddBankCardActivity.class, new Intent());
        tap(add.findViewById(R.id.tv_submit));
        assertEquals("请先完成获取验证码操作!", toast());
        tap(add.findViewById(R.id.rl_add_yhk));
        shadowOf(add).receiveResult(started(BankCardListActivity.class), 1, new Intent().putExtra("bankName", "中国银行").putExtra("bankCode", "BOC"));
        type(add, R.id.et_name, "张三");
        type(add, R.id.et_id_card, "11010119900307123X");
        type(add, R.id.et_phone, phone);
        String[][] tries = {{"6225880012345678", "该银行卡已绑定"}, {"12345", "请输入正确的银行卡号"}, {"6216610012349999", "验证码已发送"}};
        for (String[] t : tries) {
            type(add, R.id.et_card_number, t[0]);
            tap(add.findViewById(R.id.tv_sms));
            assertTrue(t[1], toasted(t[1]));
        }
        String code = backend().state().shop.cardSms(phone);
        type(add, R.id.et_sms, code.equals("000000") ? "111111" : "000000");
        tap(add.findViewById(R.id.tv_submit));
        assertTrue(toasted("验证码错误"));
        type(add, R.id.et_sms, code);
        tap(add.findViewById(R.id.tv_submit));
        assertTrue(toasted("恭喜你绑卡完成!"));
        assertTrue(add.isFinishing());
        assertTrue(shows(cards, R.id.rv, "招商银行", "中国银行"));
        leave(cards);
    }

    @Test
    public void addressWithAWrongPhoneStaysUnsavedAndDeletingTheDefaultMovesItToTheNext() {
        String phone = "13922220009";
        login(phone);
        AddressListActivity list = start(AddressListActivity.class, new Intent());
        AddressActivity a = addressForm(list, "王五", "12345");
        pickRegion(a);
        tap(a.findViewById(R.id.toolbar_action_text));
        settle();
        assertFalse(a.isFinishing());
        assertTrue(backend().state().shop.user(phone).addresses.isEmpty());
        address("张三", "1");
        address("李四", "0");
        RxBus.getInstance().post(new UpdateAddress());
        assertTrue(shows(list, R.id.rv_address_list, "张三  13900001111", "李四  13900001111"));
        tapIn(list, R.id.rv_address_list, 0, R.id.tv_address_item_delete);
        assertTrue(await(() -> loaded(list, R.id.rv_address_list) == 1, 5000));
        assertTrue(backend().state().shop.user(phone).addresses.get(0).isDefault);
        assertTrue(shows(list, R.id.rv_address_list, "李四  13900001111", "默认地址"));
        leave(list);
    }
}
