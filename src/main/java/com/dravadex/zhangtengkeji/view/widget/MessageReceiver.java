/*
 * Handles JPush broadcasts by their action. Registration is only logged, and an opened
 * notification has its extras parsed. A custom message, or a received notification whose extras
 * parse, posts an EventShowDotEvent on EventBus. showNotification builds a notification that
 * cancels itself when tapped and uses the default sound and vibration, but it relies on nm having
 * been set by an earlier onReceive.
 */
package com.dravadex.zhangtengkeji.view.widget;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.orhanobut.logger.Logger;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.view.event.EventShowDotEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageReceiver extends BroadcastReceiver {

  private static final String TAG = MessageReceiver.class.getSimpleName();
  private NotificationManager nm;
  private static final int NOTIFY_MESSAGE_ID = 1003;

  @Override
  public void onReceive(Context context, Intent intent) {
    // The NotificationManager is fetched on the first broadcast and kept on this instance, and
    // showNotification uses that stored value.
    if (nm == null) {
      nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
    Bundle bundle = intent.getExtras();
    // The constant is compared first, so a null action falls through to the unhandled branch
    // instead of throwing.
    if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
      Logger.d(TAG + "JPush 用户注册成功");
    } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
      Logger.d(TAG + "接受到推送下来的自定义消息");
      String title = bundle.getString("cn.jpush.android.TITLE");
      String message = bundle.getString("cn.jpush.android.MESSAGE");
      // A custom message always posts the event with 0 and 1, whatever its title or text.
      EventBus.getDefault().post(new EventShowDotEvent(0, 1));
    } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
      Logger.d(TAG + "接受到推送下来的通知");
      receivingNotification(context, bundle);
    } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
      Logger.d(TAG + "用户点击打开了通知");
      openNotification(context, bundle);
    } else {
      Logger.d(TAG + "Unhandled intent - " + intent.getAction());
    }
  }

  private void receivingNotification(Context context, Bundle bundle) {
    String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
    Logger.d(TAG + " title : " + title);
    String message = bundle.getString("cn.jpush.android.ALERT");
    Logger.d(TAG + "message : " + message);
    String extras = bundle.getString("cn.jpush.android.EXTRA");
    Logger.d(TAG + "extras : " + extras);
    // Without extras no event is posted, so such a notification leaves the count unchanged.
    if (extras == null) {
      return;
    }
    try {
      JSONObject jsonObject = new JSONObject(extras);
      // num defaults to 1 when absent. It is read as a string and parsed, so 3 or "3" posts an
      // event with 3, while a non-numeric value lands in the catch and posts nothing.
      int num = 1;
      if (jsonObject.has("num")) {
        num = Integer.parseInt(jsonObject.getString("num"));
      }
      int messageType = 1;
      if (jsonObject.has("messageType")) {
        messageType = Integer.parseInt(jsonObject.getString("messageType"));
      }
      EventBus.getDefault().post(new EventShowDotEvent(0, num));
    } catch (JSONException | NumberFormatException e) {
      e.printStackTrace();
    }
  }

  public void showNotification(Context context, String title, String message) {
    Notification notification = new NotificationCompat.Builder(context).setSmallIcon(R.mipmap.icon)
        .setContentTitle(title)
        .setContentText(message)
        .setWhen(System.currentTimeMillis())
        .setPriority(Notification.PRIORITY_DEFAULT)
        .setAutoCancel(true)
        .setOngoing(false)
        .setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_SOUND)
        .build();
    // Every call uses notification id 0, so each new one replaces the last one shown by this
    // method.
    nm.notify(0, notification);
  }

  private void openNotification(Context context, Bundle bundle) {
    String extras = bundle.getString("cn.jpush.android.EXTRA");
    try {
      // Malformed extras end in the catch, which logs a warning and returns.
      JSONObject jsonObject = new JSONObject(extras);
      String myKey = jsonObject.optString("myKey");
    } catch (Exception e) {
      Logger.w(TAG + "Unexpected: extras is not a valid json", e);
      return;
    }
  }
}
