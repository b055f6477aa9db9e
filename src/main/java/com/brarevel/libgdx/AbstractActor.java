/*
 * Image actor that steps through numbered atlas frames and one hidden state.
 */
package com.brarevel.libgdx;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class AbstractActor extends Image {

	private AtlasRegion[] imgs;

	private int index;

	public AbstractActor(int amount, String imgprefix, TextureAtlas atlas) {

		imgs = new AtlasRegion[amount];

		// Frames are named prefix plus 1 up to amount, and the size grows to fit the largest
		// frame.
		for (int i = 0; i < amount; i++) {

			imgs[i] = atlas.findRegion(imgprefix + (i + 1));
			setSize(Math.max(this.getWidth(), imgs[i].getRegionWidth()),
					Math.max(this.getHeight(), imgs[i].getRegionHeight()));
		}

		reset();
	}

	/**
	 * An index equal to the frame count means hidden; for three frames, toggle walks 3, 0, 1, 2,
	 * 3, so every fourth click hides the actor again.
	 */
	public void reset() {
		index = imgs.length;
	}

	@Override
	public void act(float delta) {

		super.act(delta);

		if (index == imgs.length) {
			setDrawable(null);
		} else {

			TextureRegionDrawable drawable = (TextureRegionDrawable) getDrawable();

			if (drawable == null) {
				drawable = new TextureRegionDrawable(imgs[index]);
				setDrawable(drawable);
			} else {
				drawable.setRegion(imgs[index]);
			}
		}
	}

	public void toggle() {
		index = (index + 1) % (imgs.length + 1);
	}
}
