package com.brarevel.tuku.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Toast;

import com.brarevel.funnygif.WebPage;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

/**
 * 界面工具: ads, messages, leaving the app and the GIF page.
 */
public class ViewUtil {

	/**
	 * The GIF page. Its host is one of the two that WebPage keeps in the page.
	 */
	private static final String GIF_PAGE_URL = "http://m.gifhub.example/";

	/**
	 * Makes a banner; the caller lays it out.
	 */
	public static AdView dynamicAddAd(Activity activity) {
		return new AdView(activity);
	}

	/**
	 * Puts a banner into the container.
	 */
	public static void dynamicAddAd(Activity activity, ViewGroup container) {
		container.addView(dynamicAddAd(activity));
	}

	/**
	 * 插页广告: asks for an ad and shows it only when one is ready.
	 */
	public static void addAdmobInterstitialAd(Activity activity) {
		InterstitialAd ad = new InterstitialAd(activity);
		ad.loadAd();
		if (ad.isReady()) {
			ad.show();
		}
	}

	public static void exitApp(Activity activity) {
		activity.finish();
	}

	public static void showMessageView(Application app, int msg_id) {
		Toast.makeText(app, msg_id, Toast.LENGTH_SHORT).show();
	}

	public static void showMessageView(Application app, String msg) {
		Toast.makeText(app, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Opens the GIF page in WebPage.
	 */
	public static void dynamicImagePage(Context context) {
		Intent intent = new Intent(context, WebPage.class);
		intent.putExtra(WebPage.EXTRA_URL, GIF_PAGE_URL);
		context.startActivity(intent);
	}
}
