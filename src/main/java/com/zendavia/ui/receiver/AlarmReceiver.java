/*
 * Posts a status-bar notification when a broadcast arrives, but only if the stored "isShowNotifi"
 * setting is true. onReceive keeps the context in a field and reads the flag, then
 * sendNotification uses that saved context to build the notification and post it. The notification
 * shows the logo as both icons, fixed title and text, and the default sound, and is removed when
 * tapped. Tapping it opens MainActivity. sendNotification needs onReceive to have set the context
 * first.
 */
package com.zendavia.ui.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;

import com.zendavia.MainActivity;
import com.zendavia.R;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.SettingsStore;

public class AlarmReceiver extends BroadcastReceiver {
	private NotificationManager notificationManager;
	private Notification.Builder builder;
	private PendingIntent pendingIntent;
	private Context context;
	private boolean showNotification;

	@Override
	public void onReceive(Context context, Intent intent) {
		this.context = context;
		showNotification = SettingsStore.getInstance(context)
				.getBoolean("isShowNotifi");
		if (showNotification) {
			sendNotification();
		}
	}

	private void sendNotification() {
		// 从系统服务中获取通知管理器
		notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);

		Resources res = context.getResources();

		AppLog.logVerbose("接收到广播+_-------------------------------");
		builder = new Notification.Builder(context);
		builder.setSmallIcon(R.drawable.logo);
		builder.setLargeIcon(BitmapFactory.decodeResource(res, R.drawable.logo));
		builder.setContentTitle("示例理财");
		builder.setContentText("示例理财产品在三十分钟后可以购买");
		builder.setAutoCancel(true);
		
		Intent intent = new Intent(context,MainActivity.class);
		
		// 设置PendingIntent
		pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		builder.setContentIntent(pendingIntent);
		// 通过builder.build()方法生成Notification对象,并发送通知,id=10001
		Notification notify = builder.build();
		// Assigning defaults overwrites whatever build() put there, leaving only the default
		// sound.
		notify.defaults = Notification.DEFAULT_SOUND; 
		
		
		// With a constant id, a later alarm replaces the visible notification instead of adding a
		// second one.
		notificationManager.notify(10001, notify);

	}

}
