package com.brarevel.libgdx;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

/**
 * Menu: a background wider than the screen that horizontal drags pan, and a start button.
 */
public class MenuScreen extends BaseScreen {

	public MenuScreen(final MyGame game) {
		super(game);

		AssetManager manager = game.getAssetManager();
		manager.load("main.pack", TextureAtlas.class);
		manager.finishLoading();
		TextureAtlas atlas = manager.get("main.pack", TextureAtlas.class);

		// Same 480-pixel-tall layout as GameScreen.
		float scale = Gdx.graphics.getHeight() / 480f;

		stage = new Stage(new ExtendViewport(Gdx.graphics.getWidth(),
				Gdx.graphics.getHeight()));

		Image bg = new Image(atlas.findRegion("menu_bg"));
		bg.setName("menu_bg");
		bg.setScale(scale);
		stage.addActor(bg);

		// The camera may pan over the whole background.
		worldRect.set(0, 0, bg.getWidth() * scale, bg.getHeight() * scale);

		Button start = new Button(new Button.ButtonStyle(new TextureRegionDrawable(
				atlas.findRegion("btn_start")), new TextureRegionDrawable(
				atlas.findRegion("btn_start_pressed")), null));
		start.setName("btn_start");
		start.setScale(scale);
		// Centred in the first view of the menu.
		start.setPosition((stage.getWidth() - start.getWidth() * scale) / 2,
				(stage.getHeight() - start.getHeight() * scale) / 2);
		start.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// A new GameScreen each time, since Back disposes the old one's stage.
				game.setScreen(new GameScreen(game));
			}
		});
		stage.addActor(start);
	}

	@Override
	public void show() {
		// The stage first, so the start button takes its touches before they pan the camera.
		Gdx.input.setInputProcessor(new InputMultiplexer(stage, inputProcessor));
		// Back is not caught here, so it reaches GameApp and exits.
		Gdx.input.setCatchBackKey(false);
	}

	@Override
	public void render(float delta) {
		super.render(delta);
		stage.act(delta);
		stage.draw();
	}
}
