/*
 * Tips overlay that draws a translucent screen-sized shadow and then the atlas region "sample",
 * and removes itself on a click.
 */
package com.brarevel.libgdx;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class TipsBG extends Actor {
	private TextureAtlas.AtlasRegion bg;
	private Texture shadow;

	public TipsBG(final MyGame game, TextureAtlas atlas) {
		bg = atlas.findRegion("sample");
		setSize(bg.getRegionWidth(), bg.getRegionHeight());
		// The actor's bounds match the sample region; a click inside them disposes the shadow,
		// removes the overlay and calls showAds(true), which pairs with MenuButtonGroup's
		// showAds(false).
		addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				shadow.dispose();
				remove();
				((GameApp) game.getContext()).showAds(true);
			}

		});

		Pixmap pixmap = new Pixmap(Gdx.graphics.getWidth(),
				Gdx.graphics.getHeight(), Pixmap.Format.Alpha);
		pixmap.setColor(29 / 255f, 32 / 255f, 37 / 255f, 70 / 255f);
		pixmap.fill();
		shadow = new Texture(pixmap);
		// The Texture keeps its own copy of the pixels, so the Pixmap can be freed right away.
		pixmap.dispose();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// The shadow is drawn first so that the sample region ends up on top of it.
		batch.draw(shadow, getX(), getY());
		batch.draw(bg, getX(), getY());
	}
}
