/*
 * Holds the Android context and an AssetManager, starts on one MenuScreen that setMenuScreen
 * reuses, and switches ads on each screen change when the context is a GameApp.
 */
package com.brarevel.libgdx;

import android.content.Context;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;

public class MyGame extends Game {
	private Context context;
	private AssetManager assetManager;
	private Screen menuScreen;

	public static final String PREFS_NAME = "data";

	public MyGame(Context context) {
		this.context = context;
	}

	@Override
	public void create() {
		assetManager = new AssetManager();
		menuScreen = new MenuScreen(this);
		setScreen(menuScreen);
	}

	public void setMenuScreen() {
		setScreen(menuScreen);
	}

	public AssetManager getAssetManager() {
		return assetManager;
	}

	public Context getContext() {
		return context;
	}

	@Override
	public void setScreen(Screen screen) {
		// Ads are turned off only for a SplashScreen and on for every other screen; a context that
		// is not a GameApp leaves them untouched.
		if (context instanceof GameApp) {
			GameApp app = (GameApp) context;
			if (screen instanceof SplashScreen) {
				app.showAds(false);
			} else {
				app.showAds(true);
			}
		}
		super.setScreen(screen);
	}

}
