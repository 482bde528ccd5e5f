package com.lanbevio.guardGame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import com.lanbevio.guard.LogoActivity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.util.DataSource;

/**
 * The host under Robolectric: an 800x480 landscape phone with touch, the back key and an
 * orientation sensor. It launches the app from the launcher intent, follows the activities it
 * starts and finishes, and draws one frame of the top activity per step.
 */
public class Device {

	public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
	public final Bitmap screen = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
	public final List<String> log = new ArrayList<>();

	/** The device of the test before, whose activities (and their view threads) end here. */
	private static Device last;

	public Device() {
		if (last != null)
			last.close();
		last = this;
		MainCanvas.g_MainCanvas = null;
		Context context = RuntimeEnvironment.getApplication();
		SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		if (sensors.getSensorList(Sensor.TYPE_ORIENTATION).isEmpty())
			shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> {
			// Every sound lasts a second. Robolectric's own end event restarts a looping player and
			// then has its handler schedule the next event once more, so each loop would double the
			// pending events; this one leaves one: a looping player starts over, another ends.
			ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(1000, 0);
			info.events.clear();
			info.scheduleEventAtOffset(1000, (player, shadow) -> {
				if (player.isLooping()) {
					shadow.setCurrentPosition(0);
					shadow.doStart();
					shadow.getHandler().removeMessages(ShadowMediaPlayer.MEDIA_EVENT);
				} else {
					shadow.doStop();
					shadow.invokeCompletionListener();
				}
			});
			return info;
		});
	}

	/** Starts the app as the launcher does. */
	public Device launch() {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		start(LogoActivity.class, intent);
		follow();
		return this;
	}

	public Activity top() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
	}

	private void start(Class<? extends Activity> type, Intent intent) {
		if (!stack.isEmpty())
			stack.get(stack.size() - 1).pause();
		ActivityController<? extends Activity> c = Robolectric.buildActivity(type, intent).setup();
		stack.add(c);
		say("started " + type.getSimpleName());
	}

	/** Starts what the top activity asked for and drops what finished, as Android would. */
	public void follow() {
		boolean changed = true;
		while (changed) {
			changed = false;
			shadowOf(Looper.getMainLooper()).idle();
			for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
				Intent next = shadowOf(c.get()).getNextStartedActivity();
				if (next != null) {
					try {
						@SuppressWarnings("unchecked")
						Class<? extends Activity> type = (Class<? extends Activity>) Class
								.forName(next.getComponent().getClassName());
						start(type, next);
					} catch (ClassNotFoundException e) {
						throw new IllegalStateException(e);
					}
					changed = true;
				}
			}
			for (int i = stack.size() - 1; i >= 0; i--) {
				ActivityController<? extends Activity> c = stack.get(i);
				if (c.get().isFinishing()) {
					boolean wasTop = i == stack.size() - 1;
					stack.remove(i);
					c.pause().stop().destroy();
					say("finished " + c.get().getClass().getSimpleName());
					if (wasTop && !stack.isEmpty())
						stack.get(stack.size() - 1).resume();
					changed = true;
				}
			}
		}
	}

	/**
	 * One frame: the clock moves on by a frame period (50 ms) while the main looper runs, then
	 * the top activity's content is drawn once. While a map loads, the frame also takes 50 ms of
	 * real time, since the loading screen waits on the wall clock.
	 */
	public Device frame() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		if (state() == 31 || state() == 70) {
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
		follow();
		Activity a = top();
		if (a != null) {
			View v = a.getWindow().getDecorView();
			if (v.getWidth() != 800 || v.getHeight() != 480) {
				v.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
						View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
				v.layout(0, 0, 800, 480);
			}
			v.draw(new Canvas(screen));
		}
		follow();
		return this;
	}

	public Device frames(int n) {
		for (int i = 0; i < n; i++)
			frame();
		return this;
	}

	private void touch(int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, x * 2, y * 2, 0);
		top().getWindow().getDecorView().dispatchTouchEvent(e);
		e.recycle();
	}

	/** Touches at x,y of the game's 400x240 logical screen. */
	public Device press(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		return this;
	}

	public Device move(int x, int y) {
		touch(MotionEvent.ACTION_MOVE, x, y);
		return this;
	}

	public Device release(int x, int y) {
		touch(MotionEvent.ACTION_UP, x, y);
		return this;
	}

	public Device tap(int x, int y) {
		press(x, y).frame();
		return release(x, y);
	}

	public Device back() {
		Activity a = top();
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		follow();
		return this;
	}

	/** The app goes to the background. */
	public Device pause() {
		stack.get(stack.size() - 1).pause().stop();
		return this;
	}

	public Device resume() {
		stack.get(stack.size() - 1).restart().start().resume();
		return this;
	}

	/** Presses a button of the dialog on screen. */
	public Device dialog(int which) {
		Dialog d = ShadowDialog.getLatestDialog();
		if (d instanceof AlertDialog && d.isShowing())
			((AlertDialog) d).getButton(which).performClick();
		follow();
		return this;
	}

	/** Every activity is closed, as when the app's process ends. */
	public void close() {
		while (!stack.isEmpty()) {
			ActivityController<? extends Activity> c = stack.remove(stack.size() - 1);
			c.pause().stop().destroy();
		}
	}

	/** The app is closed and launched again; its files and preferences stay. */
	public Device restart() {
		close();
		say("closed");
		MainCanvas.g_MainCanvas = null;
		return launch();
	}

	/** The hero of the running game. */
	public static Hero hero() {
		return MainCanvas.g_MainCanvas.g_hero;
	}

	/** The game's current state, -1 before the game view exists. */
	public int state() {
		return MainCanvas.g_MainCanvas == null ? -1 : MainCanvas.g_MainCanvas.g_gameState;
	}

	/** Plays frames until the state is reached, tapping every few frames to go on through text. */
	public Device until(int state, int maxFrames, boolean tapping) {
		for (int i = 0; i < maxFrames && state() != state; i++) {
			if (tapping && i % 8 == 7)
				tap(200, 200);
			frame();
		}
		if (state() != state)
			throw new AssertionError("state " + state() + " instead of " + state);
		return this;
	}

	/** From the launcher through title, menu, slot 0 and hero select to field play. */
	public Device newGame(int hero) {
		launch().until(10, 200, false).tap(200, 120).frames(30);
		tap(200, 194).until(17, 40, false).tap(60, 120).until(16, 20, false);
		tap(hero == 0 ? 160 : 240, 185).frames(5).tap(320, 195).frames(20);
		if (MainCanvas.g_MainCanvas.Selecthero_depth == 0) // back from buying the second hero
			tap(320, 195).frames(20);
		tap(150, 150).until(12, 20, false).frames(10).tap(370, 220);
		until(28, 400, false);
		// the opening event leads to the village 1904, whose own event plays on arrival
		int arrival = hero == 0 ? 1 : 3;
		for (int i = 0; i < 4000 && !(state() == 25 && szutil.g_maingame.g_game.mapNo == 1904
				&& MainCanvas.g_MainCanvas.g_hero.bEventEx[arrival]); i++) {
			if (state() == 28 && i % 8 == 7)
				tap(200, 200);
			frame();
		}
		return until(25, 1, false);
	}

	/** Moves the hero to a map as a link does, and plays until the map is up. */
	public Device travel(int map, int x, int y) {
		return load(map, x, y).until(25, 600, true);
	}

	/** Starts loading a map as a link does, and plays while it loads. */
	public Device load(int map, int x, int y) {
		maingame g = szutil.g_maingame;
		Hero h = MainCanvas.g_MainCanvas.g_hero;
		h.tx = x;
		h.ty = y;
		h.action = 3;
		h.frame = 0;
		g.g_ani.load = 16;
		g.g_temp.loadMap = (short) map;
		g.doSaveMobInfo(0);
		MainCanvas.g_MainCanvas.g_gameState = 31;
		g.g_ani.curLoading = 0;
		g.loadTipDialog();
		g.g_loadStartTime = szutil.CurrentTime();
		for (int i = 0; i < 600 && state() == 31; i++)
			frame();
		return this;
	}

	public void shot(String name) throws Exception {
		File dir = new File("target/play");
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	private void say(String line) {
		log.add(line);
		System.out.println(line);
	}
}
