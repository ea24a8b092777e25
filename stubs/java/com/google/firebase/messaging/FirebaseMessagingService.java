// Stand-in for Firebase's com.google.firebase.messaging.FirebaseMessagingService. A message intent (action
// com.google.android.c2dm.intent.RECEIVE, message_type gcm or none) is handed to onMessageReceived as a RemoteMessage of
// its extras, and a token intent (com.google.firebase.messaging.NEW_TOKEN, extra "token") to onNewToken, as FCM delivers
// them.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent == null ? null : intent.getAction();
        if ("com.google.android.c2dm.intent.RECEIVE".equals(action)) {
            Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
            String type = extras.getString("message_type");
            // Only data messages ("gcm", the default) reach onMessageReceived.
            if (type == null || type.equals("gcm")) onMessageReceived(new RemoteMessage(extras));
        } else if ("com.google.firebase.messaging.NEW_TOKEN".equals(action)) {
            onNewToken(intent.getStringExtra("token"));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
