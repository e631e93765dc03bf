/*
 * Rewrites flagged JSON request bodies and decrypts the matching responses. A body that is not
 * form-data and parses as a JSON object containing isHasDes loses that key and is resent as a JSON
 * POST. The response is then read in full, and its string data field is DES-decrypted and put back
 * as an object, array or string. Every response body is replaced with the rebuilt text.
 */
package com.obrevo.baselibrary.net;

import android.text.TextUtils;

import com.obrevo.baselibrary.utils.LogUtils;

import java.io.IOException;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import net.sf.json.util.JSONTokener;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class LoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        //请求数据中带 isHasDes 标记的，去掉标记后重新发送，并对返回数据解密
        Request request = chain.request();
        RequestBody body = request.body();
        boolean decrypt = false;
        if (body != null) {
            // Multipart form-data bodies are skipped and never read into a buffer.
            boolean over = body.contentType() != null && "form-data".equalsIgnoreCase(body.contentType().subtype());
            if (!over) {
                Buffer requestBuffer = new Buffer();
                body.writeTo(requestBuffer);
                String s = requestBuffer.readUtf8();
                //解析后替换数据
                boolean removeDes = false;
                JSONObject jsonObject = null;
                try {
                    jsonObject = net.sf.json.JSONObject.fromObject(s);
                    // Any parse failure leaves removeDes false, so the request goes out unchanged.
                    removeDes = jsonObject.containsKey("isHasDes");
                } catch (Exception e) {
                }
                if (removeDes) {
                    jsonObject.remove("isHasDes");
                    try {
                        MediaType mediaType = MediaType.parse("Content-type:application/json;charset=UTF-8");
                        String requestbody = jsonObject.toString();
                        RequestBody newRequestbody = RequestBody.create(mediaType, requestbody);
                        // The rebuilt request is always a POST, whatever the original method was.
                        request = request.newBuilder().post(newRequestbody).build();
                    } catch (Exception e) {

                    }
                    decrypt = true;
                }
            }
        }

        //请求发起的时间
        long t1 = System.nanoTime();
        //开始请求
        Response response = chain.proceed(request);
        //获取返回的数据
        ResponseBody outResponseBody = response.body();
        // string() consumes the whole body, so a new body has to be built for the returned
        // response.
        String result = response.body().string();
        //对返回的数据 进行解密
        try {
            JSONObject jsonObject = net.sf.json.JSONObject.fromObject(result);
            // Only flagged requests are decrypted; unflagged responses keep their text unless
            // parsing fails.
            if (decrypt && jsonObject.containsKey("data")) {
                String data = (String) jsonObject.get("data");
                if (!TextUtils.isEmpty(data)) {
                    String des = DesHelper.decode(data);
                    if (!TextUtils.isEmpty(des)) {
                        // JSONTokener decides the decrypted text's type: {...} becomes an object,
                        // [...] an array, and anything else is stored as a plain string.
                        Object json = new JSONTokener(des).nextValue();
                        if (json instanceof JSONObject) {
                            jsonObject.put("data", JSONObject.fromObject(des));
                        } else if (json instanceof JSONArray) {
                            jsonObject.put("data", (JSONArray) json);
                        } else {
                            jsonObject.put("data", des);
                        }
                        result = jsonObject.toString();
                    }
                } else {
                    // An empty data string is removed from the response entirely.
                    jsonObject.remove("data");
                    result = jsonObject.toString();
                }
            }
        } catch (Exception e) {
            LogUtils.e("json异常");
            // A body that fails to parse as a JSON object, or any error above, is wrapped in
            // double quotes, e.g. abc becomes "abc".
            result = "\"" + result + "\"";
        }
        // The original content type is kept, and getBytes() encodes the text with the platform
        // default charset.
        return response.newBuilder()
                .body(ResponseBody.create(outResponseBody.contentType(), result.getBytes()))
                .build();
    }
}
