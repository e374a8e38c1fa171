// Stand-in for the ad module's parameters: it keeps what it is told; no ad is fetched or shown.
package com.itt.advt;

import java.util.concurrent.Future;

public class IttAdsModuleParameters {
	public static boolean needToShowAds = true;
	public static Future<?> adsThread;
	public static GlobalListener globalListener;

	public static void setGlobalListener(final GlobalListener pListener) {
		globalListener = pListener;
	}
}
