// Stand-in for AndEngine's AnalogOnScreenControl: a base sprite with the knob centred on it; it
// reports no movement.
package org.andengine.engine.camera.hud.controls;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnalogOnScreenControl extends Entity {
	public interface IAnalogOnScreenControlListener {
	}

	private final Sprite mControlBase;
	private final Sprite mControlKnob;

	/**
	 * The camera, interval and listener are ignored here, so no knob value is ever reported;
	 * AndEngine's control sends one to the listener each interval.
	 */
	public AnalogOnScreenControl(final float pX, final float pY, final Camera pCamera,
			final ITextureRegion pControlBaseTextureRegion, final ITextureRegion pControlKnobTextureRegion,
			final float pTimeBetweenUpdates, final VertexBufferObjectManager pVertexBufferObjectManager,
			final IAnalogOnScreenControlListener pAnalogOnScreenControlListener) {
		this.setPosition(pX, pY);
		this.mControlBase = new Sprite(0, 0, pControlBaseTextureRegion, pVertexBufferObjectManager);
		this.mControlKnob = new Sprite(0, 0, pControlKnobTextureRegion, pVertexBufferObjectManager);
		this.attachChild(this.mControlBase);
		this.attachChild(this.mControlKnob);
	}

	public Sprite getControlBase() {
		return this.mControlBase;
	}

	public void refreshControlKnobPosition() {
		this.mControlKnob.setPosition((this.mControlBase.getWidth() - this.mControlKnob.getWidth()) / 2,
				(this.mControlBase.getHeight() - this.mControlKnob.getHeight()) / 2);
	}
}
