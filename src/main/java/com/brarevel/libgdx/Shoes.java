/*
 * An AbstractActor built with 6 and "shoes", one of the names MenuButtonGroup's reset looks up.
 */
package com.brarevel.libgdx;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class Shoes extends AbstractActor {

	public Shoes(TextureAtlas atlas) {
		super(6, "shoes", atlas);
	}

}
