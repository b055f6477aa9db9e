package com.brarevel.libgdx;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Background of the dress-up screen, the "bg" region. GameScreen sets its bounds.
 */
public class GameBG extends Image {

	public GameBG(TextureAtlas atlas) {
		super(atlas.findRegion("bg"));
	}
}
