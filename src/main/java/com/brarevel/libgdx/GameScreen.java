/*
 * Builds a layered figure scene on a stage. The atlas loads in the constructor, and each render
 * adds any missing named actor, so every piece is created once, on the first frame. Clothing
 * layers copy the person's position and scale, and the ones added later are drawn on top. Input
 * reaches the stage first and then a processor that returns to the menu on Back; hide and pause
 * stop acting and drawing until resume.
 */
package com.brarevel.libgdx;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

public class GameScreen extends BaseScreen {

	private AssetManager manager;

	private boolean gameIsRunning = true;

	private float personX;
	private float personY;
	/**
	 * Screen height divided by 480; a screen 720 pixels tall gives 1.5, which is applied to the
	 * person, the clothing layers and the part buttons.
	 */
	private float scale;

	private InputProcessor processor = new InputAdapter() {

		// 上次获得触摸的ID
		@SuppressWarnings("unused")
		private int lastPointer;

		@Override
		public boolean touchDown(int x, int y, int pointer, int button) {
			lastPointer = pointer;
			return false;
		}

		@Override
		public boolean touchUp(int x, int y, int pointer, int button) {
			return false;
		}

		@Override
		public boolean keyUp(int keycode) {

			boolean ret = false;

			if (keycode == Input.Keys.BACK) {

				// The stage is released before the menu screen takes over.
				dispose();

				game.setMenuScreen();

				ret = true;
			}

			return ret;
		}
	};

	public GameScreen(MyGame game) {
		super(game);

		manager = game.getAssetManager();

		manager.load("main.pack", TextureAtlas.class);
		// Blocks until the atlas has loaded, so manager.update() is already true on the first
		// render.
		manager.finishLoading();

		scale = Gdx.graphics.getHeight() / 480f;

		float width = Gdx.graphics.getWidth();

		float height = Gdx.graphics.getHeight();

		// The viewport's world size equals the screen size in pixels, so one stage unit is one
		// pixel.
		stage = new Stage(new ExtendViewport(width, height));
	}

	public void show() {

		InputMultiplexer inputMulti = new InputMultiplexer();
		inputMulti.addProcessor(stage);
		inputMulti.addProcessor(processor);
		Gdx.input.setInputProcessor(inputMulti);
		// Makes libGDX keep Back for the input processors instead of passing it to the system.
		Gdx.input.setCatchBackKey(true);
	}

	@Override
	public void render(float delta) {

		super.render(delta);

		if (gameIsRunning) {

			stage.act(delta);

			if (manager.update()) {

				TextureAtlas atlas = manager.get("main.pack");

				makeAndAddActorIfNeed(atlas);
			}

			stage.draw();
		}
	}

	private void makeAndAddActorIfNeed(TextureAtlas atlas) {

		// Add BG
		if (stage.getRoot().findActor("bg") == null) {
			GameBG bg = new GameBG(atlas);
			bg.setName("bg");
			bg.setBounds(0, 0, stage.getWidth(), stage.getHeight());

			stage.addActor(bg);
		}

		if (stage.getRoot().findActor("person") == null) {

			Person p = new Person(atlas);
			p.setName("person");
			p.setScale(scale);
			// Centred vertically by scaled height: with stage height 720, person height 400 and
			// scale 1.5, y is (720 - 600) / 2 = 60.
			p.setPosition(135,
					(stage.getHeight() - p.getHeight() * p.getScaleY()) / 2);

			// Kept in fields so that layers added on a later frame still line up with the person.
			personX = p.getX();
			personY = p.getY();

			stage.addActor(p);
		}

		if (stage.getRoot().findActor("skirt") == null) {

			Skirt s = new Skirt(atlas);
			// These names are what a BaseButton's mark is matched against, so a button marked
			// "skirt" toggles this layer.
			s.setName("skirt");
			s.setScale(scale);
			s.setPosition(personX, personY);

			stage.addActor(s);
		}
		//Pants
		if (stage.getRoot().findActor("pants") == null){
			
			Pants p = new Pants(atlas);
			p.setName("pants");
			p.setScale(scale);
			p.setPosition(personX, personY);
			
			stage.addActor(p);
		}
		
		//Coat
		if (stage.getRoot().findActor("coat") == null){
			
			Coat c = new Coat(atlas);
			c.setName("coat");
			c.setScale(scale);
			c.setPosition(personX, personY);
			
			stage.addActor(c);
		}
		
		//Hair
		if (stage.getRoot().findActor("hair") == null){
			
			Hair h = new Hair(atlas);
			h.setName("hair");
			h.setScale(scale);
			h.setPosition(personX, personY);
			
			stage.addActor(h);
		}
		
		//Glasses
		if (stage.getRoot().findActor("glasses") == null){
			
			Glasses g = new Glasses(atlas);
			g.setName("glasses");
			g.setScale(scale);
			g.setPosition(personX, personY);
			
			stage.addActor(g);
		}
		
		//Bag
		if (stage.getRoot().findActor("bag") == null){
			
			Bag b = new Bag(atlas);
			b.setName("bag");
			b.setScale(scale);
			b.setPosition(personX, personY);
			
			stage.addActor(b);
		}
		
		//Shoes
		if (stage.getRoot().findActor("shoes") == null){
			
			Shoes s = new Shoes(atlas);
			s.setName("shoes");
			s.setScale(scale);
			s.setPosition(personX, personY);
			
			stage.addActor(s);
		}
		
		// add part buttons group
		if (stage.getRoot().findActor("part_btn_group") == null) {

			PartButtonGroup group = new PartButtonGroup(atlas);
			group.setName("part_btn_group");

			group.setScale(scale);
			group.setPosition(
					30,
					(stage.getHeight() - group.getHeight() * group.getScaleY()) / 2);

			stage.addActor(group);
		}

		// add menu buttons group
		if (stage.getRoot().findActor("menu_btn_group") == null) {

			MenuButtonGroup group = new MenuButtonGroup(game, atlas);
			group.setName("menu_btn_group");

			// Uses a fixed scale instead of the screen scale, and the group sits 30 units from the
			// right and bottom edges; for example, stage width 1280 and group width 200 give x =
			// 1280 - 232 - 30 = 1018.
			group.setScale(1.16f);
			group.setPosition(stage.getWidth() - group.getWidth()
					* group.getScaleX() - 30, 30);

			stage.addActor(group);
		}
	}

	@Override
	public void hide() {
		gameIsRunning = false;
	}

	@Override
	public void pause() {
		gameIsRunning = false;
	}

	@Override
	public void resume() {
		gameIsRunning = true;
	}

	@Override
	public void dispose() {
		if (stage != null) {
			stage.dispose();
		}
	}
}
