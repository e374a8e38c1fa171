// Stand-in for AndEngine's RatioResolutionPolicy: it keeps the ratio.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy extends BaseResolutionPolicy {
	private final float mRatio;

	public RatioResolutionPolicy(final float pRatio) {
		this.mRatio = pRatio;
	}

	public float getRatio() {
		return this.mRatio;
	}
}
