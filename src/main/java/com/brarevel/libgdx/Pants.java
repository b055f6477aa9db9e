/*
 * An AbstractActor built with 7 and "pants", one of the names MenuButtonGroup's reset looks up.
 */
package com.brarevel.libgdx;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class Pants extends AbstractActor {

	public Pants(TextureAtlas atlas) {
		super(7, "pants", atlas);
	}

}
