// Stand-in backend (not a real service): the app shell's endpoints (launch image, upgrade, points, token).
package backend;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

class ShellApi {
    private final BackendServer server;

    ShellApi(BackendServer server) {
        this.server = server;
    }

    void register() {
        server.route("POST", "/api/android/appLaunchImage/v1/getInfo", this::launchImage);
        server.route("POST", "/api/android/appUpgrade/v1/getInfo", this::upgrade);
        server.route("POST", "/pagePoint/add", r -> point(r, true));
        server.route("POST", "/point/add", r -> point(r, false));
        server.route("POST", "/api/android/appToken/v1/refresh", this::refreshToken);
        server.route("GET", "/static/launch.png", r -> Reply.bytes("image/png", png(360, 640, 0xE8412C)));
        server.route("GET", "/static/app.apk", r -> Reply.bytes("application/vnd.android.package-archive", apk(r.state().release)));
        server.route("GET", "/h5/ad.html", r -> Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>新人福利</title></head>"
                + "<body><h1>新人福利</h1><p>首次借款享免息优惠</p></body></html>"));
    }

    private Reply launchImage(Req r) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("check", r.state().check);
        data.put("imageUrl", server.url() + "/static/launch.png");
        data.put("advertiseUrl", server.url() + "/h5/ad.html");
        return Reply.ok(data);
    }

    private Reply upgrade(Req r) {
        State.Release rel = r.state().release;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("version", rel.version);
        data.put("versionName", rel.versionName);
        data.put("description", rel.description);
        data.put("isForce", rel.isForce);
        data.put("appUrl", server.url() + "/static/app.apk");
        return Reply.ok(data);
    }

    private Reply point(Req r, boolean page) {
        JsonObject p = r.json();
        if (!p.has("pointCode")) return Reply.error(1001, "缺少埋点编码");
        r.state().addPoint(page, p);
        return Reply.ok(new JsonObject());
    }

    private Reply refreshToken(Req r) {
        String access = r.state().refresh(r.token());
        return access == null ? Reply.error(4001, "登录已过期，请重新登录") : Reply.ok(access);
    }

    /** A package with one entry naming the release. */
    private static byte[] apk(State.Release rel) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("release.txt"));
            zip.write((rel.version + " " + rel.versionName + "\n" + rel.description).getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    /** A solid-colour RGB PNG. */
    static byte[] png(int w, int h, int rgb) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            byte[] row = new byte[1 + w * 3];
            for (int x = 0; x < w; x++) {
                row[1 + x * 3] = (byte) (rgb >> 16);
                row[2 + x * 3] = (byte) (rgb >> 8);
                row[3 + x * 3] = (byte) rgb;
            }
            for (int y = 0; y < h; y++) z.write(row);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(out);
        d.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream i = new DataOutputStream(ihdr);
        i.writeInt(w);
        i.writeInt(h);
        i.write(new byte[]{8, 2, 0, 0, 0});
        chunk(d, "IHDR", ihdr.toByteArray());
        chunk(d, "IDAT", raw.toByteArray());
        chunk(d, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }
}
