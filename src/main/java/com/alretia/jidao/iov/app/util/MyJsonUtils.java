package com.alretia.jidao.iov.app.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class MyJsonUtils {
    private static final Gson GSON = new Gson();

    public static String beanToJson(Object bean) {
        return GSON.toJson(bean);
    }

    /** A Class or a generic Type (TypeToken); throws JsonSyntaxException on bad JSON. */
    public static Object jsonToBean(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
