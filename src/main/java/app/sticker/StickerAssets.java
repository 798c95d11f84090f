/*
 * Supplies fixed lists of asset-relative WebP sticker paths for eight categories, and decodes any
 * such path into a Bitmap. Each getter builds a fresh ArrayList in a fixed order, so list
 * positions are the same on every call and callers may sort or remove entries without affecting
 * later calls. The returned strings can be passed straight to loadAssetBitmap, which opens them
 * from the APK assets through the given Context.
 */
package app.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class StickerAssets {

    /**
     * Each directory is relative to the assets root with no leading slash, the form
     * AssetManager.open takes.
     */
    private static final String STICKER_DIADEM_DIR = "sticker/diadem";
    private static final String STICKER_EYE_DIR = "sticker/eye";
    private static final String STICKER_GIDDY_DIR = "sticker/giddy";
    private static final String STICKER_GLASSES_DIR = "sticker/glasses";
    private static final String STICKER_HEARD_DIR = "sticker/heard";
    private static final String STICKER_HOLI_DIR = "sticker/holi";
    private static final String STICKER_TEXT_DIR = "sticker/text";
    private static final String STICKER_TIE_DIR = "sticker/tie";

    /**
     * Returns null when the asset is missing or any other exception occurs, so callers must
     * null-check the result; BitmapFactory.decodeStream can also return null for bytes it cannot
     * decode.
     */
    public static Bitmap loadAssetBitmap(Context context, String filename) {
        try {
            InputStream inputStream = context.getAssets().open(filename);
            // The bitmap is decoded at full size with default options and no downsampling, so
            // large stickers cost memory in proportion to their pixel count.
            Bitmap bmp = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            return bmp;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Holi stickers use unpadded names a1 to a34, unlike the zero-padded two-digit names of the
     * other categories; the list holds 34 paths.
     */
    public static List<String> getHoliStickerPaths() {
        List<String> stickerResources = new ArrayList<>();
        // Index i of the returned list holds a(i+1).webp, because the sequence has no gaps.
        stickerResources.add(STICKER_HOLI_DIR + "/a1.webp");
        stickerResources.add(STICKER_HOLI_DIR + "/a2.webp");
        stickerResources.add(STICKER_HOLI_DIR + "/a3.webp");
        stickerResources.add(STICKER_HOLI_DIR + "/a4.webp");
        stickerResources.add(STICKER_HOLI_DIR + "/a5.webp");
        stickerResources.add(STICKER_HOLI_DIR + "/a6.webp");
        stickerResources.add(STICKER_HOLI_DIR + "/a7.webp");
        stickerResources.add(STICKER_HOLI_DIR + "/a8.webp");
        stickerResources.add(STICKER_HOLI_DIR + "/a9.webp");
        stickerResources.add(STICKER_HOLI_DIR + "/a10.webp");
        stickerResources.add(STICKER_HOLI_DIR + "/a11.webp");
        stickerResources.add(STICKER_HOLI_DIR + "/a12.webp");
        stickerResources.add(STICKER_HOLI_DIR + "/a13.webp");
        stickerResources.add(STICKER_HOLI_DIR + "/a14.webp");
        stickerResources.add(STICKER_HOLI_DIR + "/a15.webp");
        stickerResources.add(STICKER_HOLI_DIR + "/a16.webp");
        stickerResources.add(STICKER_HOLI_DIR + "/a17.webp");
        stickerResources.add(STICKER_HOLI_DIR + "/a18.webp");
        stickerResources.add(STICKER_HOLI_DIR + "/a19.webp");
        stickerResources.add(STICKER_HOLI_DIR + "/a20.webp");
        stickerResources.add(STICKER_HOLI_DIR + "/a21.webp");
        stickerResources.add(STICKER_HOLI_DIR + "/a22.webp");
        stickerResources.add(STICKER_HOLI_DIR + "/a23.webp");
        stickerResources.add(STICKER_HOLI_DIR + "/a24.webp");
        stickerResources.add(STICKER_HOLI_DIR + "/a25.webp");
        stickerResources.add(STICKER_HOLI_DIR + "/a26.webp");
        stickerResources.add(STICKER_HOLI_DIR + "/a27.webp");
        stickerResources.add(STICKER_HOLI_DIR + "/a28.webp");
        stickerResources.add(STICKER_HOLI_DIR + "/a29.webp");
        stickerResources.add(STICKER_HOLI_DIR + "/a30.webp");
        stickerResources.add(STICKER_HOLI_DIR + "/a31.webp");
        stickerResources.add(STICKER_HOLI_DIR + "/a32.webp");
        stickerResources.add(STICKER_HOLI_DIR + "/a33.webp");
        stickerResources.add(STICKER_HOLI_DIR + "/a34.webp");
        // A new list is allocated on every call, so changes a caller makes to it never reach other
        // callers.
        return stickerResources;
    }
    /**
     * Diadem: 40 paths, 01 through 40 with no gaps, so index i holds file i+1.
     */
    public static List<String> getDiademStickerPaths() {
        List<String> stickerResources = new ArrayList<>();
        stickerResources.add(STICKER_DIADEM_DIR + "/01.webp");
        stickerResources.add(STICKER_DIADEM_DIR + "/02.webp");
        stickerResources.add(STICKER_DIADEM_DIR + "/03.webp");
        stickerResources.add(STICKER_DIADEM_DIR + "/04.webp");
        stickerResources.add(STICKER_DIADEM_DIR + "/05.webp");
        stickerResources.add(STICKER_DIADEM_DIR + "/06.webp");
        stickerResources.add(STICKER_DIADEM_DIR + "/07.webp");
        stickerResources.add(STICKER_DIADEM_DIR + "/08.webp");
        stickerResources.add(STICKER_DIADEM_DIR + "/09.webp");
        stickerResources.add(STICKER_DIADEM_DIR + "/10.webp");
        stickerResources.add(STICKER_DIADEM_DIR + "/11.webp");
        stickerResources.add(STICKER_DIADEM_DIR + "/12.webp");
        stickerResources.add(STICKER_DIADEM_DIR + "/13.webp");
        stickerResources.add(STICKER_DIADEM_DIR + "/14.webp");
        stickerResources.add(STICKER_DIADEM_DIR + "/15.webp");
        stickerResources.add(STICKER_DIADEM_DIR + "/16.webp");
        stickerResources.add(STICKER_DIADEM_DIR + "/17.webp");
        stickerResources.add(STICKER_DIADEM_DIR + "/18.webp");
        stickerResources.add(STICKER_DIADEM_DIR + "/19.webp");
        stickerResources.add(STICKER_DIADEM_DIR + "/20.webp");
        stickerResources.add(STICKER_DIADEM_DIR + "/21.webp");
        stickerResources.add(STICKER_DIADEM_DIR + "/22.webp");
        stickerResources.add(STICKER_DIADEM_DIR + "/23.webp");
        stickerResources.add(STICKER_DIADEM_DIR + "/24.webp");
        stickerResources.add(STICKER_DIADEM_DIR + "/25.webp");
        stickerResources.add(STICKER_DIADEM_DIR + "/26.webp");
        stickerResources.add(STICKER_DIADEM_DIR + "/27.webp");
        stickerResources.add(STICKER_DIADEM_DIR + "/28.webp");
        stickerResources.add(STICKER_DIADEM_DIR + "/29.webp");
        stickerResources.add(STICKER_DIADEM_DIR + "/30.webp");
        stickerResources.add(STICKER_DIADEM_DIR + "/31.webp");
        stickerResources.add(STICKER_DIADEM_DIR + "/32.webp");
        stickerResources.add(STICKER_DIADEM_DIR + "/33.webp");
        stickerResources.add(STICKER_DIADEM_DIR + "/34.webp");
        stickerResources.add(STICKER_DIADEM_DIR + "/35.webp");
        stickerResources.add(STICKER_DIADEM_DIR + "/36.webp");
        stickerResources.add(STICKER_DIADEM_DIR + "/37.webp");
        stickerResources.add(STICKER_DIADEM_DIR + "/38.webp");
        stickerResources.add(STICKER_DIADEM_DIR + "/39.webp");
        stickerResources.add(STICKER_DIADEM_DIR + "/40.webp");
        // Adding a file here means inserting a line at the position it should appear; the indexes
        // of later entries shift by one.
        return stickerResources;
    }
    /**
     * Eye: 42 paths. The numbering runs from 01 to 43 but 24 is absent, so from index 23 onward
     * index i maps to file i+2 rather than i+1.
     */
    public static List<String> getEyeStickerPaths() {
        List<String> stickerResources = new ArrayList<>();
        stickerResources.add(STICKER_EYE_DIR + "/01.webp");
        stickerResources.add(STICKER_EYE_DIR + "/02.webp");
        stickerResources.add(STICKER_EYE_DIR + "/03.webp");
        stickerResources.add(STICKER_EYE_DIR + "/04.webp");
        stickerResources.add(STICKER_EYE_DIR + "/05.webp");
        stickerResources.add(STICKER_EYE_DIR + "/06.webp");
        stickerResources.add(STICKER_EYE_DIR + "/07.webp");
        stickerResources.add(STICKER_EYE_DIR + "/08.webp");
        stickerResources.add(STICKER_EYE_DIR + "/09.webp");
        stickerResources.add(STICKER_EYE_DIR + "/10.webp");
        stickerResources.add(STICKER_EYE_DIR + "/11.webp");
        stickerResources.add(STICKER_EYE_DIR + "/12.webp");
        stickerResources.add(STICKER_EYE_DIR + "/13.webp");
        stickerResources.add(STICKER_EYE_DIR + "/14.webp");
        stickerResources.add(STICKER_EYE_DIR + "/15.webp");
        stickerResources.add(STICKER_EYE_DIR + "/16.webp");
        stickerResources.add(STICKER_EYE_DIR + "/17.webp");
        stickerResources.add(STICKER_EYE_DIR + "/18.webp");
        stickerResources.add(STICKER_EYE_DIR + "/19.webp");
        stickerResources.add(STICKER_EYE_DIR + "/20.webp");
        stickerResources.add(STICKER_EYE_DIR + "/21.webp");
        stickerResources.add(STICKER_EYE_DIR + "/22.webp");
        // Index 22 is 23.webp, the last entry before the jump.
        stickerResources.add(STICKER_EYE_DIR + "/23.webp");
        // The sequence jumps from 23 to 25 here, so this entry sits at index 23.
        stickerResources.add(STICKER_EYE_DIR + "/25.webp");
        stickerResources.add(STICKER_EYE_DIR + "/26.webp");
        stickerResources.add(STICKER_EYE_DIR + "/27.webp");
        stickerResources.add(STICKER_EYE_DIR + "/28.webp");
        stickerResources.add(STICKER_EYE_DIR + "/29.webp");
        stickerResources.add(STICKER_EYE_DIR + "/30.webp");
        stickerResources.add(STICKER_EYE_DIR + "/31.webp");
        stickerResources.add(STICKER_EYE_DIR + "/32.webp");
        stickerResources.add(STICKER_EYE_DIR + "/33.webp");
        stickerResources.add(STICKER_EYE_DIR + "/34.webp");
        stickerResources.add(STICKER_EYE_DIR + "/35.webp");
        stickerResources.add(STICKER_EYE_DIR + "/36.webp");
        stickerResources.add(STICKER_EYE_DIR + "/37.webp");
        stickerResources.add(STICKER_EYE_DIR + "/38.webp");
        stickerResources.add(STICKER_EYE_DIR + "/39.webp");
        stickerResources.add(STICKER_EYE_DIR + "/40.webp");
        stickerResources.add(STICKER_EYE_DIR + "/41.webp");
        stickerResources.add(STICKER_EYE_DIR + "/42.webp");
        stickerResources.add(STICKER_EYE_DIR + "/43.webp");
        // Callers that count on 43 entries get 42 from this list.
        return stickerResources;
    }
    /**
     * Giddy: 33 paths. Files 01 to 32 are consecutive and the last entry is 36, so 33 to 35 are
     * not listed.
     */
    public static List<String> getGiddyStickerPaths() {
        List<String> stickerResources = new ArrayList<>();
        stickerResources.add(STICKER_GIDDY_DIR + "/01.webp");
        stickerResources.add(STICKER_GIDDY_DIR + "/02.webp");
        stickerResources.add(STICKER_GIDDY_DIR + "/03.webp");
        stickerResources.add(STICKER_GIDDY_DIR + "/04.webp");
        stickerResources.add(STICKER_GIDDY_DIR + "/05.webp");
        stickerResources.add(STICKER_GIDDY_DIR + "/06.webp");
        stickerResources.add(STICKER_GIDDY_DIR + "/07.webp");
        stickerResources.add(STICKER_GIDDY_DIR + "/08.webp");
        stickerResources.add(STICKER_GIDDY_DIR + "/09.webp");
        stickerResources.add(STICKER_GIDDY_DIR + "/10.webp");
        stickerResources.add(STICKER_GIDDY_DIR + "/11.webp");
        stickerResources.add(STICKER_GIDDY_DIR + "/12.webp");
        stickerResources.add(STICKER_GIDDY_DIR + "/13.webp");
        stickerResources.add(STICKER_GIDDY_DIR + "/14.webp");
        stickerResources.add(STICKER_GIDDY_DIR + "/15.webp");
        stickerResources.add(STICKER_GIDDY_DIR + "/16.webp");
        stickerResources.add(STICKER_GIDDY_DIR + "/17.webp");
        stickerResources.add(STICKER_GIDDY_DIR + "/18.webp");
        stickerResources.add(STICKER_GIDDY_DIR + "/19.webp");
        stickerResources.add(STICKER_GIDDY_DIR + "/20.webp");
        stickerResources.add(STICKER_GIDDY_DIR + "/21.webp");
        stickerResources.add(STICKER_GIDDY_DIR + "/22.webp");
        stickerResources.add(STICKER_GIDDY_DIR + "/23.webp");
        stickerResources.add(STICKER_GIDDY_DIR + "/24.webp");
        stickerResources.add(STICKER_GIDDY_DIR + "/25.webp");
        stickerResources.add(STICKER_GIDDY_DIR + "/26.webp");
        stickerResources.add(STICKER_GIDDY_DIR + "/27.webp");
        stickerResources.add(STICKER_GIDDY_DIR + "/28.webp");
        stickerResources.add(STICKER_GIDDY_DIR + "/29.webp");
        // The last entry of the consecutive run sits at index 29.
        stickerResources.add(STICKER_GIDDY_DIR + "/30.webp");
        stickerResources.add(STICKER_GIDDY_DIR + "/31.webp");
        stickerResources.add(STICKER_GIDDY_DIR + "/32.webp");
        // The final entry, at index 32, is 36.webp.
        stickerResources.add(STICKER_GIDDY_DIR + "/36.webp");
        return stickerResources;
    }
    /**
     * Glasses: 33 paths, 01 through 33 with no gaps.
     */
    public static List<String> getGlassesStickerPaths() {
        List<String> stickerResources = new ArrayList<>();
        stickerResources.add(STICKER_GLASSES_DIR + "/01.webp");
        stickerResources.add(STICKER_GLASSES_DIR + "/02.webp");
        stickerResources.add(STICKER_GLASSES_DIR + "/03.webp");
        stickerResources.add(STICKER_GLASSES_DIR + "/04.webp");
        stickerResources.add(STICKER_GLASSES_DIR + "/05.webp");
        stickerResources.add(STICKER_GLASSES_DIR + "/06.webp");
        stickerResources.add(STICKER_GLASSES_DIR + "/07.webp");
        stickerResources.add(STICKER_GLASSES_DIR + "/08.webp");
        stickerResources.add(STICKER_GLASSES_DIR + "/09.webp");
        stickerResources.add(STICKER_GLASSES_DIR + "/10.webp");
        stickerResources.add(STICKER_GLASSES_DIR + "/11.webp");
        stickerResources.add(STICKER_GLASSES_DIR + "/12.webp");
        stickerResources.add(STICKER_GLASSES_DIR + "/13.webp");
        stickerResources.add(STICKER_GLASSES_DIR + "/14.webp");
        stickerResources.add(STICKER_GLASSES_DIR + "/15.webp");
        stickerResources.add(STICKER_GLASSES_DIR + "/16.webp");
        stickerResources.add(STICKER_GLASSES_DIR + "/17.webp");
        stickerResources.add(STICKER_GLASSES_DIR + "/18.webp");
        stickerResources.add(STICKER_GLASSES_DIR + "/19.webp");
        stickerResources.add(STICKER_GLASSES_DIR + "/20.webp");
        stickerResources.add(STICKER_GLASSES_DIR + "/21.webp");
        stickerResources.add(STICKER_GLASSES_DIR + "/22.webp");
        stickerResources.add(STICKER_GLASSES_DIR + "/23.webp");
        stickerResources.add(STICKER_GLASSES_DIR + "/24.webp");
        stickerResources.add(STICKER_GLASSES_DIR + "/25.webp");
        stickerResources.add(STICKER_GLASSES_DIR + "/26.webp");
        stickerResources.add(STICKER_GLASSES_DIR + "/27.webp");
        stickerResources.add(STICKER_GLASSES_DIR + "/28.webp");
        stickerResources.add(STICKER_GLASSES_DIR + "/29.webp");
        stickerResources.add(STICKER_GLASSES_DIR + "/30.webp");
        stickerResources.add(STICKER_GLASSES_DIR + "/31.webp");
        stickerResources.add(STICKER_GLASSES_DIR + "/32.webp");
        stickerResources.add(STICKER_GLASSES_DIR + "/33.webp");
        // The size of this list matches the glasses numbering, so the last index is 32.
        return stickerResources;
    }
    /**
     * Heard: 30 paths, 01 through 30 with no gaps.
     */
    public static List<String> getHeardStickerPaths() {
        List<String> stickerResources = new ArrayList<>();
        stickerResources.add(STICKER_HEARD_DIR + "/01.webp");
        stickerResources.add(STICKER_HEARD_DIR + "/02.webp");
        stickerResources.add(STICKER_HEARD_DIR + "/03.webp");
        stickerResources.add(STICKER_HEARD_DIR + "/04.webp");
        stickerResources.add(STICKER_HEARD_DIR + "/05.webp");
        stickerResources.add(STICKER_HEARD_DIR + "/06.webp");
        stickerResources.add(STICKER_HEARD_DIR + "/07.webp");
        stickerResources.add(STICKER_HEARD_DIR + "/08.webp");
        stickerResources.add(STICKER_HEARD_DIR + "/09.webp");
        stickerResources.add(STICKER_HEARD_DIR + "/10.webp");
        stickerResources.add(STICKER_HEARD_DIR + "/11.webp");
        stickerResources.add(STICKER_HEARD_DIR + "/12.webp");
        stickerResources.add(STICKER_HEARD_DIR + "/13.webp");
        stickerResources.add(STICKER_HEARD_DIR + "/14.webp");
        stickerResources.add(STICKER_HEARD_DIR + "/15.webp");
        stickerResources.add(STICKER_HEARD_DIR + "/16.webp");
        stickerResources.add(STICKER_HEARD_DIR + "/17.webp");
        stickerResources.add(STICKER_HEARD_DIR + "/18.webp");
        stickerResources.add(STICKER_HEARD_DIR + "/19.webp");
        stickerResources.add(STICKER_HEARD_DIR + "/20.webp");
        stickerResources.add(STICKER_HEARD_DIR + "/21.webp");
        stickerResources.add(STICKER_HEARD_DIR + "/22.webp");
        stickerResources.add(STICKER_HEARD_DIR + "/23.webp");
        stickerResources.add(STICKER_HEARD_DIR + "/24.webp");
        stickerResources.add(STICKER_HEARD_DIR + "/25.webp");
        stickerResources.add(STICKER_HEARD_DIR + "/26.webp");
        stickerResources.add(STICKER_HEARD_DIR + "/27.webp");
        stickerResources.add(STICKER_HEARD_DIR + "/28.webp");
        stickerResources.add(STICKER_HEARD_DIR + "/29.webp");
        stickerResources.add(STICKER_HEARD_DIR + "/30.webp");
        // The last index is 29, holding 30.webp.
        return stickerResources;
    }
    /**
     * Text: 30 paths, 01 through 30 with no gaps; these are image files like the other categories,
     * not strings to render.
     */
    public static List<String> getTextStickerPaths() {
        List<String> stickerResources = new ArrayList<>();
        stickerResources.add(STICKER_TEXT_DIR + "/01.webp");
        stickerResources.add(STICKER_TEXT_DIR + "/02.webp");
        stickerResources.add(STICKER_TEXT_DIR + "/03.webp");
        stickerResources.add(STICKER_TEXT_DIR + "/04.webp");
        stickerResources.add(STICKER_TEXT_DIR + "/05.webp");
        stickerResources.add(STICKER_TEXT_DIR + "/06.webp");
        stickerResources.add(STICKER_TEXT_DIR + "/07.webp");
        stickerResources.add(STICKER_TEXT_DIR + "/08.webp");
        stickerResources.add(STICKER_TEXT_DIR + "/09.webp");
        stickerResources.add(STICKER_TEXT_DIR + "/10.webp");
        stickerResources.add(STICKER_TEXT_DIR + "/11.webp");
        stickerResources.add(STICKER_TEXT_DIR + "/12.webp");
        stickerResources.add(STICKER_TEXT_DIR + "/13.webp");
        stickerResources.add(STICKER_TEXT_DIR + "/14.webp");
        stickerResources.add(STICKER_TEXT_DIR + "/15.webp");
        stickerResources.add(STICKER_TEXT_DIR + "/16.webp");
        stickerResources.add(STICKER_TEXT_DIR + "/17.webp");
        stickerResources.add(STICKER_TEXT_DIR + "/18.webp");
        stickerResources.add(STICKER_TEXT_DIR + "/19.webp");
        stickerResources.add(STICKER_TEXT_DIR + "/20.webp");
        stickerResources.add(STICKER_TEXT_DIR + "/21.webp");
        stickerResources.add(STICKER_TEXT_DIR + "/22.webp");
        stickerResources.add(STICKER_TEXT_DIR + "/23.webp");
        stickerResources.add(STICKER_TEXT_DIR + "/24.webp");
        stickerResources.add(STICKER_TEXT_DIR + "/25.webp");
        stickerResources.add(STICKER_TEXT_DIR + "/26.webp");
        stickerResources.add(STICKER_TEXT_DIR + "/27.webp");
        stickerResources.add(STICKER_TEXT_DIR + "/28.webp");
        stickerResources.add(STICKER_TEXT_DIR + "/29.webp");
        stickerResources.add(STICKER_TEXT_DIR + "/30.webp");
        // The last index is 29, holding 30.webp.
        return stickerResources;
    }
    /**
     * Tie: 23 paths, 01 through 23 with no gaps, the shortest of the zero-padded categories.
     */
    public static List<String> getTieStickerPaths() {
        List<String> stickerResources = new ArrayList<>();
        stickerResources.add(STICKER_TIE_DIR + "/01.webp");
        stickerResources.add(STICKER_TIE_DIR + "/02.webp");
        stickerResources.add(STICKER_TIE_DIR + "/03.webp");
        stickerResources.add(STICKER_TIE_DIR + "/04.webp");
        stickerResources.add(STICKER_TIE_DIR + "/05.webp");
        stickerResources.add(STICKER_TIE_DIR + "/06.webp");
        stickerResources.add(STICKER_TIE_DIR + "/07.webp");
        stickerResources.add(STICKER_TIE_DIR + "/08.webp");
        stickerResources.add(STICKER_TIE_DIR + "/09.webp");
        stickerResources.add(STICKER_TIE_DIR + "/10.webp");
        stickerResources.add(STICKER_TIE_DIR + "/11.webp");
        stickerResources.add(STICKER_TIE_DIR + "/12.webp");
        stickerResources.add(STICKER_TIE_DIR + "/13.webp");
        stickerResources.add(STICKER_TIE_DIR + "/14.webp");
        stickerResources.add(STICKER_TIE_DIR + "/15.webp");
        stickerResources.add(STICKER_TIE_DIR + "/16.webp");
        stickerResources.add(STICKER_TIE_DIR + "/17.webp");
        stickerResources.add(STICKER_TIE_DIR + "/18.webp");
        stickerResources.add(STICKER_TIE_DIR + "/19.webp");
        stickerResources.add(STICKER_TIE_DIR + "/20.webp");
        stickerResources.add(STICKER_TIE_DIR + "/21.webp");
        stickerResources.add(STICKER_TIE_DIR + "/22.webp");
        stickerResources.add(STICKER_TIE_DIR + "/23.webp");
        // The last index is 22, holding 23.webp.
        return stickerResources;
    }
}
