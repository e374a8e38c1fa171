/*
 * Holds build-wide constants: version labels, share and about texts and link strings, store detail
 * links built from the four package names, and edition flags. Every field is a compile-time
 * constant except two: CAN_HIDE_SYSTEM_BAR, fixed at class load from the running platform's API
 * level, and isFree, the only field that is not final. Constants are inlined into the classes that
 * read them, so changing one means recompiling those readers.
 */
package com.cydezo.bombervszombies_free;

import android.os.Build;

public final class Dynamics
{
	public static final String VERSION = "1.0.0";
	/**
	 * Each label prefixes the shared VERSION; for example, VERSION_FREE reads "free 1.0.0".
	 */
	public static final String VERSION_FREE = "free " + VERSION;
	public static final String VERSION_FREE_HD = "free hd " + VERSION;
	public static final String VERSION_HD = "hd " + VERSION;
	
	/**
	 * Not a compile-time constant: it is read from the device's API level when the class loads,
	 * and is true on level 11 and above.
	 */
	public static final boolean CAN_HIDE_SYSTEM_BAR = Build.VERSION.SDK_INT >= 11;
	
	public static final String SHARE_MAIL = "";
	public static final String SHARE_MAIL_SUBJECT = "Bomber vs. Zombies";
	public static final String SHARE_MAIL_BODY = "Bomber vs. Zombies is one of the funniest games.\nIt worth to be downloaded and played over and over again.\n" +
			"Find it on Google Play:" + "https://play.google.com/store/apps/developer?id=Example+Game+Studio";
	/**
	 * N and P are declared further down, but as constant variables they are inlined, so these
	 * concatenations are folded at compile time with their final values.
	 */
	public static final String SHARE_FACEBOOK_URL = "http://www.studio.example/r.php?s=fbapps&n=" + Dynamics.N + "&p=" + Dynamics.P;
	public static final String SHARE_TWITTER_URL = "http://www.studio.example/r.php?s=twapps&n=" + Dynamics.N + "&p=" + Dynamics.P;
	
	public static final String RATE_IT_FULL_VERSOIN_URL = "market://details?id=" + Dynamics.PACKAGE_NAME;
	public static final String RATE_IT_FREE_VERSOIN_URL = "market://details?id=" + Dynamics.PACKAGE_NAME_FREE;
	public static final String RATE_IT_FULL_HD_VERSOIN_URL = "market://details?id=" + Dynamics.PACKAGE_NAME_HD;
	public static final String RATE_IT_FREE_HD_VERSOIN_URL = "market://details?id=" + Dynamics.PACKAGE_NAME_FREE_HD;
	public static final int RATE_IT_COUNTS_BEFORE_SHOW = 2;
	
	public static final String BUY_FULL_VERSOIN_URL = "market://details?id=" + Dynamics.PACKAGE_NAME;
	public static final String BUY_FULL_HD_VERSOIN_URL = "market://details?id=" + Dynamics.PACKAGE_NAME_HD;
	
	public static final String ABOUT_GOOGLE_PLAY_URL = "market://search?q=pub:\"Example Game Studio\"";
	public static final String ABOUT_FACEBOOK_URL = "http://www.studio.example/r.php?s=fb&n=" + Dynamics.N + "&p=" + Dynamics.P;
	public static final String ABOUT_TWITTER_URL = "http://www.studio.example/r.php?s=tw&n=" + Dynamics.N + "&p=" + Dynamics.P;
	public static final String ABOUT_MAIL_SUPPORT = "support-android@studio.example";
	public static final String ABOUT_MAIL_SUPPORT_SUBJECT = "Bomber vs. Zombies" + " ";
	public static final String ABOUT_MAIL_SUPPORT_BODY = "";
	
	public static final String BANNER_ID = "YOUR_BANNER_ID";
	
	/**
	 * The link constants above append these names, so changing one here changes those links too.
	 */
	public static final String PACKAGE_NAME = "com.cydezo.bombervszombies";
	public static final String PACKAGE_NAME_HD = "com.cydezo.bombervszombies_hd";
	public static final String PACKAGE_NAME_FREE = "com.cydezo.bombervszombies_free";
	public static final String PACKAGE_NAME_FREE_HD = "com.cydezo.bombervszombies_free_hd";
	
	public static final String N = "28";
	public static final String P = "31";
	
	public static final String N_HD = "28";
	public static final String P_HD = "32"; 
	
	/**
	 * isHd is final, while isFree below can be reassigned at run time.
	 */
	public static final boolean isHd = false;
	
	public static boolean isFree = true; // true - free version
}
