/*
 * End-to-end tests of GameApp through Host. Each test builds its own activity and drives it with
 * taps, drags and keys that pass through the Android view into libGDX, drawing one frame per
 * event. The tests read the state back from named stage actors, the banner view, toasts, logs and
 * started intents. They cover the layout and session logging, menu panning, the clothing buttons,
 * reset, tips, saving a screenshot, the GIF page, the Back key and ad visibility per screen.
 */
package com.brarevel.libgdx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.brarevel.libgdx.Host.frame;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;

import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.brarevel.funnygif.WebPage;

@RunWith(RobolectricTestRunner.class)
public class GameAppTest {

	/**
	 * Listed in the order of part_btn_group's children, so button p cycles PARTS[p] through
	 * FRAMES[p] atlas frames.
	 */
	private static final String[] PARTS = { "skirt", "pants", "coat", "hair", "glasses", "shoes", "bag" };

	private static final int[] FRAMES = { 3, 7, 9, 6, 2, 6, 3 };

	/**
	 * Taps start on the menu, so every such test begins on a fresh GameScreen.
	 */
	private static Host inGame() {
		Host host = new Host();
		host.tap(host.find("btn_start"));
		return host;
	}

	@Test
	public void startsFullScreenWithTheBannerOverTheTopRightAndCountsTheSession() throws Exception {
		Host host = new Host();
		// The content view's first child is GameApp's layout: the libGDX view at index 0, the
		// banner above it at index 1.
		ViewGroup layout = (ViewGroup) ((ViewGroup) host.app.findViewById(android.R.id.content)).getChildAt(0);
		assertSame(((AndroidGraphics) host.app.getGraphics()).getView(), layout.getChildAt(0));
		assertSame(host.app.adView, layout.getChildAt(1));
		assertEquals(Gravity.RIGHT | Gravity.TOP,
				((FrameLayout.LayoutParams) host.app.adView.getLayoutParams()).gravity);
		assertTrue((host.app.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

		// Pausing waits for a frame from the GL thread, so it runs while another thread draws; the
		// second MobclickAgent entry must be the session end that follows the start.
		host.device.withFrames(host.controller::pause);
		String last = ShadowLog.getLogsForTag("MobclickAgent").get(1).msg;
		assertTrue(last, last.startsWith("session end"));
	}

	@Test
	public void menuPansWithinItsWorldAndStartOpensTheDressUpScreen() {
		Host host = new Host();
		assertTrue(host.screen() instanceof MenuScreen);
		Camera camera = host.screen().stage.getCamera();
		// At 800x480 the camera starts at x 400; a 300 px drag left moves it right to 700, and a
		// further 500 would give 1200 but stops at 1200 - 400 = 800.
		host.device.drag(600, 240, 300, 240);
		assertEquals(700, camera.position.x, 0.01f);
		host.device.drag(600, 240, 100, 240);
		assertEquals("stops at the right edge of the 1200 wide world", 800, camera.position.x, 0.01f);
		// Two 600 px drags right would reach 200 and below, but x stops at 400, half the view
		// width from the world's left edge.
		host.device.drag(100, 240, 700, 240);
		host.device.drag(100, 240, 700, 240);
		assertEquals("stops at the left edge", 400, camera.position.x, 0.01f);
		assertEquals(240, camera.position.y, 0.01f);

		host.tap(host.find("btn_start"));
		assertTrue(host.screen() instanceof GameScreen);
		assertTrue(host.find("person") instanceof Person);
		for (String part : PARTS) {
			// Every part starts hidden, which frame reports as null for no drawable.
			assertNull(part, frame(host.find(part)));
		}
	}

	@Test
	public void partButtonsCycleTheirPartThroughItsFramesAndBackToHidden() {
		Host host = inGame();
		Group buttons = host.find("part_btn_group");
		// Each tap shows the next frame, named as part plus a 1-based index; the tap after the
		// last frame hides it again, e.g. glasses1, glasses2, then hidden.
		for (int p = 0; p < PARTS.length; p++) {
			for (int f = 1; f <= FRAMES[p]; f++) {
				host.tap(buttons.getChild(p));
				assertEquals(PARTS[p] + f, frame(host.find(PARTS[p])));
			}
			host.tap(buttons.getChild(p));
			assertNull(PARTS[p], frame(host.find(PARTS[p])));
		}
	}

	@Test
	public void resetHidesEveryPart() {
		Host host = inGame();
		Group buttons = host.find("part_btn_group");
		for (Actor button : buttons.getChildren()) {
			host.tap(button);
		}
		// One tap on each button shows frame 1 of every part; coat stands in for all of them.
		assertEquals("coat1", frame(host.find("coat")));
		host.tap(host.find("btn_reset"));
		for (String part : PARTS) {
			assertNull(part, frame(host.find(part)));
		}
	}

	@Test
	public void tipsShowsTheSampleWithoutAdsUntilItIsClicked() {
		Host host = inGame();
		// Wraps the current GL to watch texture uploads: in glTexImage2D, argument 6 is the format
		// and argument 8 the pixels, so the first byte of an alpha-only upload is the shadow's
		// opacity, about 70 of 255.
		GL20 gl = Gdx.gl20;
		int[] shadowAlpha = { -1 };
		host.app.getGraphics().setGL20((GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(),
				new Class<?>[] { GL20.class }, (proxy, method, args) -> {
					if (method.getName().equals("glTexImage2D") && (int) args[6] == GL20.GL_ALPHA) {
						shadowAlpha[0] = ((ByteBuffer) args[8]).get(0) & 0xff;
					}
					return method.invoke(gl, args);
				}));
		host.tap(host.find("btn_tips"));
		assertEquals("the shadow is translucent", 70, shadowAlpha[0], 1);
		// The tips panel is added last, so it is the stage's top actor, and the banner is gone
		// while it is up.
		Actor tips = host.screen().stage.getActors().peek();
		assertTrue(tips instanceof TipsBG);
		assertEquals(View.GONE, host.app.adView.getVisibility());

		host.tap(tips);
		// Tapping the panel removes it from the stage and shows the banner again.
		assertFalse(host.screen().stage.getActors().contains(tips, true));
		assertEquals(View.VISIBLE, host.app.adView.getVisibility());
	}

	@Test
	public void showSavesThePersonsAreaToExternalStorage() {
		Host host = inGame();
		host.tap(host.find("btn_show"));
		// Show writes a 150 by 380 PNG named dressup.png to external storage, which Pixmap reads
		// back, and then shows a toast.
		FileHandle file = Gdx.files.external("dressup.png");
		Pixmap shot = new Pixmap(file);
		assertEquals(150, shot.getWidth());
		assertEquals(380, shot.getHeight());
		shot.dispose();
		assertEquals("saved to sdcard", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void fbOpensTheGifPage() {
		Host host = inGame();
		host.tap(host.find("btn_fb"));
		// The fb button starts WebPage with the same URL that ViewUtil.dynamicImagePage puts in
		// the extra.
		Intent intent = shadowOf(host.app).getNextStartedActivity();
		assertEquals(WebPage.class.getName(), intent.getComponent().getClassName());
		assertEquals("http://m.gifhub.example/", intent.getStringExtra(WebPage.EXTRA_URL));
	}

	@Test
	public void backGoesToTheMenuThenExits() {
		Host host = inGame();
		// Back on the game screen returns to the menu without finishing; the menu does not catch
		// Back, so a second press finishes the activity.
		host.device.key(KeyEvent.KEYCODE_BACK);
		assertTrue(host.screen() instanceof MenuScreen);
		assertFalse(host.app.isFinishing());
		host.device.key(KeyEvent.KEYCODE_BACK);
		assertTrue(host.app.isFinishing());
	}

	@Test
	public void adsAreHiddenOnlyOnTheSplashScreen() {
		Host host = new Host();
		// The ad toggle is posted to the UI thread, so idle runs it before each check.
		host.game().setScreen(new SplashScreen(host.game()));
		host.idle();
		assertEquals(View.GONE, host.app.adView.getVisibility());
		host.game().setMenuScreen();
		host.idle();
		assertEquals(View.VISIBLE, host.app.adView.getVisibility());
	}
}
