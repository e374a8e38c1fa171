/*
 * Three buttons each flip one static setting. Every flip saves all three values and refreshes the
 * texts beside the buttons, which are attached after them as children 3 to 5.
 */
package com.cydezo.bombervszombies_free.scenes;

import android.app.Activity;

import com.cydezo.bombervszombies_free.Resources;
import com.cydezo.bombervszombies_free.SoundMaster;

import org.andengine.entity.text.Text;

/**
 * Settings popup: sound on/off, joystick size and side. Each change is saved under the names that
 * the start reads.
 */
public class SettingsScene extends BomberBaseScene {
	private Text mSoundText;
	private Text mSizeText;
	private Text mSideText;

	@Override
	protected void onCreateContent() {
		final Resources res = getBomberBaseActivity().getBomberResources();
		addButton(250, 160, res.settingsSound, () -> {
			if (SoundMaster.isSound()) {
				SoundMaster.disableSounds();
				// Every playing sound is stopped first, then the background one is paused, so no
				// sound is left running while the switch is off.
				res.soundMaster.stopSounds();
				res.soundMaster.pauseBackSoundFast();
			} else {
				// Sound is enabled before playLoopedSound is called, because that method does
				// nothing while sound is off.
				SoundMaster.enableSounds();
				res.soundMaster.playLoopedSound("background_menu.mp3");
			}
			save();
		});
		addButton(250, 260, res.settingsSize, () -> {
			// The default -1 counts as small, so the first tap gives 1 (big), then 0, then 1
			// again.
			GameScene.typeOfControl = GameScene.typeOfControl == 1 ? 0 : 1;
			save();
		});
		addButton(250, 360, res.settingsSide, () -> {
			GameScene.positionOfControl = !GameScene.positionOfControl;
			save();
		});
		mSoundText = addText(540, 180, "", 16);
		mSizeText = addText(540, 280, "", 16);
		mSideText = addText(540, 380, "", 16);
		showSettings();
	}

	private void showSettings() {
		mSoundText.setText(SoundMaster.isSound() ? "on" : "off");
		mSizeText.setText(GameScene.typeOfControl == 1 ? "big" : "small");
		mSideText.setText(GameScene.positionOfControl ? "left" : "right");
	}

	private void save() {
		// commit writes synchronously, so the stored values are already in place when the texts
		// are refreshed or the popup is closed.
		getBomberBaseActivity().getPreferences(Activity.MODE_PRIVATE).edit()
				.putBoolean("sound", SoundMaster.isSound())
				.putInt("typeOfControl", GameScene.typeOfControl)
				.putBoolean("positionOfControl", GameScene.positionOfControl)
				.commit();
		showSettings();
	}

	@Override
	public void onBackPressed() {
		getBomberBaseActivity().hidePopup();
	}
}
