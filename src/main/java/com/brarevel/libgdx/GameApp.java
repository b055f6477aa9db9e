/*
 * Android activity that hosts the libGDX game full screen in a frame layout, with an optional ad
 * view from ViewUtil drawn over its top-right corner. showAds can be called from any thread: it
 * posts a message to a handler built on the activity's thread, which then changes the view's
 * visibility. Back exits through ViewUtil.exitApp, and the analytics agent is told of each resume
 * and pause.
 */
package com.brarevel.libgdx;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.ads.AdView;
import com.brarevel.tuku.util.ViewUtil;
import com.umeng.analytics.MobclickAgent;

public class GameApp extends AndroidApplication {
	
	protected AdView adView;

	private final int SHOW_ADS = 1;
	private final int HIDE_ADS = 0;

	/**
	 * Created together with the activity, so it runs on the main thread, where view visibility may
	 * be changed.
	 */
	private Handler handler = new Handler() {

		public void handleMessage(Message msg) {

			// There is no banner when ViewUtil made none.
			if (adView == null) {
				return;
			}
			switch (msg.what) {
			case SHOW_ADS: {
				adView.setVisibility(View.VISIBLE);
				break;
			}
			case HIDE_ADS: {
				adView.setVisibility(View.GONE);
				break;
			}
			}
		}
	};

	public void showAds(boolean show) {
		handler.sendEmptyMessage(show ? SHOW_ADS : HIDE_ADS);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.useAccelerometer = false;
		cfg.useCompass = false;
		cfg.useWakelock = true;

		//添加插页广告
		ViewUtil.addAdmobInterstitialAd(this);

		FrameLayout layout = new FrameLayout(this);

		// Window features must be requested before setContentView, which runs last here.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

		View gameView = initializeForView(new MyGame(this), cfg);

		layout.addView(gameView);

		// Add the AdMob view
		adView = ViewUtil.dynamicAddAd(this);
		if (adView != null) {
			LayoutParams adParams = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
					Gravity.RIGHT | Gravity.TOP);

			// Added after the game view, so the frame layout draws it on top.
			layout.addView(adView, adParams);
		}

		setContentView(layout);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean ret = false;

		// Back is consumed here; every other key goes to the libGDX default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ViewUtil.exitApp(this);
			ret = true;
		} else {
			ret = super.onKeyDown(keyCode, event);
		}

		return ret;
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
}
