package device;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;

/**
 * Stand-in for the phone's GPU and GL thread, which the JVM does not have: a GL that draws
 * nothing, the surface created and changed to a size, one frame per frame() and touches and
 * keys that reach the game as on a phone. The host (Robolectric) calls it.
 */
public class Device {

	private final AndroidApplication app;
	private final AndroidGraphics graphics;
	private final GL10 gl;

	public Device(AndroidApplication app, int width, int height) {
		this.app = app;
		graphics = (AndroidGraphics) app.getGraphics();
		gl = (GL10) Proxy.newProxyInstance(Device.class.getClassLoader(),
				new Class<?>[] { GL20.class, GL10.class }, (proxy, method, args) -> {
					String name = method.getName();
					if (name.equals("glGetString")) {
						return "OpenGL ES 2.0";
					} else if (name.equals("glCreateShader") || name.equals("glCreateProgram")) {
						return 1;
					} else if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
						// compiled, linked, one attribute and one uniform
						((IntBuffer) args[2]).put(0, 1);
						return null;
					}
					Class<?> type = method.getReturnType();
					if (type == String.class) {
						return "";
					}
					return type.isPrimitive() && type != void.class
							? Array.get(Array.newInstance(type, 1), 0) : null;
				});
		graphics.setGL20((GL20) gl);
		graphics.onSurfaceCreated(gl, null);
		graphics.onSurfaceChanged(gl, width, height);
	}

	public void frame() {
		graphics.onDrawFrame(gl);
	}

	/**
	 * Runs step (the activity's pause, or its end) while a thread of its own draws frames, as the
	 * GL thread does: libGDX waits for a frame there.
	 */
	public void withFrames(Runnable step) throws InterruptedException {
		Thread thread = new Thread(() -> {
			while (!Thread.currentThread().isInterrupted()) {
				frame();
				SystemClock.sleep(5);
			}
		});
		thread.start();
		try {
			step.run();
		} finally {
			thread.interrupt();
			thread.join();
		}
	}

	/**
	 * One MotionEvent to the game view at screen pixel x, y, then a frame.
	 */
	public void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		graphics.getView().dispatchTouchEvent(event);
		event.recycle();
		frame();
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/**
	 * Drags from x1, y1 to x2, y2 in ten moves.
	 */
	public void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i <= 10; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
	}

	/**
	 * A key press through the activity, as the window hands it on: the game view takes it
	 * first, then the activity. A frame after each of down and up.
	 */
	public void key(int keyCode) {
		app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		frame();
		app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		frame();
	}
}
