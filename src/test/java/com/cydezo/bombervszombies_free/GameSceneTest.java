/*
 * Robolectric tests of the game screen and its helpers. They cover joystick size and side from
 * stored settings, the bonus row refreshed by the scene's update handler, centred tip texts that
 * fade and detach, and the font pool. Children are found by index, which relies on GameScene
 * attaching the joystick first and the bonus row second.
 */
package com.cydezo.bombervszombies_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import com.cydezo.bombervszombies_free.scenes.GameScene;

import org.andengine.engine.camera.hud.controls.AnalogOnScreenControl;
import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;

public class GameSceneTest extends GameTestCase {
	@Test
	public void gameShowsSmallJoystickAtTheLeftAndRefreshesTheBonusRow() {
		final GameScene game = play();
		// Default settings give the small base, placed at the margin of 20 from the left.
		final AnalogOnScreenControl joystick = (AnalogOnScreenControl) game.getChildByIndex(0);
		assertSame(activity.getBomberResources().joystickBaseS, joystick.getControlBase().getTextureRegion());
		assertEquals(0, joystick.getControlBase().getAlpha(), 0);
		assertEquals(20, joystick.getX(), 0);

		// Only the field changes; the next update makes the row show the new count.
		game.getProtagonist().mBombsCount = 3;
		tick(20);
		final Entity row = game.getChildByIndex(1);
		assertEquals("3", ((Text) row.getChildByIndex(1).getChildByIndex(0)).getText());
	}

	@Test
	public void bigJoystickAtTheRight() {
		// The settings are stored before play, so the game built there reads the big size and the
		// right side.
		settings().edit().putInt("typeOfControl", 1).putBoolean("positionOfControl", false).commit();
		final AnalogOnScreenControl joystick = (AnalogOnScreenControl) play().getChildByIndex(0);
		assertSame(activity.getBomberResources().joystickBaseB, joystick.getControlBase().getTextureRegion());
		// The expected x is camera width minus margin minus the big base's width.
		assertEquals(1024 - 20 - 200, joystick.getX(), 0);
	}

	@Test
	public void tipTextShowsOnceCentredThenFades() {
		final GameScene game = play();
		final TipsShower tips = new TipsShower(game);
		tips.showTips(TipsShower.SPEED);
		// The second call for the same tip adds nothing, so only one Text joins the joystick and
		// the row.
		tips.showTips(TipsShower.SPEED);
		assertEquals(3, game.getChildCount());
		final Text text = (Text) game.getChildByIndex(2);
		assertEquals("When you take this bonus you can move like a thunder!", text.getText());
		// 512 and 300 are the middle of the 1024 by 600 camera that the other asserts use.
		assertEquals(512, text.getX() + text.getWidth() / 2, 0.01);
		assertEquals(300, text.getY() + text.getHeight() / 2, 0.01);
		tick(1500);
		assertTrue(text.getAlpha() < 1);
		// After 3.5 s in total, the three-second fade is over and the text has detached itself.
		tick(2000);
		assertEquals(2, game.getChildCount());
	}

	@Test
	public void bonusRowHidesMissingIconsCentresAndPopsOncePerPickup() {
		final GameScene game = play();
		final Entity row = game.getChildByIndex(1);
		final Sprite armor = (Sprite) row.getChildByIndex(2);
		assertFalse(armor.isVisible());
		assertFalse(row.getChildByIndex(3).isVisible());
		// The expected x centres two icons of 64 times 0.7 on the 1024 width, with the hidden ones
		// left out.
		assertEquals((1024 - 2 * 64 * 0.7f) / 2, row.getX(), 0.01);
		assertEquals(600 - 128, row.getY(), 0);

		game.getProtagonist().mHaveArmor = true;
		tick(150);
		assertTrue(armor.isVisible());
		assertEquals((1024 - 3 * 64 * 0.7f) / 2, row.getX(), 0.01);
		// A pick-up first pops the icon above 0.9; it then settles at 0.7 and stays there.
		assertTrue(armor.getScaleX() > 0.9f);
		tick(400);
		assertEquals(0.7f, armor.getScaleX(), 0);
		tick(150);
		assertEquals(0.7f, armor.getScaleX(), 0);

		// Losing the bonus hides the icon, and taking it again pops it a second time.
		game.getProtagonist().mHaveArmor = false;
		tick(20);
		assertFalse(armor.isVisible());
		game.getProtagonist().mHaveArmor = true;
		tick(150);
		assertTrue(armor.getScaleX() > 0.9f);
	}

	@Test
	public void fontPoolHoldsTheThreeNamedFontsUntilCleared() {
		final FontPool fonts = start().getFontPool();
		assertEquals(Color.WHITE, fonts.getFont(FontPool.BRADBUNR_32_WHITE).getColor());
		assertEquals(Color.RED, fonts.getFont(FontPool.DROID_32_RED).getColor());
		assertEquals(Color.BLACK, fonts.getFont(FontPool.BRADBUNR_32_BLACK).getColor());
		// An unknown name gives null rather than a default font.
		assertNull(fonts.getFont("COMIC_32_PINK"));
		// clear empties the pool, so even the named fonts are gone afterwards.
		fonts.clear();
		assertNull(fonts.getFont(FontPool.BRADBUNR_32_WHITE));
	}
}
