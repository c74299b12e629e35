package com.prilevex.trial;

import static com.prilevex.duobei.AppHost.app;
import static com.prilevex.duobei.AppHost.await;
import static com.prilevex.duobei.AppHost.backend;
import static com.prilevex.duobei.AppHost.idle;
import static com.prilevex.duobei.AppHost.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prilevex.duobei.AppHost;
import com.prilevex.trial.mvp.bus.RxBus;
import com.prilevex.trial.mvp.cache.Preferences;
import com.prilevex.trial.mvp.net.ApiTransformers;
import com.prilevex.trial.ui.accout.LogActivity;
import com.prilevex.trial.ui.home.ui.MainActivity;
import com.prilevex.trial.view.PayPasswordView;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The shop tests' shared steps: screens, taps, texts, login, and calls to the stand-in as the logged-in user. */
final class ShopHost {

    private ShopHost() {
    }

    static MainActivity main() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        MainActivity m = start(MainActivity.class, new Intent());
        assertTrue(await(() -> rv(m, R.id.rv_home_list).getAdapter() != null, 5000));
        draw(m);
        return m;
    }

    static RecyclerView rv(Activity a, int id) {
        return a.findViewById(id);
    }

    /** Lays the window out and draws it. */
    static void draw(Activity a) {
        draw(a.getWindow().getDecorView());
    }

    static void draw(View d) {
        d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 1080, 1920);
        paint(d);
    }

    /** Lets time pass and draws the window (drawer animations move only while drawn). */
    static void paint(Activity a) {
        paint(a.getWindow().getDecorView());
    }

    private static void paint(View d) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        d.draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
        idle();
    }

    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    static <T extends View> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) return cls.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T f = find(((ViewGroup) v).getChildAt(i), cls);
            if (f != null) return f;
        }
        return null;
    }

    /** The latest dialog's window, laid out and drawn. */
    static View dialog() {
        View d = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        draw(d);
        return d;
    }

    /** Types the pay password into the sheet the screen shows last. */
    static void payPassword(String pwd) {
        List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            PayPasswordView sheet = find(shown.get(i).getWindow().getDecorView(), PayPasswordView.class);
            if (sheet != null && shown.get(i).isShowing()) {
                find(sheet, EditText.class).setText(pwd);
                return;
            }
        }
        throw new AssertionError("no pay password sheet");
    }

    /** The view showing a text, under a root. */
    static View byText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = byText(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** The screens leave the app's event bus, as on destroy (the host keeps them past the test). */
    static void leave(Activity... screens) {
        for (Activity a : screens) RxBus.getInstance().unregister(a);
    }

    /** Waits until the requests the app has queued so far are answered and handed to the screens. */
    static void settle() {
        boolean[] done = {false};
        Flowable.just(1).compose(ApiTransformers.getScheduler()).subscribe(x -> done[0] = true);
        assertTrue(await(() -> done[0], 5000));
    }

    static Intent started(Class<?> cls) {
        Intent i = AppHost.nextStarted(5000);
        assertNotNull(i);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    static boolean toasted(String text) {
        return await(() -> text.equals(toast()), 5000);
    }

    static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        v.performClick();
        idle();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Logs in as a new user does: phone, SMS code from the stand-in, submit. */
    static LogActivity login(String phone) {
        LogActivity l = start(LogActivity.class, new Intent());
        type(l, R.id.et_phone, phone);
        tap(l.findViewById(R.id.btn_get_code));
        assertTrue(await(() -> backend().state().shop.sms(phone) != null, 5000));
        type(l, R.id.et_phone_code, backend().state().shop.sms(phone));
        tap(l.findViewById(R.id.btn_login_submit));
        assertTrue(await(l::isFinishing, 5000));
        return l;
    }

    /** A call to the stand-in with the logged-in user's token, as the app makes it; returns result.data. */
    static JsonElement post(String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(backend().url() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.setRequestProperty("token", Preferences.getInstance(app()).get("token"));
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                JsonObject result = JsonParser.parseString(new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next()).getAsJsonObject().getAsJsonObject("result");
                assertEquals(result.toString(), 1000, result.get("code").getAsInt());
                return result.get("data");
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The titles of a list the stand-in answers. */
    static List<String> titles(JsonElement list) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : (JsonArray) list) out.add(e.getAsJsonObject().get("title").getAsString());
        return out;
    }

    /** The user's address, order or card set up at the stand-in. */
    static void address(String name, String isDefault) {
        post("/user/operatorUserAddress", "{\"opera\":\"add\",\"consignee\":\"" + name + "\",\"consigneeMobile\":\"13900001111\",\"province\":\"广东省\","
                + "\"city\":\"广州市\",\"region\":\"天河区\",\"detailAddress\":\"体育西路1号\",\"isDefault\":\"" + isDefault + "\"}");
    }

    static int order(int goodsId, int count) {
        int addressId = post("/user/getUserAddress", "{}").getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsInt();
        return post("/mall/generateOrder", "{\"addressId\":\"" + addressId + "\",\"cartId\":\"\",\"goodsInfo\":\"[{\\\"goodsId\\\":\\\"" + goodsId
                + "\\\",\\\"skuId\\\":\\\"" + (goodsId * 10 + 1) + "\\\",\\\"count\\\":\\\"" + count + "\\\"}]\"}").getAsJsonObject().get("orderId").getAsInt();
    }

    static int card(String bankName, String cardNumber, String mobile) {
        String bankId = post("/auth/authBankcard", "{\"bankName\":\"" + bankName + "\",\"bankCode\":\"X\",\"cardNumber\":\"" + cardNumber
                + "\",\"mobile\":\"" + mobile + "\",\"realName\":\"张三\",\"idNumber\":\"11010119900307123X\"}").getAsJsonObject().get("bankId").getAsString();
        post("/auth/checkBankcard", "{\"bankId\":\"" + bankId + "\",\"verifyCode\":\"" + backend().state().shop.cardSms(mobile) + "\"}");
        return Integer.parseInt(bankId);
    }
}
