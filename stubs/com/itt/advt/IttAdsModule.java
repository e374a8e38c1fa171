// Stand-in for the ad module's IttAdsModule: it keeps the banner's layout it is told.
package com.itt.advt;

public class IttAdsModule {
	public static int gravity;

	public static void changeLayout(final int pGravity, final int pMargin, final boolean pOverlay) {
		gravity = pGravity;
	}
}
