/*
 * Toggleable layer with frames hair1 to hair6, starting hidden.
 */
package com.brarevel.libgdx;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class Hair extends AbstractActor {

	public Hair(TextureAtlas atlas) {
		super(6, "hair", atlas);
	}
}
