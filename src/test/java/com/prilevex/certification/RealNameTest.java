package com.prilevex.certification;

import static com.prilevex.certification.CertificationTest.extras;
import static com.prilevex.certification.CertificationTest.login;
import static com.prilevex.duobei.AppHost.open;
import static com.prilevex.duobei.AppHost.started;
import static com.prilevex.certification.CertificationTest.state;
import static com.prilevex.certification.CertificationTest.tap;
import static com.prilevex.certification.CertificationTest.tapLater;
import static com.prilevex.certification.CertificationTest.text;
import static com.prilevex.certification.CertificationTest.toast;
import static com.prilevex.certification.CertificationTest.user;
import static com.prilevex.certification.CertificationTest.withText;
import static com.prilevex.duobei.AppHost.app;
import static com.prilevex.duobei.AppHost.await;
import static com.prilevex.duobei.AppHost.backend;
import static com.prilevex.duobei.AppHost.idle;
import static com.prilevex.duobei.AppHost.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilevex.certification.mvp.ui.activity.FaceActivity;
import com.prilevex.certification.mvp.ui.activity.RealNameActivity;
import com.prilevex.commonsdk.event.PageEvent;
import com.prilevex.commonsdk.util.UserStore;
import com.prilevex.duobei.AppHost;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageOutputStream;

import backend.Loans;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Real name: the ID card scan (behind the refused Megvii licence), OCR, submit, FaceActivity and the liveness face check. */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest {

    private static final Loans LOANS = backend().state().loans;
    private static final String ID = "11010519491231002X", FRONT = "姓名 张三\n性别 男 民族 汉\n公民身份号码 " + ID,
            BACK = "中华人民共和国\n居民身份证\n签发机关 北京市公安局\n有效期限 2015.01.01-2035.01.01";
    private static final TestScheduler TIMERS = new TestScheduler();
    private final List<Integer> pages = new ArrayList<>();
    private Intent face;

    @Subscribe
    public void onPage(PageEvent e) {
        pages.add(e.getType());
    }

    @Before
    public void setUp() {
        AppHost.reset();
        UserStore.getInstance().clearUser(app());
        RxJavaPlugins.setComputationSchedulerHandler(s -> TIMERS);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        UserStore.getInstance().clearUser(app());
        RxJavaPlugins.reset();
    }

    /** A photo as the scanner or the liveness camera hands it: an 8x8 grid of greys from the seed (the face), carrying the printed text. */
    static byte[] photo(long seed, int cell, String text) throws IOException {
        BufferedImage img = new BufferedImage(8 * cell, 8 * cell, BufferedImage.TYPE_INT_RGB);
        Graphics g = img.getGraphics();
        Random r = new Random(seed);
        for (int i = 0; i < 64; i++) {
            int grey = r.nextInt(256);
            g.setColor(new Color(grey, grey, grey));
            g.fillRect(i % 8 * cell, i / 8 * cell, cell, cell);
        }
        ImageWriter w = ImageIO.getImageWritersByFormatName("png").next();
        IIOMetadata md = w.getDefaultImageMetadata(ImageTypeSpecifier.createFromRenderedImage(img), null);
        if (text != null) {
            IIOMetadataNode root = new IIOMetadataNode("javax_imageio_1.0"), texts = new IIOMetadataNode("Text"), entry = new IIOMetadataNode("TextEntry");
            entry.setAttribute("keyword", "Comment");
            entry.setAttribute("value", text);
            root.appendChild(texts).appendChild(entry);
            md.mergeTree("javax_imageio_1.0", root);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ImageOutputStream o = ImageIO.createImageOutputStream(out)) {
            w.setOutput(o);
            w.write(new IIOImage(img, null, md));
        }
        return out.toByteArray();
    }

    static RealNameActivity realName() {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Bundle b = extras("IDCARD");
        b.putString("productCode", Loans.PRODUCT_CODE);
        return open("/certification/RealNameActivity", RealNameActivity.class, b);
    }

    /** The scanner's result for a side (request 786 front, 785 back), handed over as the SDK would past its licence. */
    static void scanned(Activity a, int request, byte[] img) {
        ShadowToast.reset();
        shadowOf(a).callOnActivityResult(request, Activity.RESULT_OK, new Intent().putExtra("idcardImg", img));
        idle();
    }

    static Map<String, Object> card(Loans.Account acc, String side) {
        synchronized (LOANS) {
            return acc.certCache.get(side);
        }
    }

    /** Front and back read, the identity submitted; FaceActivity is opened (its request kept in face). */
    RealNameActivity submitted(Loans.Account acc, long seed) throws Exception {
        RealNameActivity a = realName();
        scanned(a, 786, photo(seed, 10, FRONT));
        assertTrue(await(() -> ID.equals(text(a, R.id.et_number)), 8000));
        scanned(a, 785, photo(9, 10, BACK));
        assertTrue(await(() -> card(acc, "back") != null, 8000));
        tapLater(a, R.id.btn_submit);
        face = started(FaceActivity.class);
        return a;
    }

    /** The liveness screen's result, handed over as the SDK would past its licence. */
    static void liveness(Activity a, String result, byte[]... imgs) {
        HashMap<String, byte[]> images = new HashMap<>();
        String[] keys = {"image_best", "image_env"};
        for (int i = 0; i < imgs.length; i++) images.put(keys[i], imgs[i]);
        ShadowToast.reset();
        shadowOf(a).callOnActivityResult(529, Activity.RESULT_OK, new Intent().putExtra("result", "{\"result\":\"" + result + "\"}")
                .putExtra("delta", "delta").putExtra("images", images));
        idle();
    }

    @Test
    public void openAsksForCameraAndStorageAndShowsTheCachedCardNameAndNumber() {
        Loans.Account acc = login();
        String img = backend().url() + "/static/launch.png";
        Map<String, Object> front = new HashMap<>(), back = new HashMap<>();
        front.put("imgUrl", img);
        front.put("name", "张三");
        front.put("citizenId", ID);
        back.put("imgUrl", img);
        synchronized (LOANS) {
            acc.certCache.put("front", front);
            acc.certCache.put("back", back);
        }
        RealNameActivity a = open("/certification/RealNameActivity", RealNameActivity.class, extras("IDCARD"));
        Intent ask = started(i -> "android.content.pm.action.REQUEST_PERMISSIONS".equals(i.getAction()));
        assertTrue(Arrays.asList(ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"))
                .containsAll(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)));
        assertTrue(await(() -> ID.equals(text(a, R.id.et_number)), 8000));
        assertEquals("张三", text(a, R.id.et_name));
        assertTrue(a.findViewById(R.id.iv_front_watermark).isShown() && a.findViewById(R.id.iv_back_watermark).isShown());
        assertTrue(await(() -> ((ImageView) a.findViewById(R.id.iv_card_front)).getDrawable() != null
                && ((ImageView) a.findViewById(R.id.iv_card_back)).getDrawable() != null, 8000));
    }

    @Test
    public void scanStopsAtTheRefusedLicenceAndScanResultsAreReadIntoFrontAndBack() throws Exception {
        Loans.Account acc = login();
        RealNameActivity a = realName();
        tap(a, R.id.iv_card_front);
        toast("face_plus联网授权失败");
        ShadowToast.reset();
        tapLater(a, R.id.iv_card_back);
        toast("face_plus联网授权失败");
        assertNull(shadowOf(a).getNextStartedActivity());

        scanned(a, 786, photo(1, 10, FRONT));
        assertTrue(await(() -> "张三".equals(text(a, R.id.et_name)), 8000));
        assertEquals(ID, text(a, R.id.et_number));
        assertTrue(a.findViewById(R.id.iv_front_watermark).isShown());
        assertFalse(a.findViewById(R.id.iv_back_watermark).isShown());
        scanned(a, 785, photo(2, 10, BACK));
        assertTrue(await(() -> a.findViewById(R.id.iv_back_watermark).isShown(), 8000));
        assertEquals("张三", card(acc, "front").get("name"));
        assertEquals("1", card(acc, "back").get("side"));
    }

    @Test
    public void editingTheNameOpensTheField() {
        login();
        RealNameActivity a = realName();
        EditText name = a.findViewById(R.id.et_name);
        assertFalse(name.isEnabled());
        tap(a, R.id.iv_edit);
        assertTrue(name.isEnabled() && name.hasFocus());
    }

    @Test
    public void submitChecksTheFourFieldsInOrderUploadsAndOpensFace() throws Exception {
        Loans.Account acc = login();
        RealNameActivity a = realName();
        tapLater(a, R.id.btn_submit);
        toast("请上传身份证人像面照片");
        scanned(a, 786, photo(1, 10, FRONT));
        assertTrue(await(() -> ID.equals(text(a, R.id.et_number)), 8000));
        tapLater(a, R.id.btn_submit);
        toast("请上传身份证国徽面照片");
        scanned(a, 785, photo(2, 10, BACK));
        assertTrue(await(() -> a.findViewById(R.id.iv_back_watermark).isShown(), 8000));
        tap(a, R.id.iv_edit);
        EditText name = a.findViewById(R.id.et_name), number = a.findViewById(R.id.et_number);
        name.setText(" ");
        tapLater(a, R.id.btn_submit);
        toast("姓名不能为空");
        name.setText("张三丰");
        number.setText("");
        tapLater(a, R.id.btn_submit);
        toast("身份证号码不能为空");
        number.setText(ID);
        tapLater(a, R.id.btn_submit);
        started(FaceActivity.class);
        assertEquals("张三丰", card(acc, "identity").get("name"));
        assertEquals(0, state(acc, "IDCARD"));
    }

    @Test
    public void faceCountsDownThenReturnsOkAndLivenessStopsAtTheRefusedLicence() throws Exception {
        Loans.Account acc = login();
        RealNameActivity a = submitted(acc, 1);
        FaceActivity f = start(face);
        assertTrue(await(() -> {
            TIMERS.triggerActions();
            return "3秒后开始人脸识别".equals(text(f, R.id.tv_countdown));
        }, 8000));
        TIMERS.advanceTimeBy(2, TimeUnit.SECONDS);
        assertTrue(await(() -> "1秒后开始人脸识别".equals(text(f, R.id.tv_countdown)), 8000));
        assertFalse(f.isFinishing());
        TIMERS.advanceTimeBy(1, TimeUnit.SECONDS);
        assertTrue(await(f::isFinishing, 8000));
        assertEquals(Activity.RESULT_OK, shadowOf(f).getResultCode());
        shadowOf(a).receiveResult(face, Activity.RESULT_OK, shadowOf(f).getResultIntent());
        toast("face_plus联网授权失败");
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void livenessResultIsCheckedWithTheFrontFace() throws Exception {
        Loans.Account acc = login();
        RealNameActivity a = submitted(acc, 7);
        for (int close : new int[]{R.id.iv_close, R.id.btn_submit}) {
            liveness(a, "验证成功", photo(8, 20, null));
            assertTrue(await(() -> a.getSupportFragmentManager().findFragmentByTag("FaceFailedDialog") != null, 8000));
            DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("FaceFailedDialog");
            assertEquals("人脸识别失败", ((TextView) d.getDialog().findViewById(R.id.tv_title)).getText().toString());
            assertNotNull(withText(d.getDialog().getWindow().getDecorView(), "人脸与身份证照片不是同一人，请本人重新认证"));
            d.getDialog().findViewById(close).performClick();
            idle();
            assertNull(a.getSupportFragmentManager().findFragmentByTag("FaceFailedDialog"));
        }
        ((EditText) a.findViewById(R.id.et_name)).setText("张三丰");
        liveness(a, "验证成功", photo(7, 20, null));
        toast("身份信息未提交或已变更，请重新提交");
        ((EditText) a.findViewById(R.id.et_name)).setText("张三");
        liveness(a, "验证成功", photo(7, 20, null), photo(3, 20, null));
        assertTrue(await(a::isFinishing, 8000));
        assertEquals(Arrays.asList(1), pages);
        assertEquals(1, state(acc, "IDCARD"));
        assertEquals("张三", user(acc).realName);
        assertEquals("woman", user(acc).sex);
    }

    @Test
    public void unreadableCardsWrongNumbersExpiredBacksAndBadSubmitsAreRefused() throws Exception {
        Loans.Account acc = login();
        RealNameActivity a = realName();
        scanned(a, 786, new byte[0]);
        toast("身份证扫描出错,请重试");
        String[][] cases = {{"786", "照片", "未识别到身份证，请重新拍摄"}, {"786", FRONT.replace("002X", "0021"), "身份证号码无法识别，请重新拍摄"},
                {"785", BACK.replace("2035", "2016"), "身份证已过期，请使用有效证件"}};
        for (String[] c : cases) {
            scanned(a, Integer.parseInt(c[0]), photo(1, 10, c[1]));
            toast(c[2]);
        }
        assertNull(card(acc, "front"));
        assertNull(card(acc, "back"));
        scanned(a, 786, photo(1, 10, FRONT));
        scanned(a, 785, photo(2, 10, BACK));
        assertTrue(await(() -> card(acc, "back") != null && ID.equals(text(a, R.id.et_number)), 8000));
        String[][] submits = {{"Zhang San", ID, "请输入正确的姓名"}, {"张三", "110105194912310037", "身份证号码与证件照片不一致"}};
        for (String[] s : submits) {
            ((EditText) a.findViewById(R.id.et_name)).setText(s[0]);
            ((EditText) a.findViewById(R.id.et_number)).setText(s[1]);
            ShadowToast.reset();
            tapLater(a, R.id.btn_submit);
            toast(s[2]);
        }
        assertNull(card(acc, "identity"));
    }

    @Test
    public void aFailedLivenessOrOneWithoutImagesIsRefused() throws Exception {
        Loans.Account acc = login();
        RealNameActivity a = submitted(acc, 7);
        liveness(a, "验证失败", photo(7, 20, null));
        toast("人脸识别失败，请重试");
        liveness(a, "验证成功");
        toast("未检测到人脸，请重新认证");
        assertFalse(a.isFinishing());
        assertEquals(0, state(acc, "IDCARD"));
    }
}
