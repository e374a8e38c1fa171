// Stand-in for the ad module's GlobalListener (the ad service is not rebuilt here).
package com.itt.advt;

public interface GlobalListener {
	void onAdsReceived(int pCount);

	void onAdsRemoved();

	void onBannerPressed();

	void onSpecButtonPressed(IttAdsButtonType pType);

	void onSpecShow();

	void onStatButtonPressed(IttAdsButtonType pType);

	void onStatShow();
}
