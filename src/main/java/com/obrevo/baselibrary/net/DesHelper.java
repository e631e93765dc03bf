/*
 * Turns request parameters into an encrypted payload plus a signature, and decrypts response data.
 * encode serializes the map with Gson, sorts the JSON, and signs reqCode, the compact JSON, the
 * stored token and the current time. It then replaces the map's contents with the DES-encrypted
 * JSON under params and the Base64 signature under sign. decode is what the logging interceptor
 * calls to decrypt response data fields.
 */
package com.obrevo.baselibrary.net;

import com.google.gson.Gson;
import com.obrevo.baselibrary.global.AppData;
import com.obrevo.baselibrary.utils.Base64s;
import com.obrevo.baselibrary.utils.Des;
import com.obrevo.baselibrary.utils.JsonStringUtils;
import com.obrevo.baselibrary.utils.LogUtils;
import com.obrevo.baselibrary.utils.MMKVUtils;
import com.obrevo.baselibrary.utils.Md5;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import net.sf.json.JSONObject;

public class DesHelper {

    public static HashMap<String, Object> encode(HashMap<String, Object> params, String reqCode) {
        String encodeParams = "";
        Gson gson = new Gson();
        String jsonString = gson.toJson(params);
        // Parsed from the unsorted JSON and used only for the debug log below.
        JSONObject jsonObject = JSONObject.fromObject(jsonString);
        jsonString = JsonStringUtils.sortJsonObject(jsonString).toString();

        String token = (String) MMKVUtils.get("token", "TOKEN_PLACEHOLDER", false);

        long timeMillis = System.currentTimeMillis();
        String sign = "";
        try {
            // The MD5 input is URL-encoded first, and replaceAll strips every space, including
            // spaces inside string values; e.g. reqCode A, JSON {"k":1}, token T and time 100 hash
            // the URL-encoding of A{"k":1}T100.
            String data = Md5.encodes(URLEncoder.encode(reqCode + jsonString.replaceAll(" ", "") + token + timeMillis, "utf-8"));
            // The timestamp travels next to the hash inside the Base64 text.
            sign = Base64s.base64_encode(data + "," + timeMillis);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The caller's own map is emptied and returned, so its original entries are gone after
        // this call.
        params.clear();

        try {
            // If encryption fails, params is sent as an empty string.
            encodeParams = Des.encode(Des.RENNIYONG_KEY, jsonString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("params", encodeParams);
        params.put("sign", sign);
        if (AppData.getDebugStatue()) {
            LogUtils.i(reqCode + " 请求数据: " + jsonObject.toString());
        }
        return params;
    }

    public static String decode(String encodeParams) {
        String decodeParams = "";
        try {
            decodeParams = Des.decode(Des.RENNIYONG_KEY, encodeParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decodeParams;
    }

}
