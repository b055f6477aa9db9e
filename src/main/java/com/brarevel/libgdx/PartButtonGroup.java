/*
 * Stacks seven BaseButtons from a texture atlas in one column, bottom to top, and marks each with
 * the part name it stands for. Each button is placed 10 units above the top of the one before it,
 * so the order of the blocks sets the order on screen, with skirt at the bottom and bag at the
 * top. The mark strings match the part names that MenuButtonGroup's reset uses. The group is then
 * sized to fit the whole column.
 */
package com.brarevel.libgdx;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class PartButtonGroup extends Group {

	public PartButtonGroup(TextureAtlas atlas) {
		// A new Group has width 0, so maxWidth ends as the width of the widest button; the widths
		// read here are unscaled.
		float maxWidth = getWidth();
		BaseButton btn_skirt = new BaseButton(new Button.ButtonStyle(
				new TextureRegionDrawable(atlas.findRegion("btn_skirt")),
				null, null));
		btn_skirt.setPosition(0, 0);
		btn_skirt.setMark("skirt");
		btn_skirt.setScale(getScaleX(), getScaleY());
		addActor(btn_skirt);
		maxWidth = Math.max(maxWidth, btn_skirt.getWidth());

		BaseButton btn_pants = new BaseButton(new Button.ButtonStyle(
				new TextureRegionDrawable(atlas.findRegion("btn_pants")), null,
				null));
		btn_pants.setMark("pants");
		// getTop() is y plus height, so a 60-high skirt at y = 0 puts pants at y = 70.
		btn_pants.setPosition(0, btn_skirt.getTop() + 10);
		btn_pants.setScale(getScaleX(), getScaleY());
		addActor(btn_pants);
		maxWidth = Math.max(maxWidth, btn_pants.getWidth());

		BaseButton btn_coat = new BaseButton(new Button.ButtonStyle(
				new TextureRegionDrawable(atlas.findRegion("btn_coat")), null,
				null));
		btn_coat.setMark("coat");
		btn_coat.setPosition(0, btn_pants.getTop() + 10);
		btn_coat.setScale(getScaleX(), getScaleY());
		addActor(btn_coat);
		maxWidth = Math.max(maxWidth, btn_coat.getWidth());

		BaseButton btn_hair = new BaseButton(new Button.ButtonStyle(
				new TextureRegionDrawable(atlas.findRegion("btn_hair")), null,
				null));
		btn_hair.setMark("hair");
		btn_hair.setPosition(0, btn_coat.getTop() + 10);
		btn_hair.setScale(getScaleX(), getScaleY());
		addActor(btn_hair);
		maxWidth = Math.max(maxWidth, btn_hair.getWidth());

		BaseButton btn_glasses = new BaseButton(new Button.ButtonStyle(
				new TextureRegionDrawable(atlas.findRegion("btn_glasses")),
				null, null));
		btn_glasses.setMark("glasses");
		btn_glasses.setPosition(0, btn_hair.getTop() + 10);
		btn_glasses.setScale(getScaleX(), getScaleY());
		addActor(btn_glasses);
		maxWidth = Math.max(maxWidth, btn_glasses.getWidth());

		BaseButton btn_shoes = new BaseButton(new Button.ButtonStyle(
				new TextureRegionDrawable(atlas.findRegion("btn_shoes")), null,
				null));
		btn_shoes.setMark("shoes");
		btn_shoes.setPosition(2, btn_glasses.getTop() + 10);
		btn_shoes.setScale(getScaleX(), getScaleY());
		addActor(btn_shoes);
		maxWidth = Math.max(maxWidth, btn_shoes.getWidth());

		BaseButton btn_bag = new BaseButton(new Button.ButtonStyle(
				new TextureRegionDrawable(atlas.findRegion("btn_bag")), null,
				null));
		btn_bag.setMark("bag");
		btn_bag.setPosition(0, btn_shoes.getTop() + 10);
		btn_bag.setScale(getScaleX(), getScaleY());
		addActor(btn_bag);
		maxWidth = Math.max(maxWidth, btn_bag.getWidth());

		// The height is the top edge of the last and highest button, so the group's bounds cover
		// the full column.
		setSize(maxWidth, btn_bag.getTop());
	}
}
