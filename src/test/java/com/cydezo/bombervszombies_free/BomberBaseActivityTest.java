/*
 * Robolectric tests of the app as driven through BomberBaseActivity. They cover start-up and
 * preloading, menu and popup navigation, settings kept across starts, the purchase that removes
 * ads, sound across the lifecycle, level saving, the daily reminder, the rate prompt and the
 * e-mail lookup. Many steps find buttons by child index, so they depend on the order in which each
 * scene attaches its children. Where a test starts again, static settings are reset by hand, so
 * the later asserts can only pass through what was stored.
 */
package com.cydezo.bombervszombies_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import com.cydezo.bombervszombies_free.activities.Act2;
import com.cydezo.bombervszombies_free.activities.BomberBaseActivity;
import com.cydezo.bombervszombies_free.activities.OnAlarmReceiver;
import com.cydezo.bombervszombies_free.scenes.BomberBaseScene;
import com.cydezo.bombervszombies_free.scenes.GameScene;
import com.cydezo.bombervszombies_free.scenes.MainMenuScene;
import com.cydezo.bombervszombies_free.scenes.PreloaderScene;
import com.cydezo.bombervszombies_free.scenes.SettingsScene;
import com.itt.advt.IttAdsModuleParameters;

import net.robotmedia.billing.BillingRequest;

import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;
import org.andengine.opengl.view.RenderSurfaceView;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

public class BomberBaseActivityTest extends GameTestCase {
	@Test
	public void startOnSmallScreenShowsPreloaderThenMenuWithLoudMusic() {
		// Only create has run at this point, so the preloader is on the HUD and the menu has not
		// been shown yet.
		controller = Robolectric.buildActivity(BomberBaseActivity.class).create();
		final BomberBaseActivity game = controller.get();
		assertTrue(game.getCamera().getHUD() instanceof PreloaderScene);
		assertTrue(game.getEngine() instanceof LimitedFPSEngine);
		assertTrue(BomberBaseActivity.mLayout.getChildAt(0) instanceof RenderSurfaceView);
		// 320x470: taller than the game, so the ratio policy just under it
		assertEquals(1.6066667f, ((RatioResolutionPolicy) game.getEngine().getEngineOptions().getResolutionPolicy()).getRatio(), 1e-5);
		assertNotNull(game.getFontPool().getFont(FontPool.DROID_32_RED));

		controller.start().resume().visible();
		// One update lets the preloader load the sounds and hand over to the main menu.
		tick(100);
		assertTrue(game.isGoodLoad);
		assertTrue(game.getCamera().getHUD() instanceof MainMenuScene);
		// easy sounds: no fade
		assertTrue(menuMusic().isPlaying());
		assertTrue(menuMusic().isLooping());
		// The volume is full straight away, where a fade would have started at 0.
		assertEquals(1.0f, shadowOf(menuMusic()).getLeftVolume(), 0);
	}

	@Test
	@Config(qualifiers = "w1024dp-h600dp")
	public void startOnWideScreenFillsAndFadesMusicIn() {
		start();
		assertTrue(activity.getEngine().getEngineOptions().getResolutionPolicy() instanceof FillResolutionPolicy);
		// Without easy sounds the loop starts at 0, so it is still quiet just after start.
		final float early = shadowOf(menuMusic()).getLeftVolume();
		assertTrue(early < 0.5f);
		// 3000 ms is longer than the 2000 ms fade, so the volume has reached its cap of 1.
		tick(3000);
		assertEquals(1.0f, shadowOf(menuMusic()).getLeftVolume(), 0);
	}

	@Test
	public void menuPlayOpensGameAndBackReturnsThenBackFinishes() {
		start();
		// Child 0 of the menu is the Play button, the first one attached.
		tap(hud().getChildByIndex(0));
		assertTrue(hud() instanceof GameScene);
		// Back in the game builds a new menu; back in the menu finishes the activity.
		activity.onBackPressed();
		assertTrue(hud() instanceof MainMenuScene);
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void settingsPopupSavesWhatTheNextStartReads() {
		start();
		final Entity menu = hud();
		tap(menu.getChildByIndex(1));
		final Entity popup = hud();
		assertTrue(popup instanceof SettingsScene);
		// Child 0 is the sound button. Switching it off stops the menu loop at once.
		tap(popup.getChildByIndex(0));
		assertFalse(menuMusic().isPlaying());
		// Size goes from the default -1 to 1 (big), and side goes from left to right.
		tap(popup.getChildByIndex(1));
		tap(popup.getChildByIndex(2));
		assertEquals("off", ((Text) popup.getChildByIndex(3)).getText());
		assertEquals("big", ((Text) popup.getChildByIndex(4)).getText());
		assertEquals("right", ((Text) popup.getChildByIndex(5)).getText());
		// Sound goes back on, which restarts the loop, and then off once more, so the last saved
		// state is off.
		tap(popup.getChildByIndex(0));
		assertTrue(menuMusic().isPlaying());
		tap(popup.getChildByIndex(0));
		// Back hides the popup and returns the very same menu instance.
		activity.onBackPressed();
		assertSame(menu, hud());

		// The statics are put back to their defaults, so the asserts after the next start prove
		// the values came from preferences.
		SoundMaster.enableSounds();
		GameScene.typeOfControl = -1;
		GameScene.positionOfControl = true;
		start();
		assertFalse(SoundMaster.isSound());
		assertEquals(1, GameScene.typeOfControl);
		assertFalse(GameScene.positionOfControl);
		assertFalse(menuMusic().isPlaying());
	}

	@Test
	public void popupsStackAndBackGoesToTheTopOne() {
		start();
		final Entity menu = hud();
		final SettingsScene first = new SettingsScene();
		final SettingsScene second = new SettingsScene();
		activity.showPopup(first);
		activity.showPopup(second);
		assertSame(menu, first.mBack);
		assertSame(first, second.mBack);
		activity.onBackPressed();
		assertSame(first, hud());
		activity.showPopup(second);
		activity.clearPopupPool();
		assertSame(menu, hud());
		// The search key is reported as handled.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_SEARCH, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SEARCH)));
	}

	@Test
	public void removeAdsOnlyWhenThePurchaseIsPaid() {
		start();
		tap(MainMenuScene.btnRemove);
		// the store stand-in answers unpaid
		assertSame(hud(), MainMenuScene.btnRemove.getParent());
		assertTrue(Dynamics.isFree);

		// A RESULT_OK response detaches the button, clears the free and ads flags, and stores
		// removeAds as true.
		activity.mBillingObserver.onRequestPurchaseResponse(MainMenuScene.REMOVE_ADS_ITEM, BillingRequest.ResponseCode.RESULT_OK);
		assertNull(MainMenuScene.btnRemove.getParent());
		assertFalse(Dynamics.isFree);
		assertFalse(IttAdsModuleParameters.needToShowAds);
		assertEquals("true", PreferenceManager.getDefaultSharedPreferences(activity).getString("removeAds", null));

		// With isFree reset, only the stored preference can make the next menu drop its button.
		Dynamics.isFree = true;
		start();
		assertNull(MainMenuScene.btnRemove.getParent());
		assertFalse(Dynamics.isFree);
	}

	@Test
	public void soundFollowsPauseResumeAndFinish() {
		start();
		controller.pause();
		assertFalse(menuMusic().isPlaying());
		controller.resume();
		assertTrue(menuMusic().isPlaying());
		controller.pause();
		// Sound is switched off while the activity is paused, so resume must not restart the
		// music.
		SoundMaster.disableSounds();
		controller.resume();
		assertFalse(menuMusic().isPlaying());
		activity.finish();
		// Finishing stores the switch under the same sound key that the settings popup writes.
		assertFalse(settings().getBoolean("sound", true));
	}

	@Test
	public void savingStateInTheGameSavesTheLevel() {
		final GameScene game = play();
		game.getProtagonist().mBombPower = 4;
		game.getProtagonist().mHaveArmor = true;
		// Saving instance state during a game writes slot 0: the default level 1 and the changed
		// protagonist fields.
		controller.saveInstanceState(new Bundle());
		assertEquals(1, settings().getInt("level0", 0));
		assertEquals(4, settings().getInt("bombPower0", 0));
		assertTrue(settings().getBoolean("haveArmor0", false));
	}

	@Test
	public void dailyReminderPostsTheNotificationThatOpensTheGame() {
		start();
		final Context app = RuntimeEnvironment.getApplication();
		final ShadowAlarmManager.ScheduledAlarm alarm =
				shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
		assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
		final Intent fired = shadowOf(alarm.operation).getSavedIntent();
		assertEquals(OnAlarmReceiver.class.getName(), fired.getComponent().getClassName());

		// The receiver is run by hand with the scheduled intent, and it starts the Act2 service.
		new OnAlarmReceiver().onReceive(app, fired);
		final Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(Act2.class.getName(), service.getComponent().getClassName());
		Robolectric.buildService(Act2.class, service).create().startCommand(0, 1);
		final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(1, shadowOf(notifications).size());
		final Notification notification = shadowOf(notifications).getAllNotifications().get(0);
		assertEquals(BomberBaseActivity.class.getName(),
				shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void ratePromptAfterMenuVisitsSkipCountsAgainRateStopsIt() {
		start();
		// The visit counted during start stays below the threshold, so no dialog exists yet.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		revisitMenu();
		// The neutral button acts as skip: the count goes back to 0 and the prompt stays on.
		rateDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		tick(0);
		// reset clears the latest dialog, so the next null check only sees dialogs shown
		// afterwards.
		ShadowAlertDialog.reset();
		revisitMenu();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		revisitMenu();
		rateDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		tick(0);
		final Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals(Dynamics.RATE_IT_FREE_VERSOIN_URL, market.getDataString());
		ShadowAlertDialog.reset();
		// Threshold plus one further visits without a dialog show the prompt stays off after
		// rating.
		for (int i = 0; i <= Dynamics.RATE_IT_COUNTS_BEFORE_SHOW; i++) {
			revisitMenu();
		}
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	private void revisitMenu() {
		// Play then back builds a new menu, which counts one visit.
		tap(hud().getChildByIndex(0));
		activity.onBackPressed();
	}

	private static AlertDialog rateDialog() {
		final AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	@Test
	public void emailIsTheFirstGoogleAccount() {
		start();
		assertNull(UserEmailFetcher.getEmail(activity));
		// An account of another type is ignored, even though it was added first.
		shadowOf(AccountManager.get(activity)).addAccount(new Account("other@example.com", "com.example"));
		shadowOf(AccountManager.get(activity)).addAccount(new Account("player@example.com", "com.google"));
		assertEquals("player@example.com", UserEmailFetcher.getEmail(activity));
	}
}
