/*
 * Robolectric tests of WebPage. They build the activity with a URL extra and then call the
 * WebView's chrome client, web view client and download listener directly through its shadow. They
 * check the progress bar and the ad banner, which links the page loads itself, and which links it
 * hands to other apps as ACTION_VIEW intents.
 */
package com.brarevel.funnygif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import com.google.ads.AdView;
import com.km2004.game.golf_barbie_dress_up.R;

@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

	/**
	 * JUnit makes a new instance for each test method, so each test gets its own activity; setup()
	 * takes it through create, start and resume.
	 */
	private final WebPage page = Robolectric.buildActivity(WebPage.class,
			new Intent().putExtra(WebPage.EXTRA_URL, "http://m.gifhub.example/")).setup().get();

	private final ShadowWebView web = shadowOf(page.wv_content);

	/**
	 * Pops the next started intent from the shadow, so each call consumes one intent; if none was
	 * started, this fails with a NullPointerException rather than an assertion message.
	 */
	private void assertViewed(String url) {
		Intent intent = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(url, intent.getDataString());
	}

	@Test
	public void loadsTheUrlWithProgressBannerAndDownloadsHandedOn() {
		assertEquals("http://m.gifhub.example/", web.getLastLoadedUrl());
		assertTrue(((ViewGroup) page.findViewById(R.id.adcontainer)).getChildAt(0) instanceof AdView);

		// Progress below 100 shows the bar at that value; 100 hides it and resets it to 0.
		web.getWebChromeClient().onProgressChanged(page.wv_content, 40);
		assertEquals(View.VISIBLE, page.pbarLoad.getVisibility());
		assertEquals(40, page.pbarLoad.getProgress());
		web.getWebChromeClient().onProgressChanged(page.wv_content, 100);
		assertEquals(View.GONE, page.pbarLoad.getVisibility());
		assertEquals(0, page.pbarLoad.getProgress());

		// A download is not fetched by the page; its URL goes to a viewer app as the intent's
		// data.
		web.getDownloadListener().onDownloadStart("http://img.gifhub.example/1.gif", "", "", "image/gif", 10);
		assertViewed("http://img.gifhub.example/1.gif");
	}

	@Test
	public void onlyLinksOnTheTwoSitesStayInThePage() {
		// Both http and https and an upper-case host still count as the two kept sites, so the
		// WebView loads them itself and starts no activity.
		for (String url : new String[] { "https://gifhub.example/a", "http://M.DevPage.example/b" }) {
			assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(page.wv_content, url));
			assertEquals(url, web.getLastLoadedUrl());
			assertNull(shadowOf(page).getNextStartedActivity());
		}
		// A host that only begins with or ends in a kept name, and a non-web scheme, go out as
		// ACTION_VIEW; shouldOverrideUrlLoading returns true in both branches.
		for (String url : new String[] { "http://gifhub.example.org/", "http://evilgifhub.example/",
				"ftp://gifhub.example/f" }) {
			assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(page.wv_content, url));
			assertViewed(url);
		}

		// with no app to open it, a link is left alone
		shadowOf(page.getApplication()).checkActivities(true);
		assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(page.wv_content, "gifapp://open/1"));
		web.getDownloadListener().onDownloadStart("blob:http://gifhub.example/1", "", "", "image/gif", 10);
	}
}
