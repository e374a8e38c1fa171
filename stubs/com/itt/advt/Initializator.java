// Stand-in for the ad module's Initializator: it keeps the numbers it is given and decodes nothing.
package com.itt.advt;

public class Initializator {
	public static int[] extraData;

	public static void initializeExtraData(final int... pData) {
		extraData = pData;
	}
}
