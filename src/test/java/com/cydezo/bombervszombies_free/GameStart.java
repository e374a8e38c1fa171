/*
 * Builds the game activity under Robolectric, lets one second of main-looper time pass, then walks
 * the HUD's entity tree depth first. Each text is printed with its string and position, each
 * sprite as a button with its texture region, and anything else by its class name, one level
 * deeper per two extra spaces.
 */
package com.cydezo.bombervszombies_free;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cydezo.bombervszombies_free.activities.BomberBaseActivity;

import java.time.Duration;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start example, the host's part only: it launches the game under Robolectric, gives the media
 * player its media info, lets the engine tick and prints what the camera's HUD shows. Run it with
 * the README's start command; the default test run skips it.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
	@Test
	public void start() {
		// Every data source gets a 60-second duration and no preparation delay, so the music the
		// game opens can be prepared rather than failing as an unknown source.
		ShadowMediaPlayer.setMediaInfoProvider(pDataSource -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		final BomberBaseActivity activity = Robolectric.buildActivity(BomberBaseActivity.class).setup().get();
		// The engine's frames are posted to the main looper, so nothing moves until it is idled;
		// this second covers the preloader.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		final Entity hud = activity.getCamera().getHUD();
		System.out.println("Scene: " + hud.getClass().getSimpleName());
		print(hud, "  ");
	}

	private static void print(Entity pEntity, String pIndent) {
		for (int i = 0; i < pEntity.getChildCount(); i++) {
			final Entity child = pEntity.getChildByIndex(i);
			if (child instanceof Text) {
				System.out.println(pIndent + "Text \"" + ((Text) child).getText() + "\" at " + child.getX() + "," + child.getY());
			} else if (child instanceof Sprite) {
				System.out.println(pIndent + "Button " + ((Sprite) child).getTextureRegion() + " at " + child.getX() + "," + child.getY());
			} else {
				System.out.println(pIndent + child.getClass().getSimpleName());
			}
			// Recursion makes the printout depth first: a child's own children follow it before
			// its next sibling.
			print(child, pIndent + "  ");
		}
	}
}
