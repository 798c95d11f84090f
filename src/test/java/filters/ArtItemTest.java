/*
 * Checks ArtItem.applyAllFilters on a flat 150 by 150 photo. It expects one thumbnail per LUT
 * preset and a first preset, Original, whose thumbnail equals the photo. It also expects the
 * second preset to name filters/Ava.webp and to turn the centre pixel into that LUT image's
 * top-left colour.
 */
package filters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.adjust.AdjustActivity;

import java.io.IOException;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArtItemTest {
    @Test
    public void thumbnailsComeOutOnePerLutPresetOriginalUnchangedAndLutTinted() throws IOException {
        // A screen of the app registers its asset loader for the images the filters name.
        AdjustActivity activity = Robolectric.buildActivity(AdjustActivity.class).setup().get();
        // A single flat colour makes every pixel map to the same result, so the centre pixel
        // stands for the whole thumbnail.
        Bitmap photo = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(200, 180, 160));

        List<Bitmap> thumbnails = ArtItem.applyAllFilters(photo);

        assertEquals(ArtItem.lutPresets.length, thumbnails.size());
        assertEquals("Original", ArtItem.lutPresets[0].getLabel());
        assertTrue(photo.sameAs(thumbnails.get(0)));
        assertEquals("@adjust lut filters/Ava.webp", ArtItem.lutPresets[1].getCommand());
        // The expected colour is read from the asset itself. It must differ from the photo's
        // colour, or the check would not show that the filter changed anything.
        int lutColour = BitmapFactory.decodeStream(activity.getAssets().open("filters/Ava.webp")).getPixel(0, 0);
        assertEquals(lutColour, thumbnails.get(1).getPixel(75, 75));
        assertTrue(lutColour != photo.getPixel(75, 75));
    }
}
