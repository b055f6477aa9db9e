/*
 * Builds a row of four image buttons from a texture atlas and sends every click to one shared
 * listener, which tells the buttons apart by actor name. A click opens a page through ViewUtil,
 * centres a TipsBG overlay on the stage, resets named parts found on the stage, or saves a
 * screenshot of the person actor's area. The listener reads game and atlas, and the constructor
 * sets both before any button exists.
 */
package com.brarevel.libgdx;

import android.app.Activity;
import android.app.Application;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.brarevel.tuku.util.ViewUtil;

public class MenuButtonGroup extends Group {
	private MyGame game;
	private TextureAtlas atlas;
	/**
	 * A single instance is added to all four buttons; event.getListenerActor() returns the button
	 * the listener is attached to, which is why matching on its name works.
	 */
	private InputListener listener = new ClickListener() {

		@Override
		public void clicked(InputEvent event, float pointX, float pointY) {
			Actor actor = event.getListenerActor();
			if ("btn_fb".equals(actor.getName())) {
				ViewUtil.dynamicImagePage(game.getContext());
			} else if ("btn_tips".equals(actor.getName())) {
				TipsBG bg = new TipsBG(game, atlas);
				// Centres the overlay on the stage, for example (480 - 400) / 2 = 40 for a
				// 480-wide stage and a 400-wide sample region.
				bg.setPosition((getStage().getWidth() - bg.getWidth()) / 2,
						(getStage().getHeight() - bg.getHeight()) / 2);
				getStage().addActor(bg);

				((GameApp) game.getContext()).showAds(false);
			} else if ("btn_reset".equals(actor.getName())) {
				// Each name is searched for anywhere under the stage root, and a name with no
				// matching actor is skipped.
				String[] partNames = { "skirt", "shoes", "bag", "pants", "coat",
						"glasses", "hair" };

				for (String partName : partNames) {
					AbstractActor part = getStage().getRoot().findActor(partName);
					if (part != null) {
						part.reset();
					}
				}
			} else if ("btn_show".equals(actor.getName())) {

				Actor person = getStage().getRoot().findActor("person");
				int x = (int) person.getX();
				int y = (int) person.getY();
				// The position is truncated to int, while width and height include scale, so the
				// captured rectangle matches the drawn size of the person.
				int w = (int) (person.getWidth() * person.getScaleX());
				int h = (int) (person.getHeight() * person.getScaleY());
				ScreenShotSaver.saveScreenshot(
						Gdx.files.external("dressup.png"), x, y, w, h);

				Activity activity = (Activity) game.getContext();
				// clicked runs on the libgdx render thread, and Android views may only be changed
				// on the UI thread, so the message is posted there.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						ViewUtil.showMessageView((Application) game
								.getContext().getApplicationContext(),
								"saved to sdcard");
					}
				});
			}
		}
	};

	public MenuButtonGroup(MyGame game, TextureAtlas atlas) {
		this.game = game;
		this.atlas = atlas;
		// A new Group has height 0, so maxHeight ends as the tallest scaled button.
		float maxHeight = getHeight();
		Button btn_fb = new Button(new Button.ButtonStyle(new TextureRegionDrawable(
				atlas.findRegion("btn_fb")), new TextureRegionDrawable(
				atlas.findRegion("btn_fb_pressed")), null));
		btn_fb.setPosition(0, 0);
		btn_fb.setName("btn_fb");
		btn_fb.setScale(getScaleX(), getScaleY());
		btn_fb.addListener(listener);
		addActor(btn_fb);
		maxHeight = Math.max(maxHeight, btn_fb.getHeight() * btn_fb.getScaleY());

		Button btn_tips = new Button(new Button.ButtonStyle(new TextureRegionDrawable(
				atlas.findRegion("btn_tips")), new TextureRegionDrawable(
				atlas.findRegion("btn_tips_pressed")), null));
		btn_tips.setName("btn_tips");
		// Buttons sit 15 units apart, so an 80-wide btn_fb at x = 0 puts btn_tips at x = 95.
		btn_tips.setPosition(btn_fb.getRight() + 15, 0);
		btn_tips.setScale(getScaleX(), getScaleY());
		btn_tips.addListener(listener);
		addActor(btn_tips);
		maxHeight = Math.max(maxHeight, btn_tips.getHeight()
				* btn_tips.getScaleY());

		Button btn_reset = new Button(new Button.ButtonStyle(new TextureRegionDrawable(
				atlas.findRegion("btn_reset")), new TextureRegionDrawable(
				atlas.findRegion("btn_reset_pressed")), null));
		btn_reset.setName("btn_reset");
		btn_reset.setPosition(btn_tips.getRight() + 15, 0);
		btn_reset.setScale(getScaleX(), getScaleY());
		btn_reset.addListener(listener);
		addActor(btn_reset);
		maxHeight = Math.max(maxHeight, btn_reset.getHeight()
				* btn_reset.getScaleY());

		Button btn_show = new Button(new Button.ButtonStyle(new TextureRegionDrawable(
				atlas.findRegion("btn_show")), new TextureRegionDrawable(
				atlas.findRegion("btn_show_pressed")), null));
		btn_show.setName("btn_show");
		btn_show.setPosition(btn_reset.getRight() + 15, 0);
		btn_show.setScale(getScaleX(), getScaleY());
		btn_show.addListener(listener);
		addActor(btn_show);
		maxHeight = Math.max(maxHeight, btn_show.getHeight()
				* btn_show.getScaleY());
		
		// The width ends at the right edge of the last button, so the group's bounds cover the
		// whole row.
		setSize(btn_show.getRight(),  maxHeight);
	}
}
