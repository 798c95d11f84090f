package happybirthday.aibirthdaycake.aibirthdayphoto.frame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as its launcher does (README: `mvn -B test -Dtest=AppRun`): the manifest's
 * Application, then its LAUNCHER activity and each activity started after it; for each it prints the
 * name and the visible texts and saves a picture of the screen in target/app-run/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {
    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        File dir = new File("target/app-run");
        dir.mkdirs();
        // The manifest's LAUNCHER intent. If there is none, the loop below never runs.
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // At most ten screens, so activities that keep starting one another cannot run forever.
        for (int n = 1; next != null && next.getComponent() != null && n <= 10; n++) {
            // asSubclass throws at once if the component is not an Activity.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            // Ten rounds give 0.5 s of real time to the app's threads and 1 s of looper time to
            // the screen.
            next = runLooper(activity, 10);
            System.out.println("\n" + n + ". " + type.getName());
            printTexts(activity.getWindow().getDecorView());
            View root = activity.getWindow().getDecorView();
            // The size comes from the laid-out decor view. A zero width or height would make
            // createBitmap throw.
            Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(picture));
            try (FileOutputStream out = new FileOutputStream(new File(dir, n + "-" + type.getSimpleName() + ".png"))) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // If nothing started during the first wait, wait up to 100 more rounds (10 s of looper
            // time) for a later start.
            if (next == null) next = runLooper(activity, 100);
        }
    }

    /** Lets the main looper run (tenths of a second) and the app's threads work until an activity is started. */
    private static Intent runLooper(Activity activity, int tenths) throws InterruptedException {
        Intent started = null;
        for (int i = 0; i < tenths && started == null; i++) {
            // The real sleep lets worker threads post their results before the looper runs them.
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // Takes the intent off the queue of started activities, so each start is seen once.
            started = shadowOf(activity).getNextStartedActivity();
        }
        return started;
    }

    private static void printTexts(View view) {
        // Only text really on screen: shown, with some visible area, and not empty.
        if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(new Rect()) && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Depth first, in child order, so texts print in layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
