/*
 * Base for Robolectric game tests. Before each test it points the media player shadow at fixed
 * media info, records every player the game creates, and puts the program's statics back to their
 * values at launch. Subclasses then call start() or play() and drive the game by idling the main
 * looper and dispatching touches through the render surface. Frames, the preloader and scene
 * changes happen only while tick idles that looper, so every tap ends with a short tick. menuMusic
 * relies on the players being collected in creation order.
 */
package com.cydezo.bombervszombies_free;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.cydezo.bombervszombies_free.activities.BomberBaseActivity;
import com.cydezo.bombervszombies_free.scenes.GameScene;

import java.time.Duration;
import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Starts the game as the host does, lets the engine tick and taps what the HUD shows. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestCase {
	/**
	 * Filled by the create listener set in resetGame, in creation order. JUnit makes a new
	 * instance per test, so this list holds only players made during the current test.
	 */
	protected final ArrayList<MediaPlayer> players = new ArrayList<MediaPlayer>();
	protected ActivityController<BomberBaseActivity> controller;
	protected BomberBaseActivity activity;

	@Before
	public void resetGame() throws Exception {
		// Every data source gets a 60-second duration and no preparation delay, so the game's
		// music can be prepared.
		ShadowMediaPlayer.setMediaInfoProvider(pDataSource -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		ShadowMediaPlayer.setCreateListener((pPlayer, pShadow) -> players.add(pPlayer));
		// a new process: the statics as the program starts them
		Dynamics.isFree = true;
		SoundMaster.enableSounds();
		final java.lang.reflect.Field easySounds = SoundMaster.class.getDeclaredField("easySounds");
		easySounds.setAccessible(true);
		// easySounds is a private static, so it is set through reflection with a null target. If
		// it is renamed, getDeclaredField throws and every test fails in setup.
		easySounds.setBoolean(null, false);
		GameScene.typeOfControl = -1;
		GameScene.positionOfControl = true;
	}

	/** Launches the game and lets the preloader finish. */
	protected BomberBaseActivity start() {
		// setup() takes the activity through create, start and resume, which builds the engine
		// whose frames tick then runs.
		controller = Robolectric.buildActivity(BomberBaseActivity.class).setup();
		activity = controller.get();
		tick(100);
		return activity;
	}

	/** Launches the game and taps Play. */
	protected GameScene play() {
		start();
		// Play is taken to be the HUD's first child once the preloader is done. The cast below
		// throws ClassCastException if the tap did not put a GameScene on the HUD.
		tap(hud().getChildByIndex(0));
		return (GameScene) hud();
	}

	protected static void tick(long pMilliseconds) {
		// Idling also moves SystemClock forward, so the engine measures the idled time between its
		// frames.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pMilliseconds));
	}

	protected static SharedPreferences settings() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("activities.BomberBaseActivity", Context.MODE_PRIVATE);
	}

	protected MediaPlayer menuMusic() {
		// The last player created; throws IndexOutOfBoundsException when none has been made yet.
		return players.get(players.size() - 1);
	}

	/** Touches the render surface at the middle of pEntity, then lets the engine tick. */
	protected void tap(Entity pEntity) {
		final View surface = BomberBaseActivity.mLayout.getChildAt(0);
		final float[] center = pEntity.getSceneCenterCoordinates();
		// Camera coordinates scaled to surface pixels. For example, a centre x of 100 on a camera
		// 800 wide and a surface 400 wide gives 50.
		final float x = center[0] * surface.getWidth() / BomberBaseActivity.CAMERA_WIDTH;
		final float y = center[1] * surface.getHeight() / BomberBaseActivity.CAMERA_HEIGHT;
		final long now = SystemClock.uptimeMillis();
		// A down and an up at the same point and time make one complete press. The tick after lets
		// the engine act on them.
		surface.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		surface.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
		tick(20);
	}

	protected Entity hud() {
		return activity.getCamera().getHUD();
	}
}
