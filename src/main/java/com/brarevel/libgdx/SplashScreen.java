package com.brarevel.libgdx;

/**
 * 启动画面. MyGame hides the ads while it is shown.
 */
public class SplashScreen extends BaseScreen {

	public SplashScreen(MyGame game) {
		super(game);
	}
}
