/*
 * Builds every image region the scenes use while the object is being constructed. Each image goes
 * into its own 512 by 512 bilinear atlas at the atlas origin. Scenes read the public fields
 * directly. Sound is split off: soundMaster stays null until loadSounds has run, so nothing may
 * play a sound before the preloader has called it.
 */
package com.cydezo.bombervszombies_free;

import com.cydezo.bombervszombies_free.activities.BomberBaseActivity;

import java.io.IOException;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Texture regions loaded from assets/gfx/ when the game starts; the sounds come later, from the
 * preloader, through loadSounds().
 */
public class Resources {
	public ITextureRegion joystickBaseB;
	public ITextureRegion joystickBaseS;
	public ITextureRegion joystickKnobB;
	public ITextureRegion joystickKnobS;

	public ITextureRegion gameBonusAddBombPower;
	public ITextureRegion gameBonusAddBomb;
	public ITextureRegion gameBonusAddArmor;
	public ITextureRegion gameBonusAddBombHittable;
	public ITextureRegion gameBonusAddBombControl;

	public ITextureRegion menuPlay;
	public ITextureRegion menuSettings;
	public ITextureRegion menuRemoveAds;
	public ITextureRegion settingsSound;
	public ITextureRegion settingsSize;
	public ITextureRegion settingsSide;

	public SoundMaster soundMaster = null;

	private final TextureManager mTextureManager;
	private final BomberBaseActivity mActivity;

	public Resources(TextureManager pTextureManager, BomberBaseActivity pActivity, VertexBufferObjectManager pVertexBufferObjectManager) {
		this.mTextureManager = pTextureManager;
		this.mActivity = pActivity;
		// Every name passed to load is relative to this base, so the path must be set before the
		// first load call. It is a static setting of the factory.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		joystickBaseB = load("joystick_base_big.png");
		joystickBaseS = load("joystick_base_small.png");
		joystickKnobB = load("joystick_knob_big.png");
		joystickKnobS = load("joystick_knob_small.png");

		gameBonusAddBombPower = load("bonus_bomb_power.png");
		gameBonusAddBomb = load("bonus_bomb.png");
		gameBonusAddArmor = load("bonus_armor.png");
		gameBonusAddBombHittable = load("bonus_hittable.png");
		gameBonusAddBombControl = load("bonus_control.png");

		menuPlay = load("btn_play.png");
		menuSettings = load("btn_settings.png");
		menuRemoveAds = load("btn_remove_ads.png");
		settingsSound = load("btn_sound.png");
		settingsSize = load("btn_size.png");
		settingsSide = load("btn_side.png");
	}

	private ITextureRegion load(String pName) {
		// There is one atlas per image and the region is placed at 0,0, so each image must fit
		// within 512 by 512.
		final BitmapTextureAtlas atlas = new BitmapTextureAtlas(mTextureManager, 512, 512, TextureOptions.BILINEAR);
		final ITextureRegion region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, mActivity, pName, 0, 0);
		// The returned region draws from this atlas, which is loaded here before the region is
		// handed out.
		atlas.load();
		return region;
	}

	/**
	 * Loads the sounds from assets/mfx/.
	 */
	public void loadSounds() throws IOException {
		// Only the menu loop is prepared. A missing or unreadable asset throws out of the
		// SoundMaster constructor before the assignment, so soundMaster then stays null.
		soundMaster = new SoundMaster(mActivity, "background_menu.mp3");
	}
}
