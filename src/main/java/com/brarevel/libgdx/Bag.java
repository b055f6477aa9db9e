/*
 * Toggleable layer with frames bag1 to bag3, starting hidden.
 */
package com.brarevel.libgdx;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class Bag extends AbstractActor {

	public Bag(TextureAtlas atlas) {
		super(3, "bag", atlas);
	}
}
