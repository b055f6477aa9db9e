/*
 * Tests DaoHelper against a local GIF API server that is started on a free port before each test.
 * The static prefix_url is rewritten to point at it and restored afterwards. Paging, failure
 * statuses and hit counting are all read back through getGifList.
 */
package com.brarevel.funnygif.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.brarevel.funnygif.dao.model.DaoResult;
import com.brarevel.funnygif.dao.model.Gif;
import com.brarevel.funnygif.dao.model.GifGroup;

import gifapi.GifApiServer;

public class DaoHelperTest {

	/**
	 * Captured when the instance is built, before startServer rewrites it, so stopServer can
	 * restore the value for later tests.
	 */
	private final String prefix = DaoHelper.prefix_url;

	private GifApiServer server;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system choose a free port, which getPort reads back.
		server = new GifApiServer(0, new File("stubs/gifs.json"));
		DaoHelper.prefix_url = "http://127.0.0.1:" + server.getPort() + "/funnygif/";
	}

	@After
	public void stopServer() {
		server.stop();
		DaoHelper.prefix_url = prefix;
	}

	private static List<String> ids(DaoResult<GifGroup> result) {
		assertEquals(1, result.getStatus());
		List<String> ids = new ArrayList<String>();
		for (Gif gif : result.getData().getGifs()) {
			ids.add(gif.getId());
		}
		return ids;
	}

	/**
	 * Reads a count through the same list call, so this helper also depends on getGifList.
	 */
	private static int hits(String id) {
		for (Gif gif : DaoHelper.getGifList(1, false).getData().getGifs()) {
			if (gif.getId().equals(id)) {
				return gif.getHits();
			}
		}
		throw new AssertionError("no gif " + id);
	}

	@Test
	public void getGifListReturnsThePageAsked() {
		// With four gifs a page, page 2 holds only the rest, ids 5 and 6; the random page still
		// has four.
		assertEquals(List.of("1", "2", "3", "4"), ids(DaoHelper.getGifList(1, false)));
		DaoResult<GifGroup> second = DaoHelper.getGifList(2, false);
		assertEquals(2, second.getData().getPage());
		assertEquals(List.of("5", "6"), ids(second));
		assertEquals(4, ids(DaoHelper.getGifList(1, true)).size());
	}

	@Test
	public void getGifListFailsWithStatus2() {
		// First a path the server does not serve, then a stopped server; both give status 2.
		DaoHelper.prefix_url = "http://127.0.0.1:" + server.getPort() + "/elsewhere/";
		assertEquals(2, DaoHelper.getGifList(1, false).getStatus());
		server.stop();
		DaoHelper.prefix_url = "http://127.0.0.1:" + server.getPort() + "/funnygif/";
		DaoResult<GifGroup> result = DaoHelper.getGifList(1, false);
		assertEquals(2, result.getStatus());
		assertNull(result.getData());
	}

	@Test
	public void updateHitsCountsOneHitAndOnlyLogsFailures() {
		int before = hits("2");
		DaoHelper.updateHits("2");
		assertEquals(before + 1, hits("2"));
		// An unknown id and a stopped server must not throw; updateHits returns nothing to check.
		DaoHelper.updateHits("99");
		server.stop();
		DaoHelper.updateHits("2");
	}
}
