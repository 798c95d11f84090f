/*
 * Drives the online template screen under Robolectric against the local web server. openCategory
 * builds the screen for one category and waits until the grid has loaded and bound its last row;
 * tapTemplate then clicks a row and waits for the card maker to be started. The single test checks
 * that the tapped template's frame and mask images land in storage before the card maker opens,
 * then goes offline and taps a template that was never downloaded. waitUntil and network come from
 * sibling test classes, and both helpers here are static so other tests can reuse them.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity;

import static happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity.HappyBirthdayGifsListActivityTest.waitUntil;
import static happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity.HappyBirthdayTemplateTypeListActivityTest.network;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import filters.StoragePaths;
import happybirthday.aibirthdaycake.aibirthdayphoto.frame.R;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import webhost.LocalWebServer;

@RunWith(RobolectricTestRunner.class)
public class HappyBirthdayOnlineTemplateActivityTest {
    /**
     * Runs before and after every test, so each test starts with, and leaves behind, the server
     * serving the shipped hosts.
     */
    @Before
    @After
    public void serveTheShippedHosts() throws Exception {
        LocalWebServer.start();
    }

    /** The category's list as the web API serves it, once it has loaded. */
    static HappyBirthdayOnlineTemplateActivity openCategory(String category, int shown) throws InterruptedException {
        // The category travels in the "mask_frm_cat" extra, the same key the category list screen
        // puts on the intent it starts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HappyBirthdayOnlineTemplateActivity.class).putExtra("mask_frm_cat", category);
        HappyBirthdayOnlineTemplateActivity activity = Robolectric.buildActivity(HappyBirthdayOnlineTemplateActivity.class, intent).setup().get();
        RecyclerView grid = activity.findViewById(R.id.online_templates_recycler);
        // The item count alone can match before layout, so the wait also needs a bound holder at
        // the last position; with shown = 2 that is position 1, which tapTemplate and the test
        // click directly.
        waitUntil(() -> grid.getAdapter().getItemCount() == shown && grid.findViewHolderForAdapterPosition(shown - 1) != null);
        return activity;
    }

    /** Taps a template and waits for the card maker to be opened on it. */
    static Intent tapTemplate(HappyBirthdayOnlineTemplateActivity activity, int position) throws InterruptedException {
        RecyclerView grid = activity.findViewById(R.id.online_templates_recycler);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The start comes only after the download finishes off the main thread, so this polls with
        // peek, which leaves the intent queued, and then takes it with get.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aTappedTemplateIsDownloadedAndOpensTheCardMaker() throws Exception {
        network(true);
        // The cake list has three templates; the hidden second one is not shown.
        HappyBirthdayOnlineTemplateActivity activity = openCategory("cake", 2);
        // The screen's instance keeps every template it was served, the hidden one included, while
        // the grid's adapter counts only the two shown.
        assertEquals(3, HappyBirthdayOnlineTemplateActivity.getInstance().templates.size());
        File frame = new File(StoragePaths.getForegroundImageDir(activity), "flower_frame.png");
        File mask = new File(StoragePaths.getBlankImageDir(activity), "slot_mask.png");
        // Checking first that the frame is absent shows that the tap wrote it, not an earlier run.
        assertFalse(frame.exists());

        Intent started = tapTemplate(activity, 1);
        assertEquals(BirthdayCardMakerActivityTemplateDetail.class.getName(), started.getComponent().getClassName());
        // The extra carries the grid position that was tapped, 1, unchanged.
        assertEquals(1, started.getIntExtra("templatePos", -1));
        assertTrue(frame.exists() && mask.exists());

        // Offline, a template not yet stored asks to retry instead.
        network(false);
        // Only position 1 was downloaded above, so position 0 has nothing stored and needs the
        // network.
        RecyclerView grid = activity.findViewById(R.id.online_templates_recycler);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The retry dialog replaces the start, and the following null check confirms that no card
        // maker intent was queued.
        assertTrue(activity.currentDialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
