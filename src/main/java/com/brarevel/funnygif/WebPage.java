/*
 * Shows one web page in a WebView, loading the address passed in the launching intent. A chrome
 * client and a view client drive one progress bar, which is visible while a page loads. Clicked
 * links on the listed site domains stay in the view, while other links and all downloads go to an
 * external app through a view intent. The WebView is stopped and destroyed along with the
 * activity.
 */
package com.brarevel.funnygif;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import java.util.Locale;

import com.km2004.game.golf_barbie_dress_up.R;
import com.brarevel.tuku.util.ViewUtil;
import com.umeng.analytics.MobclickAgent;

public class WebPage extends Activity {

	/**
	 * Intent extra key for the page address; without it, initViews loads nothing and the view
	 * stays blank.
	 */
	public static final String EXTRA_URL = "extra_url";

	WebView wv_content;
	ProgressBar pbarLoad;

	/**
	 * Progress arrives as 0 to 100; at 100 the bar is reset to 0 and hidden, so the next load
	 * starts from an empty bar.
	 */
	private WebChromeClient mChromeClient = new WebChromeClient() {

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			pbarLoad.setProgress(newProgress);
			if (newProgress < 100) {
				pbarLoad.setVisibility(View.VISIBLE);
			} else {
				pbarLoad.setProgress(0);
				pbarLoad.setVisibility(View.GONE);
			}
		}

	};

	private WebViewClient mViewClient = new WebViewClient() {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {

			// Only http or https links on the listed domains load here, and both branches return
			// true, so the WebView never navigates on its own.
			if (url != null && isSiteUrl(url)) {
				// try to handle the url
				view.loadUrl(url);
			} else {
				Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				try {
					startActivity(it);
				} catch (ActivityNotFoundException e) {
					// no app opens this link; it is left alone
				}
			}
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			pbarLoad.setVisibility(View.GONE);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			pbarLoad.setVisibility(View.VISIBLE);
		}

	};

	/**
	 * Hosts are lowercased with a fixed locale, so matching does not depend on the device
	 * language. A host passes when it equals a listed domain or ends with a dot plus that domain,
	 * so any subdomain passes but a host that only shares the final letters without the dot does
	 * not. A missing host, or a scheme other than http or https, fails.
	 */
	private static boolean isSiteUrl(String url) {
		Uri uri = Uri.parse(url);
		String scheme = uri.getScheme();
		String host = uri.getHost();
		if (host == null
				|| !("http".equalsIgnoreCase(scheme) || "https"
						.equalsIgnoreCase(scheme))) {
			return false;
		}
		host = host.toLowerCase(Locale.US);
		return host.equals("gifhub.example")
				|| host.endsWith(".gifhub.example")
				|| host.equals("devpage.example")
				|| host.endsWith(".devpage.example");
	}

	/** 友盟 */
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.article_detail);

		initViews();
	}

	void initViews() {

		wv_content = findViewById(R.id.wv_content);
		pbarLoad = findViewById(R.id.pbarLoad);

		WebSettings settings = wv_content.getSettings();
		settings.setSupportZoom(true);
		settings.setDefaultTextEncodingName("utf-8");
		settings.setJavaScriptEnabled(true);
		wv_content.setVerticalScrollbarOverlay(true);
		wv_content.setWebViewClient(mViewClient);
		wv_content.setWebChromeClient(mChromeClient);
		wv_content.setDownloadListener(new DownloadListener() {

			@Override
			public void onDownloadStart(String url, String userAgent,
					String contentDisposition, String mimetype,
					long contentLength) {
				Intent it = new Intent(Intent.ACTION_VIEW);
				Uri uri = Uri.parse(url);
				it.setData(uri);
				try {
					startActivity(it);
				} catch (ActivityNotFoundException e) {
					// no app opens this file; it is left alone
				}
			}
		});

		String url = getIntent().getStringExtra(EXTRA_URL);
		if (url != null) {
			wv_content.loadUrl(url);
		}

		ViewGroup vg = findViewById(R.id.adcontainer);
		ViewUtil.dynamicAddAd(this, vg);
	}

	void toggleLoadView(boolean show) {
		if (show) {
			pbarLoad.setVisibility(View.VISIBLE);
		} else {
			pbarLoad.setVisibility(View.GONE);
		}
	}

	void showMessageView(int msg_id) {
		ViewUtil.showMessageView(getApplication(), msg_id);
	}

	protected void onDestroy() {
		super.onDestroy();
		if (wv_content != null) {
			wv_content.stopLoading();
			wv_content.destroy();
		}
	}

	/**
	 * When this activity is hosted inside a parent activity, key presses go to the parent's
	 * handler instead of this activity's default.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Activity parent = getParent();
		return (parent != null) ? parent.onKeyDown(keyCode, event) : super
				.onKeyDown(keyCode, event);
	}
}
