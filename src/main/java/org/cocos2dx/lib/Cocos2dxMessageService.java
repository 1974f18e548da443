/*
 * A started service that builds a notification template and a launcher intent on each start, and
 * on its first start spawns a thread which every sixty seconds asks getservermessage for text and
 * posts any non-empty result as a notification. The thread reads the notification, manager and
 * pending intent fields, and onStartCommand assigns all three before it starts the thread. Each
 * post uses a fresh id, so earlier notifications stay visible instead of being replaced.
 */
package org.cocos2dx.lib;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.hz.ys.baidu.R;

public class Cocos2dxMessageService extends Service {
	private static final String TAG = Cocos2dxMessageService.class.getSimpleName();
	private static Context sContext = null;
	private messagethread messagethread = null;
	private Intent messageintent = null;
	private PendingIntent messagependingintent = null;
	/**
	 * Starts at 1000 and rises by one after each post, e.g. the first message uses id 1000 and the
	 * second uses 1001.
	 */
	private int messagenotificationid = 1000;
	private Notification messagenotification = null;
	private NotificationManager messagenotificatiomanager = null;

	/**
	 * A null argument is accepted and only logged.
	 */
	public static void setContext(Context context) {
		Log.d(TAG, "setContext");
		sContext = context;
		if (null == sContext) {
			Log.d(TAG, "setContext err!!!!!");
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients can start this service but cannot bind to it.
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.d(TAG, "onStartCommand11");
		messagenotification = new Notification();
		messagenotification.icon = R.drawable.icon;
		messagenotification.tickerText = "new messsage";
		messagenotification.defaults |= Notification.DEFAULT_SOUND;

		messagenotificatiomanager = (NotificationManager) getApplicationContext()
				.getSystemService(NOTIFICATION_SERVICE);
		
		// Intent limited to this app's package, so tapping the notification opens the app's
		// launcher activity.
		messageintent = new Intent(Intent.ACTION_MAIN);
		messageintent.addCategory(Intent.CATEGORY_LAUNCHER);
		messageintent.setPackage(getPackageName());
		messageintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		
		messagependingintent = PendingIntent.getActivity(
				getApplicationContext(), 0, messageintent, 0);

		// The first start command starts the polling thread; later ones leave it running.
		if (null == messagethread) {
			messagethread = new messagethread();
			messagethread.isrunning = true;
			messagethread.start();
		}
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onDestroy() {
		System.exit(0);
		super.onDestroy();
	}

	// Polls for a message once a minute and posts each one as a new notification.
	class messagethread extends Thread {
		public boolean isrunning = true;
		@Override
		public void run() {
			while (isrunning) {
				try {
					Thread.sleep(60 * 1000);
					String message = getservermessage();
					// Null or empty results post nothing and leave the id unchanged.
					if (null != message && !"".equals(message)) {
						messagenotification.setLatestEventInfo(
								getApplicationContext(), "new message", "tttt"
										+ message, messagependingintent);
						messagenotificatiomanager.notify(messagenotificationid,
								messagenotification);
						messagenotificationid = messagenotificationid + 1;
					}

				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}

	}

	public String getservermessage() {
		return "yes!";
	}
}
