package com.brarevel.libgdx;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import device.Device;

/**
 * The host's part: GameApp launched by Robolectric on the device stand-in, its first frame
 * drawn. Used by the start (Play) and the tests.
 */
class Host {

	final ActivityController<GameApp> controller = Robolectric.buildActivity(GameApp.class).setup();
	final GameApp app = controller.get();
	final Device device;

	Host(int width, int height) {
		device = new Device(app, width, height);
		device.frame();
		idle();
	}

	Host() {
		this(800, 480);
	}

	MyGame game() {
		return (MyGame) app.getApplicationListener();
	}

	BaseScreen screen() {
		return (BaseScreen) game().getScreen();
	}

	<T extends Actor> T find(String name) {
		return screen().stage.getRoot().findActor(name);
	}

	/**
	 * The actor's bounds in screen pixels from the top left: left, top, right, bottom.
	 */
	static float[] bounds(Actor actor) {
		Vector2 a = actor.localToScreenCoordinates(new Vector2(0, actor.getHeight()));
		Vector2 b = actor.localToScreenCoordinates(new Vector2(actor.getWidth(), 0));
		return new float[] { a.x, a.y, b.x, b.y };
	}

	/**
	 * The atlas region a clothing part shows, or null while it is hidden.
	 */
	static String frame(Actor part) {
		TextureRegionDrawable drawable = (TextureRegionDrawable) ((AbstractActor) part).getDrawable();
		return drawable == null ? null : ((AtlasRegion) drawable.getRegion()).name;
	}

	void tap(Actor actor) {
		float[] b = bounds(actor);
		device.tap((b[0] + b[2]) / 2, (b[1] + b[3]) / 2);
		idle();
	}

	/** Runs what was posted to the UI thread, such as GameApp.showAds. */
	void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
