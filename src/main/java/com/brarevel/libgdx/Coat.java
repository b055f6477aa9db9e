/*
 * Toggleable layer with frames coat1 to coat9, starting hidden.
 */
package com.brarevel.libgdx;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class Coat extends AbstractActor {

	public Coat(TextureAtlas atlas) {
		super(9, "coat", atlas);
	}
}
