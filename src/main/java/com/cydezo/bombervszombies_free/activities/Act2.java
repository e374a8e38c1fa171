/*
 * Service that posts a single status-bar notification which opens BomberBaseActivity when tapped.
 * onCreate builds the Notification once and keeps it in a field. Every start request reaching
 * onStart refreshes the timestamp and reposts it under NOTIFY_ID, so repeated starts replace the
 * same entry instead of stacking new ones.
 */
package com.cydezo.bombervszombies_free.activities;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class Act2 extends Service {
	  private NotificationManager mNotificationManager;
	  // Id of the notification shown by this service
	  private static final int NOTIFY_ID = 1;
	 
	  private Notification notification;
	 
	  @Override
	  public IBinder onBind(Intent intent) {
	    return null;
	  }
	 
	  @Override
	  public void onStart(Intent intent, int startId) {
	    notification.when = System.currentTimeMillis();
	 
	    // Sends the notification to the notification bar
	    mNotificationManager.notify(NOTIFY_ID, notification);
	  }
	 
	  @Override
	  public void onCreate() {
	    
	    // Get the notification manager
	    mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
	 
	    // Create the notification
	    int icon = android.R.drawable.sym_action_chat;
	    CharSequence tickerText = "__";
	    long when = System.currentTimeMillis();
	    notification = new Notification(icon, tickerText, when);
	 
	    Context context = getApplicationContext();
	    CharSequence contentTitle = "__";
	    CharSequence contentText = "__";
	 
	    // Create the intent to launch the game activity
	    Intent notificationIntent = new Intent(this, BomberBaseActivity.class);
	    // Request code 0 and no flags; tapping the notification launches the game activity.
	    PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
	 
	    notification.setLatestEventInfo(context, contentTitle, contentText, contentIntent);
	    super.onCreate();
	  }
	 
	  @Override
	  public void onDestroy() {
	    super.onDestroy();
	  }
	}
