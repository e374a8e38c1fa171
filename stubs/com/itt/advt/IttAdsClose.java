// Stand-in for the ad module's IttAdsClose: turns the ads off.
package com.itt.advt;

public class IttAdsClose {
	public static void disableAdvt() {
		IttAdsModuleParameters.needToShowAds = false;
	}
}
