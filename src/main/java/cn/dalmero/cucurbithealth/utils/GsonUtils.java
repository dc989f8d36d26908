/*
 * Wraps one shared Gson instance for converting between JSON text and objects.
 */
package cn.dalmero.cucurbithealth.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Gson 转换工具
 */
public class GsonUtils {

    private static final Gson gson = new Gson();

    /**
     * json 转对象；json 为空或不合法时返回 null
     */
    public static <T> T GsonToBean(String json, Class<T> cls) {
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, cls);
        } catch (JsonParseException e) {
            // Malformed JSON surfaces as a JsonParseException and becomes null instead of an
            // exception.
            return null;
        }
    }

    /**
     * 对象转 json
     */
    public static String beanToJson(Object object) {
        return gson.toJson(object);
    }
}
