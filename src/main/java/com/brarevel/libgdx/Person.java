/*
 * Shows the atlas region "person" as a scene2d Image sized to that region.
 */
package com.brarevel.libgdx;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class Person extends Image {

	public Person(TextureAtlas atlas) {
		super(atlas.findRegion("person"));
	}
}
