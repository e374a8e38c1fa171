/*
 * Receives the daily reminder alarm set by BomberBaseActivity and starts the Act2 service, which
 * posts the notification.
 */
package com.cydezo.bombervszombies_free.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class OnAlarmReceiver extends BroadcastReceiver{

	 public OnAlarmReceiver(){
	 }

	 // starts the notification service when the broadcast is received
	 @Override
	 public void onReceive(Context context, Intent intent) {
	   Intent service = new Intent(context, Act2.class);
	   context.startService(service);
	 }

}
