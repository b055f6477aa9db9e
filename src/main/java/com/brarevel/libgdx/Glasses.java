/*
 * Toggleable layer with frames glasses1 and glasses2, starting hidden.
 */
package com.brarevel.libgdx;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class Glasses extends AbstractActor {

	public Glasses(TextureAtlas atlas) {
		super(2, "glasses", atlas);
	}
}
