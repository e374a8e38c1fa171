// Stand-in for the ad module's IttAdsButtonType.
package com.itt.advt;

public enum IttAdsButtonType {
}
