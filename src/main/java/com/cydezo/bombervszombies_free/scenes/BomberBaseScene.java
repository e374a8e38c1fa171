/*
 * Base of every screen and popup. The activity is injected through setBomberBaseActivity, and
 * onAddedToActivity then builds the content once through the subclass's onCreateContent. The add
 * helpers need the activity to be set already, because they take the vertex buffer manager and the
 * font from it. mBack is filled by the activity when a popup is shown over this scene.
 */
package com.cydezo.bombervszombies_free.scenes;

import com.cydezo.bombervszombies_free.FontPool;
import com.cydezo.bombervszombies_free.activities.BomberBaseActivity;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * A scene or popup of the game, shown as the camera's HUD. Its content is built the first time it
 * is added to the activity; it may be added again when it is shown again.
 */
public abstract class BomberBaseScene extends HUD {
	// The scene or popup shown behind this one
	public BomberBaseScene mBack = null;

	private BomberBaseActivity mBomberBaseActivity = null;
	/**
	 * This flag guards onCreateContent, so a scene that is shown again keeps its children instead
	 * of attaching a second set.
	 */
	private boolean mCreated = false;

	public void setBomberBaseActivity(BomberBaseActivity pActivity) {
		this.mBomberBaseActivity = pActivity;
	}

	public BomberBaseActivity getBomberBaseActivity() {
		return this.mBomberBaseActivity;
	}

	public void onAddedToActivity() {
		if (!mCreated) {
			mCreated = true;
			onCreateContent();
		}
	}

	protected abstract void onCreateContent();

	public void onBackPressed() {
	}

	/** Attaches a button that runs pAction when a touch on it ends. */
	protected Sprite addButton(float pX, float pY, ITextureRegion pRegion, final Runnable pAction) {
		final Sprite button = new Sprite(pX, pY, pRegion, mBomberBaseActivity.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// The action runs only on the up event. Returning true for every event consumes
				// the touch, so areas below never see it.
				if (pSceneTouchEvent.isActionUp()) {
					pAction.run();
				}
				return true;
			}
		};
		attachChild(button);
		// Without this registration the sprite would be drawn but would never receive touches.
		registerTouchArea(button);
		return button;
	}

	/** Attaches a text in the white font. */
	protected Text addText(float pX, float pY, String pText, int pCharactersMaximum) {
		final Text text = new Text(pX, pY, mBomberBaseActivity.getFontPool().getFont(FontPool.BRADBUNR_32_WHITE), pText,
				pCharactersMaximum, mBomberBaseActivity.getVertexBufferObjectManager());
		attachChild(text);
		return text;
	}

	/** Attaches pText centred on the camera. */
	protected Text addTextInCenter(String pText) {
		// The capacity equals the text's length, so this Text cannot later hold a longer string.
		// The Text is made at 0,0 first because its size is only known after it exists; x is then
		// half of the width left beside it, which puts its centre on the camera's centre.
		final Text text = addText(0, 0, pText, pText.length());
		text.setPosition((BomberBaseActivity.CAMERA_WIDTH - text.getWidth()) / 2, (BomberBaseActivity.CAMERA_HEIGHT - text.getHeight()) / 2);
		return text;
	}
}
