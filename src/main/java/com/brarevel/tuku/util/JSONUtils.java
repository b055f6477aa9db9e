/*
 * Wraps Gson so a TypeToken carries the full generic type, which a plain Class loses.
 */
package com.brarevel.tuku.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * JSON 工具
 */
public class JSONUtils {

	public static <T> T fromJson(String json, TypeToken<T> token) {
		return new Gson().fromJson(json, token.getType());
	}
}
