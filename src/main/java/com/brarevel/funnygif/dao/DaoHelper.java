/*
 * Builds query maps for the remote list service and sends them with HttpUtil3.doGet. One call
 * reports a view of a GIF; the other fetches a page of GIFs and parses the JSON reply into a
 * GifGroup.
 */
package com.brarevel.funnygif.dao;

import com.google.gson.reflect.TypeToken;
import com.brarevel.funnygif.dao.model.DaoResult;
import com.brarevel.funnygif.dao.model.GifGroup;
import com.brarevel.tuku.util.HttpUtil3;
import com.brarevel.tuku.util.JSONUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * DAO层的辅助类
 * 
 */
public class DaoHelper {

	public static String prefix_url = "http://app.gifhub.example/funnygif/";

	/**
	 * 更新访问量
	 */
	public static void updateHits(String gif_id) {

		Map<String, String> params = new HashMap<String, String>();
		params.put("act", "hits");
		params.put("id", gif_id);

		// Any failure, Errors included, is printed and dropped, so callers get no sign that the
		// hit was not recorded.
		try {
			HttpUtil3.doGet(prefix_url, params);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取GIF图列表
	 * 
	 * @param page
	 *            当前页
	 * @param random
	 *            随机返回
	 */
	public static DaoResult<GifGroup> getGifList(int page, boolean random) {

		Map<String, String> params = new HashMap<String, String>();
		params.put("act", "list");
		if (random) {
			params.put("random", "1");
		}
		params.put("page", String.valueOf(page));

		// Status 1 means the reply was fetched and parsed; status 2 marks any failure and leaves
		// the data unset.
		DaoResult<GifGroup> result = new DaoResult<GifGroup>();
		try {
			String content = HttpUtil3.doGet(prefix_url, params);
			GifGroup group = JSONUtils.fromJson(content,
					new TypeToken<GifGroup>() {
					});
			result.setData(group);
			result.setStatus(1);
		} catch (Throwable t) {
			result.setStatus(2);
			t.printStackTrace();
		}
		return result;
	}
}
