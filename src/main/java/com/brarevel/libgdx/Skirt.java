/*
 * An AbstractActor built with 3 and "skirt", one of the names MenuButtonGroup's reset looks up.
 */
package com.brarevel.libgdx;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class Skirt extends AbstractActor {

	public Skirt(TextureAtlas atlas) {
		super(3, "skirt", atlas);
	}

}
