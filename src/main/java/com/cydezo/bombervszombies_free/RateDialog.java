/*
 * Shows a cancelable rate prompt with three buttons and reports the user's choice through
 * IRateCallback as three flags: rated, skipped and never show again.
 */
package com.cydezo.bombervszombies_free;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class RateDialog implements  DialogInterface.OnClickListener, 
    								DialogInterface.OnCancelListener
{
	private IRateCallback mCallback = null;
	private Activity mContext = null;
	
	public interface IRateCallback
	{
		void onRateCallback(boolean pRated, boolean pSkipped, boolean pNeverShowAgain);
	}
	
	public RateDialog(Activity pContext, IRateCallback pCallback)
	{
		mContext = pContext;
		mCallback = pCallback;
	}
	
	public void show()
	{
		AlertDialog.Builder adb = new AlertDialog.Builder(mContext);

        adb.setTitle("Rate our game!")
           .setMessage("If you liked the game, please rate it. It helps us to make our applications much better.")
           .setCancelable(true)
           .setOnCancelListener(this)
           .setPositiveButton("Rate it", this)
           .setNegativeButton("Never show again", this)
           .setNeutralButton("Skip", this);
     
        AlertDialog ad = adb.create();
        ad.show();
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// Cancelling reports the same flags as Skip.
		mCallback.onRateCallback(false, true, false);
		dialog.dismiss();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		// Each button sets exactly one flag; any other which value reports nothing and only
		// dismisses.
		if (which == DialogInterface.BUTTON_POSITIVE)
		{
			mCallback.onRateCallback(true, false, false);
		}
		else if (which == DialogInterface.BUTTON_NEUTRAL)
		{
			mCallback.onRateCallback(false, true, false);
		}
		else if (which == DialogInterface.BUTTON_NEGATIVE)
		{
			mCallback.onRateCallback(false, false, true);
		}
		dialog.dismiss();
	}
}
