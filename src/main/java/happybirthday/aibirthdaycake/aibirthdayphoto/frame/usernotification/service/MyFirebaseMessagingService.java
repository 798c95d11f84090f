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

/**
 * Receives push messages and token refreshes. It shows notifications from data payloads and
 * rebroadcasts notification bodies to in-app listeners.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMessagingService";


    /**
     * Replaced by a new NotificationUtils each time a notification is shown, so it holds only the
     * most recent one.
     */
    private NotificationUtils notifier;

    /**
     * Posts a notification with an image. It overwrites the flags on the caller's intent, so any
     * flags set on it earlier are lost.
     */
    private void showNotificationWithImage(Context context, String str, String str2, String str3, Intent intent, String str4) {
        this.notifier = new NotificationUtils(context);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        intent.setFlags(268468224);
        this.notifier.showNotificationMessageWithImage(str, str2, str3, intent, str4);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("TTT", "waitForDebugger() done");
    }

    /**
     * Called when the messaging token changes. The order is: persist the token, subscribe to the
     * topic, then tell local listeners with a "registrationComplete" broadcast carrying the token.
     */
    @Override
    public void onNewToken(String str) {
        super.onNewToken(str);
        Log.e("NEW_TOKEN", str);
        saveRegistrationId(str);
        sendRegistrationToServer(str);
        Intent intent = new Intent("registrationComplete");
        intent.putExtra("token", str);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Stores the token under "regId" in "app_firebase_pref". commit() writes synchronously, so the
     * value is on disk before the broadcast in onNewToken goes out.
     */
    private void saveRegistrationId(String str) {
        SharedPreferences.Editor edit = getApplicationContext().getSharedPreferences("app_firebase_pref", 0).edit();
        edit.putString("regId", str);
        edit.commit();
    }

    /**
     * Needs "key1" and "key2"; if either is missing, getString throws a JSONException and no
     * notification is shown. "key3" is optional and selects the image variant.
     */
    private void handleDataPayload(JSONObject jSONObject) {
        Exception e;
        Log.e(TAG, "push json: " + jSONObject.toString());
        try {
            Intent intent = new Intent(getApplicationContext(), NotificationHandlingActivity.class);
            intent.putExtra("message", "Hello");
            intent.putExtra("from_noty", "yes");
            intent.addCategory("android.intent.category.LAUNCHER");
            intent.setAction("android.intent.action.MAIN");
            // The current time in milliseconds, as a decimal string, is passed as the third
            // argument to both notification helpers.
            long currentTimeMillis = System.currentTimeMillis();
            String string = jSONObject.getString("key1");
            String string2 = jSONObject.getString("key2");
            // Without "key3", a plain notification is posted and the image branch is skipped.
            if (!jSONObject.has("key3")) {
                showNotification(getApplicationContext(), string, string2, "" + currentTimeMillis, intent);
                return;
            }
            try {
                showNotificationWithImage(getApplicationContext(), string, string2, "" + currentTimeMillis, intent, jSONObject.getString("key3"));
            } catch (Exception e2) {
                // fall back to a plain notification when the image variant fails
                showNotification(getApplicationContext(), string, string2, "" + currentTimeMillis, intent);
            }
        } catch (JSONException e3) {
            e = e3;
            StringBuilder sb = new StringBuilder();
            sb.append("Json Exception: ");
            sb.append(e.getMessage());
            Log.e(TAG, sb.toString());
        } catch (Exception e4) {
            e = e4;
            StringBuilder sb2 = new StringBuilder();
            sb2.append("Exception: ");
            sb2.append(e.getMessage());
            Log.e(TAG, sb2.toString());
        }
    }

    /**
     * Sends only while the app is in the foreground; in the background the body is not rebroadcast
     * at all.
     */
    private void broadcastPushMessage(String str) {
        if (!NotificationUtils.isAppInBackground(getApplicationContext())) {
            Intent intent = new Intent("pushNotification");
            intent.putExtra("message", str);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
    }

    /**
     * Only logs the token and subscribes this device to the "all" topic; the token itself is not
     * sent anywhere here.
     */
    private void sendRegistrationToServer(String str) {
        Log.e(TAG, "sendRegistrationToServer: " + str);
        FirebaseMessaging.getInstance().subscribeToTopic("all");
    }

    /**
     * Posts a plain notification. Like the image variant, it replaces the intent's flags.
     */
    private void showNotification(Context context, String str, String str2, String str3, Intent intent) {
        this.notifier = new NotificationUtils(context);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        intent.setFlags(268468224);
        this.notifier.showNotificationMessage(str, str2, str3, intent);
    }

    /**
     * The notification and data parts are handled independently. A message carrying both is
     * broadcast and also turned into a notification.
     */
    @Override
    public void onMessageReceived(RemoteMessage s) {
        String str = TAG;
        Log.e(str, "From: " + s.getFrom());

        if (s.getNotification() != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("Notification Body: ");
            sb.append(s.getNotification().getBody());
            Log.e(str, sb.toString());
            broadcastPushMessage(s.getNotification().getBody());
        }
        // An empty data map skips notification building entirely.
        if (s.getData().size() > 0) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("Data Payload: ");
            sb2.append(s.getData().toString());
            Log.e(str, sb2.toString());
            try {
                // Any parse or handling failure is caught and logged, so one bad message never
                // crashes the service.
                handleDataPayload(new JSONObject(s.getData()));
            } catch (Exception e) {
                StringBuilder sb3 = new StringBuilder();
                sb3.append("Exception: 1 :");
                sb3.append(e.getMessage());
                Log.e(TAG, sb3.toString());
            }
        }
    }

}
