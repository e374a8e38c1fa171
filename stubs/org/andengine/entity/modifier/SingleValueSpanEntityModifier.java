// Stand-in for AndEngine's SingleValueSpanEntityModifier: moves one value from a start to an end
// over a duration, telling its listener when it starts and when it finishes.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class SingleValueSpanEntityModifier implements IEntityModifier {
	private final float mDuration;
	private final float mFromValue;
	private final float mToValue;
	private final IEntityModifierListener mListener;
	private float mSecondsElapsed = -1;

	protected SingleValueSpanEntityModifier(final float pDuration, final float pFromValue, final float pToValue,
			final IEntityModifierListener pListener) {
		this.mDuration = pDuration;
		this.mFromValue = pFromValue;
		this.mToValue = pToValue;
		this.mListener = pListener;
	}

	protected abstract void onSetValue(IEntity pItem, float pValue);

	@Override
	public boolean onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (this.mSecondsElapsed < 0) {
			this.mSecondsElapsed = 0;
			if (this.mListener != null) {
				this.mListener.onModifierStarted(this, pItem);
			}
		}
		this.mSecondsElapsed = Math.min(this.mDuration, this.mSecondsElapsed + pSecondsElapsed);
		final float progress = this.mDuration > 0 ? this.mSecondsElapsed / this.mDuration : 1;
		this.onSetValue(pItem, this.mFromValue + (this.mToValue - this.mFromValue) * progress);
		if (this.mSecondsElapsed < this.mDuration) {
			return false;
		}
		// Each update after the end calls this again, unlike AndEngine, which finishes a modifier
		// once and then ignores updates.
		if (this.mListener != null) {
			this.mListener.onModifierFinished(this, pItem);
		}
		return true;
	}
}
