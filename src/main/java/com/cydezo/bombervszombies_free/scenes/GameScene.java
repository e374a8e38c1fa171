/*
 * The play screen. onCreateContent makes a fresh Protagonist and LevelCreator, attaches the
 * joystick first and the bonus row second, and refreshes the row on every engine update. The two
 * statics are only read while content is built, so a changed setting applies to the next
 * GameScene, not the one on screen. Back replaces this scene with a new main menu.
 */
package com.cydezo.bombervszombies_free.scenes;

import com.cydezo.bombervszombies_free.BonusesStateView;
import com.cydezo.bombervszombies_free.Joystick;
import com.cydezo.bombervszombies_free.LevelCreator;
import com.cydezo.bombervszombies_free.Protagonist;
import com.cydezo.bombervszombies_free.Resources;
import com.cydezo.bombervszombies_free.activities.BomberBaseActivity;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.controls.AnalogOnScreenControl;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.modifier.IModifier;

/**
 * The game screen: the joystick, the bonus row and texts shown in the centre.
 */
public class GameScene extends BomberBaseScene {
	// 1 - big joystick, any other value - small
	public static int typeOfControl = -1;
	// true - joystick at the left, false - at the right
	public static boolean positionOfControl = true;

	private static final float JOYSTICK_MARGIN = 20;
	private static final float TEXT_FADE_SECONDS = 3;

	public LevelCreator mLevelCreator = null;
	/**
	 * This stays null until onCreateContent runs, so getProtagonist and LevelCreator.saveLevel
	 * need the scene to have been added first.
	 */
	private Protagonist mProtagonist = null;
	private BonusesStateView mBonusesStateView = null;

	@Override
	protected void onCreateContent() {
		final BomberBaseActivity activity = getBomberBaseActivity();
		final Resources res = activity.getBomberResources();
		final Camera camera = activity.getCamera();
		mProtagonist = new Protagonist();
		mLevelCreator = new LevelCreator(this);

		// Any value other than 1, including the default -1, gives the small joystick.
		final boolean big = typeOfControl == 1;
		final ITextureRegion base = big ? res.joystickBaseB : res.joystickBaseS;
		// On the right, x is camera width minus base width minus margin, e.g. 1024 - 200 - 20 =
		// 804 for a 200 wide base.
		final float x = positionOfControl ? JOYSTICK_MARGIN : camera.getWidth() - base.getWidth() - JOYSTICK_MARGIN;
		// The y follows the same rule: height minus base height minus margin keeps the base 20
		// above the bottom edge.
		final Joystick joystick = new Joystick(activity, camera, new AnalogOnScreenControl.IAnalogOnScreenControlListener() {},
				x, camera.getHeight() - base.getHeight() - JOYSTICK_MARGIN, big);
		attachChild(joystick.getOnScreenControl());

		mBonusesStateView = new BonusesStateView(this);
		attachChild(mBonusesStateView);
		registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				// The row is polled every frame, so direct changes to Protagonist fields show up
				// without any notification.
				mBonusesStateView.process();
			}
		});
	}

	public Protagonist getProtagonist() {
		return mProtagonist;
	}

	/** Shows pText centred on the camera, then fades it out. */
	public void showTextInCenter(String pText) {
		// Alpha falls from 1 to 0 over TEXT_FADE_SECONDS. Each call adds its own Text, then the
		// finished modifier detaches it.
		addTextInCenter(pText).registerEntityModifier(new AlphaModifier(TEXT_FADE_SECONDS, 1, 0, new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				pItem.detachSelf();
			}
		}));
	}

	@Override
	public void onBackPressed() {
		// A new menu is made rather than the earlier one, so its content is rebuilt and its visit
		// is counted again.
		getBomberBaseActivity().setBomberBaseScene(new MainMenuScene());
	}
}
