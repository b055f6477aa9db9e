/*
 * Button that, when clicked, finds the stage actor whose name equals its mark and advances that
 * actor to its next frame.
 */
package com.brarevel.libgdx;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class BaseButton extends Button {

	private String mark;

	public BaseButton(ButtonStyle style) {
		super(style);

		addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {

				AbstractActor actor = getStage().getRoot().findActor(mark);

				// If no actor has that name, the click has no effect.
				if (actor != null) {
					actor.toggle();
				}
			}
		});
	}

	public void setMark(String mark) {
		this.mark = mark;
	}
}
