/*
 * Returns the name of the first account of type com.google, or null when the device has none.
 * Accounts of any other type are skipped.
 */
package com.cydezo.bombervszombies_free;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;

/**
 * The user's e-mail: the name of the first Google account on the device.
 */
public class UserEmailFetcher {
	public static String getEmail(Activity pActivity) {
		final Account[] accounts = AccountManager.get(pActivity).getAccountsByType("com.google");
		return accounts.length > 0 ? accounts[0].name : null;
	}
}
