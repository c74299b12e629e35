// Stand-in backend (not a real service): an answer, with the loan app's envelope.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

public class Reply {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    final int status;
    final String type;
    final byte[] body;

    Reply(int status, String type, byte[] body) {
        this.status = status;
        this.type = type;
        this.body = body;
    }

    /** {"status":200,"message":"","result":{"code":1000,"msg":"","data":data}} */
    public static Reply ok(Object data) {
        return envelope(1000, "", data);
    }

    /** {"status":200,"message":"","result":{"code":code,"msg":msg,"data":null}} */
    public static Reply error(int code, String msg) {
        return envelope(code, msg, null);
    }

    private static Reply envelope(int code, String msg, Object data) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("msg", msg);
        result.add("data", GSON.toJsonTree(data));
        JsonObject o = new JsonObject();
        o.addProperty("status", 200);
        o.addProperty("message", "");
        o.add("result", result);
        return new Reply(200, "application/json; charset=UTF-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    public static Reply bytes(String type, byte[] body) {
        return new Reply(200, type, body);
    }

    public static Reply html(String html) {
        return bytes("text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static Reply http(int status, String text) {
        return new Reply(status, "text/plain; charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
    }
}
