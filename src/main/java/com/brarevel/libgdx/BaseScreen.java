/*
 * Base screen that clears the frame on every render and pans the stage camera, clamped so the view
 * stays inside worldRect. Its input processor, once registered, turns each drag step of more than
 * 10 pixels into a move vector that cameraMove clamps. Subclasses must set stage before any drag
 * reaches cameraMove.
 */
package com.brarevel.libgdx;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * 基本的屏幕,设置了基本的移动属性,点击属性
 * 
 * 
 */
public class BaseScreen implements Screen {

	protected MyGame game;

	protected Stage stage;

	/**
	 * Only its width and height are read; the world is taken to start at the origin.
	 */
	protected Rectangle worldRect = new Rectangle();

	protected Vector3 moveVector = new Vector3(0, 0, 0);

	public BaseScreen(MyGame game) {
		this.game = game;
	}

	@Override
	public void render(float delta) {

		Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {

	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {

	}

	protected void cameraMove(Vector3 v3) {
		stage.getCamera().position.add(limitBounds(v3));
	}

	/**
	 * 限定camera移动的范围
	 * 
	 * @param move
	 * @return 限定过的move
	 */
	private Vector3 limitBounds(Vector3 move) {
		// Clamps the camera centre so the stage edges stay inside the world. Example: stage 800 by
		// 480, camera at (400, 240), world 1000 by 480, step (50, 50); the top edge would reach
		// 530, so y is pulled back to 240 and the step becomes (50, 0, 0). The low-edge checks run
		// last, so a world smaller than the stage pins the view to its left and bottom.
		Vector3 centre = stage.getCamera().position.cpy();

		centre.add(move);

		Vector3 topRight = new Vector3(stage.getWidth() / 2,
				stage.getHeight() / 2, 0).add(centre);

		if (topRight.x > worldRect.getWidth()) {
			centre.x = worldRect.getWidth() - stage.getWidth() / 2;
		}

		if (topRight.y > worldRect.getHeight()) {
			centre.y = worldRect.getHeight() - stage.getHeight() / 2;
		}

		Vector3 bottomLeft = new Vector3(-stage.getWidth() / 2,
				-stage.getHeight() / 2, 0).add(centre);

		if (bottomLeft.x < 0) {
			centre.x = stage.getWidth() / 2;
		}

		if (bottomLeft.y < 0) {
			centre.y = stage.getHeight() / 2;
		}

		Vector3 clampedMove = centre.add(-stage.getCamera().position.x,
				-stage.getCamera().position.y,
				-stage.getCamera().position.z);

		move.set(clampedMove);

		return clampedMove;
	}

	/**
	 * Both axes get the same amount. Directions 1 and 4 step positive, 2 and 3 step negative, and
	 * any other value leaves the previous vector.
	 */
	protected void changeDirection(int direction, float delta) {
		switch (direction) {
		case 1:
			moveVector.set(delta, delta, 0);
			break;
		case 2:
			moveVector.set(-delta, -delta, 0);
			break;
		case 3:
			moveVector.set(-delta, -delta, 0);
			break;
		case 4:
			moveVector.set(delta, delta, 0);
			break;
		}
	}

	protected InputProcessor inputProcessor = new InputAdapter() {

		private int lastPointer;
		private boolean touchDragged;

		private float lastX;
		private float lastY;

		@Override
		public boolean touchDown(int x, int y, int pointer, int button) {

			lastPointer = pointer;

			lastX = Gdx.input.getX(pointer);
			lastY = Gdx.input.getY(pointer);

			touchDragged = false;

			return false;
		}

		@Override
		public boolean touchDragged(int x, int y, int pointer) {

			// Only the pointer of the latest touch-down pans. The last position updates on every
			// drag event, so only a single event that moves more than 10 pixels pans; a rightward
			// drag uses direction 3, moving the camera toward lower x.
			if (pointer == lastPointer) {

				int nowx = Gdx.input.getX(pointer);
				int nowy = Gdx.input.getY(pointer);

				float xDistance = nowx - lastX;
				lastX = nowx;
				lastY = nowy;
				if (xDistance > 10) {

					changeDirection(3, Math.abs(xDistance));

					cameraMove(moveVector);
				} else if (xDistance < -10) {

					changeDirection(4, Math.abs(xDistance));

					cameraMove(moveVector);
				}
			}

			return false;
		}

		@Override
		public boolean touchUp(int x, int y, int pointer, int button) {
			return false;
		}
	};
}
