/*
 * Prints one block per step so a run can be followed as text. Each block gives the current screen,
 * whether the banner is shown and whether the activity is finishing, then every actor tree with
 * its bounds and frame. It also prints any new toast and any newly started activity. The screen
 * size comes from -Dwidth and -Dheight, 800 by 480 by default.
 */
package com.brarevel.libgdx;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.brarevel.funnygif.WebPage;

/**
 * The start: Robolectric, the host here, launches GameApp on the device stand-in, performs the
 * steps given in -Dsteps and prints what is shown after each. Steps, in screen pixels from the
 * top left: tap:X,Y drag:X1,Y1,X2,Y2 key:back
 */
@RunWith(RobolectricTestRunner.class)
public class Play {

	private Host host;
	/**
	 * Toasts printed so far, so each toast is printed once, after the step that showed it.
	 */
	private int toasts;

	@Test
	public void play() {
		host = new Host(Integer.getInteger("width", 800), Integer.getInteger("height", 480));
		print("start");
		// An unset or blank steps property splits into one empty string, which is skipped.
		for (String step : System.getProperty("steps", "").trim().split("\\s+")) {
			if (step.isEmpty()) {
				continue;
			}
			// Splitting on colons and commas turns tap:10,20 into tap, 10 and 20; any word other
			// than key or tap is read as a drag and needs four numbers.
			String[] s = step.split("[:,]");
			if (s[0].equals("key")) {
				// key:back becomes KEYCODE_BACK.
				host.device.key(KeyEvent.keyCodeFromString("KEYCODE_" + s[1].toUpperCase()));
			} else if (s[0].equals("tap")) {
				host.device.tap(Float.parseFloat(s[1]), Float.parseFloat(s[2]));
			} else {
				host.device.drag(Float.parseFloat(s[1]), Float.parseFloat(s[2]),
						Float.parseFloat(s[3]), Float.parseFloat(s[4]));
			}
			// Runs what the step posted to the UI thread before printing, so the banner state is
			// current.
			host.idle();
			print(step);
		}
	}

	private void print(String step) {
		System.out.println("== " + step + ": " + host.screen().getClass().getSimpleName()
				+ ", ad " + (host.app.adView.getVisibility() == View.VISIBLE ? "shown" : "hidden")
				+ (host.app.isFinishing() ? ", GameApp finishing" : ""));
		for (Actor actor : host.screen().stage.getActors()) {
			print(actor, "  ");
		}
		if (ShadowToast.shownToastCount() > toasts) {
			toasts = ShadowToast.shownToastCount();
			System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
		}
		// Popping the next started intent consumes it, so each activity start is printed only
		// once.
		Intent started = shadowOf(host.app).getNextStartedActivity();
		if (started != null) {
			System.out.println("  started: " + started.getComponent().getClassName() + " "
					+ started.getStringExtra(WebPage.EXTRA_URL));
		}
	}

	private void print(Actor actor, String indent) {
		// Bounds use the same top-left screen pixels as tap steps, so a box printed as [350,100 -
		// 450,200] is tapped at its centre with tap:400,150.
		float[] b = Host.bounds(actor);
		String frame = "";
		// Only clothing parts have a frame; for a hidden one, frame prints as hidden.
		if (actor instanceof AbstractActor) {
			String region = Host.frame(actor);
			frame = " frame " + (region == null ? "hidden" : region);
		}
		// An unnamed actor is shown by its class name.
		System.out.printf("%s%s [%.0f,%.0f - %.0f,%.0f]%s%n", indent, actor.getName() != null
				? actor.getName() : actor.getClass().getSimpleName(), b[0], b[1], b[2], b[3], frame);
		if (actor instanceof Group) {
			for (Actor child : ((Group) actor).getChildren()) {
				print(child, indent + "  ");
			}
		}
	}
}
