/*
 * Loads the bundled cities.json asset as a two-level tree of CityBean entries and answers lookups
 * against the second level. Each public method calls getJson and parses the whole file again with
 * Gson, so nothing is cached between calls. getCities flattens the second level into one list,
 * while the two lookups scan it for an exact text match.
 */
package com.obrevo.baselibrary.bean;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class CityUtils {

    /**
     * Returns the children of every top-level entry, concatenated in file order. If the asset is
     * empty or unreadable, Gson yields null and the result is an empty list rather than null.
     */
    public static ArrayList<CityBean> getCities(Context context) {
        Gson gson = new Gson();
        ArrayList<CityBean> cities = gson.fromJson(getJson(context), new TypeToken<List<CityBean>>() {
        }.getType());
        ArrayList<CityBean> citiess = new ArrayList<>();
        if (cities != null) {
            for (CityBean city : cities){
                citiess.addAll(city.getChildren());
            }
        }
        return citiess;
    }

    /**
     * Concatenates lines without separators, which JSON tolerates. On an IOException the error is
     * printed and whatever was read so far is returned, possibly an empty string.
     */
    private static String getJson(Context context) {
        StringBuilder sb = new StringBuilder();

        AssetManager am = context.getAssets();
        InputStream in = null;
        BufferedReader br = null;
        try {
            in = am.open("cities.json");
            br = new BufferedReader(new InputStreamReader(in));
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing the BufferedReader also closes the wrapped stream, so the raw stream is
            // closed directly only when the reader was never created.
            try {
                if (br != null) {
                    br.close();
                } else if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**
     * 根据城市名称获取城市code
     */
    public static String getCityCode(Context context, String cityText) {
        if (TextUtils.isEmpty(cityText) || "未知".equals(cityText)) {
            return "";
        }
        Gson gson = new Gson();
        ArrayList<CityBean> province = gson.fromJson(getJson(context), new TypeToken<List<CityBean>>() {
        }.getType());
        if (province != null) {
            for (CityBean cities : province) {
                if (cities.getChildren() != null) {
                    for (CityBean city : cities.getChildren()) {
                        // Matching is exact and case-sensitive, and the first match in file order
                        // wins, so a name listed under two top-level entries yields the earlier
                        // one's value.
                        if (cityText.equals(city.getText())) {
                            return city.getValue();
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * 根据城市名称查找城市，找不到时返回"未知"
     */
    public static String getCityAddress(Context context, String cityText) {
        if (TextUtils.isEmpty(cityText) || "未知".equals(cityText)) {
            return "未知";
        }
        Gson gson = new Gson();
        ArrayList<CityBean> province = gson.fromJson(getJson(context), new TypeToken<List<CityBean>>() {
        }.getType());
        if (province != null) {
            for (CityBean cities : province) {
                if (cities.getChildren() != null) {
                    for (CityBean city : cities.getChildren()) {
                        // The returned text equals the input, so this method in effect checks
                        // whether the name exists and maps any name not found to 未知.
                        if (cityText.equals(city.getText())) {
                            return city.getText();
                        }
                    }
                }
            }
        }
        return "未知";
    }

}
