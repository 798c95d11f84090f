/*
 * Robolectric tests for the Firebase messaging service: a local broadcast receiver records every
 * registrationComplete and pushNotification intent, and the service is created directly. Tests
 * call onNewToken and onMessageReceived, then check the saved preference, the recorded broadcasts
 * or the single notification posted. One test follows a notification's tap through
 * NotificationHandlingActivity to the splash screen.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.usernotification.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.RemoteMessage;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity.BirthdayPhotoSplashActivity;
import happybirthday.aibirthdaycake.aibirthdayphoto.frame.usernotification.NotificationHandlingActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import webhost.LocalWebServer;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Filled by the receiver in delivery order; tests read the first entry.
     */
    private final List<Intent> broadcasts = new ArrayList<>();
    private MyFirebaseMessagingService service;

    @Before
    public void setUp() {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                broadcasts.add(intent);
            }
        };
        IntentFilter filter = new IntentFilter("registrationComplete");
        filter.addAction("pushNotification");
        // LocalBroadcastManager delivers through the main looper, so tests idle it before reading
        // broadcasts.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
        service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    }

    private Notification posted() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> all = shadowOf(manager).getAllNotifications();
        // Exactly one notification must be posted; none or several fail here.
        assertEquals(1, all.size());
        return all.get(0);
    }

    @Test
    public void newTokenIsSavedAndBroadcast() {
        service.onNewToken("token-1");
        shadowOf(Looper.getMainLooper()).idle();
        // The token must be stored under regId in app_firebase_pref, opened with mode 0 (private),
        // and also sent as the token extra.
        assertEquals("token-1", context.getSharedPreferences("app_firebase_pref", 0).getString("regId", null));
        assertEquals("token-1", broadcasts.get(0).getStringExtra("token"));
    }

    @Test
    public void notificationInTheForegroundIsBroadcast() {
        // The app's own process is reported as foreground, so the service takes the path checked
        // below.
        ActivityManager.RunningAppProcessInfo app = new ActivityManager.RunningAppProcessInfo(context.getPackageName(), 1, null);
        app.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(app));
        // Setting gcm.n.e to 1 together with gcm.n.body makes RemoteMessage carry a notification
        // payload whose body is the expected message.
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("gcm.n.e", "1").addData("gcm.n.body", "Party at six").build());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("pushNotification", broadcasts.get(0).getAction());
        assertEquals("Party at six", broadcasts.get(0).getStringExtra("message"));
    }

    @Test
    public void dataMessagePostsANotificationThatOpensTheSplash() throws Exception {
        // No gcm.n keys, so this is a data-only message, and key2 must become the notification
        // text.
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm")
                .addData("key1", "Happy Birthday").addData("key2", "Make a card for Tom").build());
        Notification notification = posted();
        assertEquals("Make a card for Tom", notification.extras.getString(Notification.EXTRA_TEXT));

        // Sending the content PendingIntent must start NotificationHandlingActivity, which on
        // setup must start the splash screen.
        notification.contentIntent.send();
        Intent tap = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NotificationHandlingActivity.class.getName(), tap.getComponent().getClassName());
        NotificationHandlingActivity handler = Robolectric.buildActivity(NotificationHandlingActivity.class, tap).setup().get();
        assertEquals(BirthdayPhotoSplashActivity.class.getName(),
                shadowOf(handler).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dataMessageWithAnImageUrlPostsThePicture() throws Exception {
        // The local web server is started before the message; the test expects the picture at the
        // key3 URL to be attached as the notification's big picture.
        LocalWebServer.start();
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("key1", "Happy Birthday")
                .addData("key2", "A new frame").addData("key3", "http://media.example/notification/cake.png").build());
        assertNotNull(posted().extras.get(Notification.EXTRA_PICTURE));
    }
}
