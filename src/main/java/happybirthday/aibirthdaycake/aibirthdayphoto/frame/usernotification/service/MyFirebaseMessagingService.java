/*
 * Receives Firebase Cloud Messaging callbacks: a new token is stored in shared preferences, the
 * device is subscribed to the "all" topic and a local "registrationComplete" broadcast carries the
 * token. An incoming message may take two routes: its notification body is rebroadcast locally as
 * "pushNotification" when NotificationUtils.isAppInBackground returns false, and its data map
 * becomes JSON whose key1, key2 and optional key3 feed a notification aimed at
 * NotificationHandlingActivity. Each notification shown builds a fresh NotificationUtils in the
 * notifier field.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.usernotification.service;

import notification.NotificationUtils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.usernotification.NotificationHandlingActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMessagingService";


    private NotificationUtils notifier;

    private void showNotificationWithImage(Context context, String title, String message, String timeStamp, Intent intent, String imageUrl) {
        this.notifier = new NotificationUtils(context);
        // setFlags replaces any flags already on the intent, so NEW_TASK, needed to start an
        // activity from a service context, and CLEAR_TASK are the only ones set.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.notifier.showNotificationMessageWithImage(title, message, timeStamp, intent, imageUrl);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("TTT", "waitForDebugger() done");
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.e("NEW_TOKEN", token);
        // The token is saved with commit, which writes synchronously, before the broadcast below,
        // so a receiver reading regId on that broadcast finds the new value.
        saveRegistrationId(token);
        sendRegistrationToServer(token);
        Intent intent = new Intent("registrationComplete");
        intent.putExtra("token", token);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void saveRegistrationId(String token) {
        SharedPreferences.Editor edit = getApplicationContext().getSharedPreferences("app_firebase_pref", Context.MODE_PRIVATE).edit();
        edit.putString("regId", token);
        edit.commit();
    }

    /**
     * A missing key1 or key2 makes getString throw JSONException, which is logged and no
     * notification is shown; a present key3 selects the image variant.
     */
    private void handleDataPayload(JSONObject json) {
        Log.e(TAG, "push json: " + json.toString());
        try {
            Intent intent = new Intent(getApplicationContext(), NotificationHandlingActivity.class);
            // These extras ride on the intent handed to NotificationUtils;
            // NotificationHandlingActivity, its target, builds a fresh intent for the splash
            // screen without them.
            intent.putExtra("message", "Hello");
            intent.putExtra("from_noty", "yes");
            intent.addCategory("android.intent.category.LAUNCHER");
            intent.setAction("android.intent.action.MAIN");
            // Taken once and passed as a decimal string, e.g. 1234 becomes "1234", so the fallback
            // path reuses the same value.
            long currentTimeMillis = System.currentTimeMillis();
            String title = json.getString("key1");
            String message = json.getString("key2");
            if (!json.has("key3")) {
                showNotification(getApplicationContext(), title, message, "" + currentTimeMillis, intent);
                return;
            }
            try {
                showNotificationWithImage(getApplicationContext(), title, message, "" + currentTimeMillis, intent, json.getString("key3"));
            } catch (Exception e) {
                // fall back to a plain notification when the image variant fails
                showNotification(getApplicationContext(), title, message, "" + currentTimeMillis, intent);
            }
        } catch (JSONException e) {
            Log.e(TAG, "Json Exception: " + e.getMessage());
        } catch (Exception e) {
            Log.e(TAG, "Exception: " + e.getMessage());
        }
    }

    private void broadcastPushMessage(String message) {
        // When isAppInBackground returns true nothing is sent and the body is dropped here.
        if (!NotificationUtils.isAppInBackground(getApplicationContext())) {
            Intent intent = new Intent("pushNotification");
            intent.putExtra("message", message);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
    }

    private void sendRegistrationToServer(String token) {
        Log.e(TAG, "sendRegistrationToServer: " + token);
        // subscribeToTopic returns a Task that is not waited on, so this method returns before the
        // subscription completes.
        FirebaseMessaging.getInstance().subscribeToTopic("all");
    }

    private void showNotification(Context context, String title, String message, String timeStamp, Intent intent) {
        this.notifier = new NotificationUtils(context);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.notifier.showNotificationMessage(title, message, timeStamp, intent);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.e(TAG, "From: " + remoteMessage.getFrom());

        if (remoteMessage.getNotification() != null) {
            Log.e(TAG, "Notification Body: " + remoteMessage.getNotification().getBody());
            broadcastPushMessage(remoteMessage.getNotification().getBody());
        }
        // The two checks are independent, so a message carrying both a notification and a data map
        // may be both broadcast and shown.
        if (remoteMessage.getData().size() > 0) {
            Log.e(TAG, "Data Payload: " + remoteMessage.getData().toString());
            try {
                handleDataPayload(new JSONObject(remoteMessage.getData()));
            } catch (Exception e) {
                Log.e(TAG, "Exception: 1 :" + e.getMessage());
            }
        }
    }

}
