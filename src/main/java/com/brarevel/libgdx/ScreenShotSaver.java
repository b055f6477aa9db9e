package com.brarevel.libgdx;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.utils.ScreenUtils;

/**
 * 截屏
 */
public class ScreenShotSaver {

	/**
	 * Reads the w x h area at x, y of the frame buffer and writes it to file as a PNG.
	 */
	public static void saveScreenshot(FileHandle file, int x, int y, int w, int h) {
		Pixmap pixmap = ScreenUtils.getFrameBufferPixmap(x, y, w, h);
		PixmapIO.writePNG(file, pixmap);
		pixmap.dispose();
	}
}
