/*
 * Main menu. onCreateContent attaches the Play, Settings and Remove-ads buttons as children 0 to
 * 2, then detaches the last one when the game is not free. Each time the menu is added, it starts
 * the menu loop and counts a visit. From the threshold on, a rate dialog appears; its answer
 * either restarts the count or stops the prompt.
 */
package com.cydezo.bombervszombies_free.scenes;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.cydezo.bombervszombies_free.Dynamics;
import com.cydezo.bombervszombies_free.RateDialog;
import com.cydezo.bombervszombies_free.Resources;
import com.cydezo.bombervszombies_free.SoundMaster;
import com.cydezo.bombervszombies_free.activities.BomberBaseActivity;

import net.robotmedia.billing.BillingController;

import org.andengine.entity.sprite.Sprite;

/**
 * Play, Settings and, while the game is free, Remove ads. Each visit plays the menu music and
 * counts towards the rate prompt.
 */
public class MainMenuScene extends BomberBaseScene {
	public static final String REMOVE_ADS_ITEM = "remove_ads";

	/**
	 * This field is static, so it refers to the button of the latest menu built. The purchase
	 * handling detaches the button through it.
	 */
	public static Sprite btnRemove = null;

	@Override
	protected void onCreateContent() {
		final BomberBaseActivity activity = getBomberBaseActivity();
		final Resources res = activity.getBomberResources();
		// The stored string must be exactly true. A missing key gives the empty default and leaves
		// isFree unchanged.
		if ("true".equals(PreferenceManager.getDefaultSharedPreferences(activity).getString("removeAds", ""))) {
			Dynamics.isFree = false;
		}
		addButton(382, 160, res.menuPlay, () -> activity.setBomberBaseScene(new GameScene()));
		addButton(382, 260, res.menuSettings, () -> activity.showPopup(new SettingsScene()));
		btnRemove = addButton(382, 360, res.menuRemoveAds, () -> BillingController.requestPurchase(activity, REMOVE_ADS_ITEM));
		if (!Dynamics.isFree) {
			// The button is always created before it may be detached, so btnRemove is never null
			// once content has been built.
			btnRemove.detachSelf();
		}
	}

	@Override
	public void onAddedToActivity() {
		// Content is built first, so a fresh menu has its buttons before the music starts and the
		// visit is counted.
		super.onAddedToActivity();
		if (SoundMaster.isSound()) {
			getBomberBaseActivity().getBomberResources().soundMaster.playLoopedSound("background_menu.mp3");
		}
		countVisitForRate();
	}

	private void countVisitForRate() {
		final Activity activity = getBomberBaseActivity();
		final SharedPreferences settings = activity.getPreferences(Activity.MODE_PRIVATE);
		// Once rateShow is false, visits are no longer counted at all.
		if (!settings.getBoolean("rateShow", true)) {
			return;
		}
		final int visits = settings.getInt("rateVisits", 0) + 1;
		settings.edit().putInt("rateVisits", visits).commit();
		// Until the dialog is answered, it reappears on every visit from the threshold on, because
		// only an answer resets the count.
		if (visits >= Dynamics.RATE_IT_COUNTS_BEFORE_SHOW) {
			new RateDialog(activity, (pRated, pSkipped, pNeverShowAgain) -> {
				if (pRated) {
					activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Dynamics.RATE_IT_FREE_VERSOIN_URL)));
				}
				// Skip starts the count again; Rate and Never show again stop the prompt
				settings.edit().putInt("rateVisits", 0).putBoolean("rateShow", pSkipped).commit();
			}).show();
		}
	}

	@Override
	public void onBackPressed() {
		getBomberBaseActivity().finish();
	}
}
