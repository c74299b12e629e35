/*
 * Watches response bodies for a result code of 4001 and, when one is found, refreshes the access
 * token with a blocking call and replays the original request once with a new token header.
 * isTokenExpired peeks at a buffered copy of the body through printResult and parseContent, so the
 * body stays readable. The refreshed token is written into the shared UserStore user, which
 * TokenInterceptor also reads. An expired response from the refresh endpoint itself clears the
 * session and sends the user to the main screen instead.
 */
package com.prilevex.commonsdk.http;

import android.support.annotation.Nullable;
import android.util.Log;

import com.prilevex.commonsdk.event.SyncEvent;
import com.prilevex.commonsdk.base.CommonApplication;
import com.prilevex.commonsdk.util.UserStore;
import com.prilevex.commonsdk.util.Navigator;
import com.prilevex.commonsdk.chat.ChatHelper;
import com.prilevex.commonsdk.jpush.JpushUtils;
import com.prilevex.frameo.integration.HttpClientManager;
import com.prilevex.frameo.utils.ZipHelper;
import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

@Deprecated
public class RefreshTokenInterceptor implements Interceptor {

    public static boolean isParseable(MediaType mediaType) {
        return (mediaType != null && mediaType.type() != null)
                && (isText(mediaType) || isPlain(mediaType)
                || isJson(mediaType) || isForm(mediaType)
                || isHtml(mediaType) || isXml(mediaType));
    }

    public static boolean isText(MediaType mediaType) {
        return mediaType != null && mediaType.type() != null && mediaType.type().equals("text");
    }

    public static boolean isPlain(MediaType mediaType) {
        return mediaType != null && mediaType.subtype() != null && mediaType.subtype().toLowerCase().contains("plain");
    }

    public static boolean isJson(MediaType mediaType) {
        return mediaType != null && mediaType.subtype() != null && mediaType.subtype().toLowerCase().contains("json");
    }

    public static boolean isXml(MediaType mediaType) {
        return mediaType != null && mediaType.subtype() != null && mediaType.subtype().toLowerCase().contains("xml");
    }

    public static boolean isHtml(MediaType mediaType) {
        return mediaType != null && mediaType.subtype() != null && mediaType.subtype().toLowerCase().contains("html");
    }

    public static boolean isForm(MediaType mediaType) {
        return mediaType != null && mediaType.subtype() != null && mediaType.subtype().toLowerCase().contains("x-www-form-urlencoded");
    }

    /**
     * Takes the text between the first '[' and the final character of the charset's string form,
     * e.g. "x[UTF-8]" gives "UTF-8"; a string without '[' is returned unchanged.
     */
    public static String convertCharset(Charset charset) {
        String s = charset.toString();
        int i = s.indexOf("[");
        if (i == -1) {
            return s;
        }
        return s.substring(i + 1, s.length() - 1);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        //拦截到请求对象和请求结果
        Request request = chain.request();
        Response response = chain.proceed(request);

        // Locking on the class object serializes the check and refresh across every instance, not
        // just this one, and the blocking refresh call runs while the lock is held.
        synchronized (this.getClass()) {

            //对比业务状态码
            if (isTokenExpired(response)) {
                //判断是否是临时token刷新接口   刷新接口token过期  代表重新登录
                if(request.url().toString().contains("api/android/appToken/v1/refresh")){
                    // The original response is returned as is, with no refresh attempt, since the
                    // refresh call itself was rejected.
                    navigationMainActivityByIllegalId();
                    return response;
                }

                //同步请求方式，获取最新的Token
                retrofit2.Response<BasePgyModel<String>> newTokenResponse = getNewToken();
                //判断结果
                if (newTokenResponse.isSuccessful()) {
                    BasePgyModel<String> tokenResult = newTokenResponse.body();
                    Log.e(getClass().getSimpleName(),"refresh body---> status "+tokenResult.getStatus());

                    // The token is stored only when the HTTP call succeeded and the body status is
                    // 200; otherwise the stored token is unchanged and the replay below reuses it.
                    if( tokenResult.getStatus() == 200){
                        //获取Token并重新保存
                        String newToken = tokenResult.getResult().getData();
                        UserStore.getInstance().getUser().setAccessToken(newToken);
                    }


                }

                //拿最新保存的token值
                String accessToken = UserStore.getInstance().getUser().getAccessToken();
                //用新的Token重新进行第一次请求被拦截的时候的请求
                Request newRequest = chain.request().newBuilder().header("token", accessToken).build();
                // Closing the first response releases its connection before the replay;
                // chain.proceed continues past this interceptor, so the replayed response is
                // returned without another expiry check.
                response.close();
                return chain.proceed(newRequest);
            }

            //如果Token没过期，则直接返回被拦截的请求响应的结果
            return response;
        }
    }


    /**
     * Ends the local session in the same order as MErrorHandleSubscriber, but finishes by routing
     * to the main activity.
     */
    private void navigationMainActivityByIllegalId() {
        UserStore.getInstance().clearUser(CommonApplication.getInstance());
        //推送
        JpushUtils.deleteAlias();
        ChatHelper.logout();
        //更新状态
        new SyncEvent(2).eventPost();
        //跳转主页面
        Navigator.navigate("/app/MainActivity");

    }

    //根据返回结果判断token是否过期
    
    private boolean isTokenExpired(Response response) throws IOException {
        ResponseBody body = response.body();
        boolean parseable = isParseable(body.contentType());
        if(body != null && parseable){
            String respJson = printResult(response);
            try {
                JSONObject jsonObject = new JSONObject(respJson);
                // A missing result object or code, or a body that is not JSON, raises
                // JSONException and counts as not expired; the error JSON from a failed
                // printResult has no result key, so it yields false too.
                String code = jsonObject.getJSONObject("result").getString("code");
                //表示token已过期
                if ("4001".equals(code)) {
                    return true;
                }
            } catch (JSONException e) {
                return false;
            }

        }

        return false;
    }

    //同步请求方式，获取最新的Token
    
    private retrofit2.Response<BasePgyModel<String>> getNewToken() throws IOException {
        HttpClientManager httpClientManager = CommonApplication.getInstance().getAppComponent().getHttpClientManager();
        Map<String,String> paramMap = new HashMap<>();
        // An empty map serializes to "{}", sent as the only argument to refreshToken.
        String json =  new Gson().toJson(paramMap);
        //同步请求方式，获取最新的Token
        com.prilevex.commonsdk.core.TokenService tokenService= httpClientManager.create(com.prilevex.commonsdk.core.TokenService.class);
        Call<BasePgyModel<String>> call = tokenService.refreshToken(json);
        retrofit2.Response<BasePgyModel<String>> newTokenResponse = call.execute();
        return newTokenResponse;
    }

    
    @Nullable
    private String printResult(Response response) throws IOException {
        try {

            ResponseBody body = response.newBuilder().build().body();
            BufferedSource source = body.source();
            // Requesting Long.MAX_VALUE pulls the whole body into the source's buffer without
            // consuming it, and only the clone is read, so the original bytes remain for
            // downstream readers.
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();
            String bodyStr = parseContent(body, response.headers().get("Content-Encoding"), buffer.clone());
            return bodyStr;
        } catch (IOException e) {
            e.printStackTrace();
            return "{\"error\": \"" + e.getMessage() + "\"}";
        }
    }

    private String parseContent(ResponseBody responseBody, String encoding, Buffer clone) {
        // UTF-8 is the default unless the content type names a charset; gzip and zlib bodies are
        // decompressed by ZipHelper using that charset's name, and anything else is decoded
        // directly.
        Charset charset = Charset.forName("UTF-8");
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            charset = contentType.charset(charset);
        }
        if (encoding != null && encoding.equalsIgnoreCase("gzip")) {//content encoded using gzip
            return ZipHelper.decompressForGzip(clone.readByteArray(), convertCharset(charset));
        } else if (encoding != null && encoding.equalsIgnoreCase("zlib")) {//content encoded using zlib
            return ZipHelper.decompressToStringForZlib(clone.readByteArray(), convertCharset(charset));
        } else {//content not encoded
            return clone.readString(charset);
        }
    }
}
