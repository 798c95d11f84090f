/*
 * Checks the category list screen: it shows one card per ColorItem value, each labelled with that
 * entry's name, and a card tap opens the online template screen with that entry's category in
 * "mask_frm_cat". Offline, a tap opens a retry dialog held in currentDialog; its confirm starts
 * nothing until the network is back, then starts the screen for the card first tapped and clears
 * the field. network is static and is also used by the online template test.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import data.ColorItem;
import happybirthday.aibirthdaycake.aibirthdayphoto.frame.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import webhost.LocalWebServer;

@RunWith(RobolectricTestRunner.class)
public class HappyBirthdayTemplateTypeListActivityTest {
    @Before
    @After
    public void serveTheShippedHosts() throws Exception {
        LocalWebServer.start();
    }

    /** Takes the device's network down, or brings it up on Wi-Fi. */
    static void network(boolean up) {
        // network works on the application's ConnectivityManager, so every screen in the test
        // process sees the same state.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Going down only marks the default network inactive; capabilities set by an earlier call
        // are left in place.
        shadowOf(connectivity).setDefaultNetworkActive(up);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // Wi-Fi capabilities are attached to whatever the active network is once it is up, so the
        // screen sees a connected Wi-Fi transport.
        if (up) shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
    }

    @Test
    public void aCategoryOpensItsTemplatesOnceTheNetworkIsUp() {
        HappyBirthdayTemplateTypeListActivity activity = Robolectric.buildActivity(HappyBirthdayTemplateTypeListActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.templates_recycler_view);
        // The grid has exactly as many cards as ColorItem has values, in declaration order, as the
        // name check on position 1 confirms.
        assertEquals(ColorItem.values().length, grid.getAdapter().getItemCount());
        TextView name = grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.category_name);
        assertEquals(ColorItem.values()[1].getName(), name.getText().toString());

        network(true);
        // The click goes to the inner category_card view, not the row itself, because that is
        // where the tap is handled.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.category_card).performClick();
        // getNextStartedActivity takes the intent off the queue, so the later null check only sees
        // starts made after this point.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(HappyBirthdayOnlineTemplateActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(ColorItem.values()[0].getCategory(), started.getStringExtra("mask_frm_cat"));

        // Offline: the retry dialog, whose confirm opens the list only once the network is back.
        network(false);
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.category_card).performClick();
        // Confirming while still offline must start nothing; the dialog stays in currentDialog for
        // the second confirm.
        activity.currentDialog.findViewById(R.id.btn_confirm).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        network(true);
        activity.currentDialog.findViewById(R.id.btn_confirm).performClick();
        // The second confirm starts the list for position 1's category, which shows the dialog
        // remembers the card that was tapped.
        assertEquals(ColorItem.values()[1].getCategory(), shadowOf(activity).getNextStartedActivity().getStringExtra("mask_frm_cat"));
        assertNull(activity.currentDialog);

        // The back button finishes the screen instead of starting anything.
        activity.findViewById(R.id.back_button).performClick();
        assertTrue(activity.isFinishing());
    }
}
