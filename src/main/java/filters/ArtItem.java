/*
 * Holds two tables of filter command strings paired with display labels, and renders one bitmap
 * for each lutPresets entry. applyAllFilters loads the source bitmap into a single
 * CGEImageHandler. For each preset it then sets the command, processes, and collects the result,
 * and it releases the handler at the end. Each command is passed unchanged as the handler's filter
 * configuration, so its text must follow the format that handler accepts.
 */
package filters;

import android.graphics.Bitmap;

import tracing.Tracer;

import java.util.ArrayList;
import java.util.List;

import org.wysaid.nativePort.CGEImageHandler;

public class ArtItem {
    /**
     * The overlay commands share one prefix and a trailing 100 and differ only in the webp path
     * under overlay/. Every label is empty, and index 0 has an empty command as well.
     */
    public static final ArtItemLabel[] overlayPresets = new ArtItemLabel[]{
            new ArtItemLabel("", ""),
            new ArtItemLabel("#unpack @krblend sr overlay/01.webp 100", ""),
            new ArtItemLabel("#unpack @krblend sr overlay/2.webp 100", ""),
            new ArtItemLabel("#unpack @krblend sr overlay/02.webp 100", ""),
            new ArtItemLabel("#unpack @krblend sr overlay/3.webp 100", ""),
            new ArtItemLabel("#unpack @krblend sr overlay/4.webp 100", ""),
            new ArtItemLabel("#unpack @krblend sr overlay/5.webp 100", ""),
            new ArtItemLabel("#unpack @krblend sr overlay/1.webp 100", ""),
            new ArtItemLabel("#unpack @krblend sr overlay/19.webp 100", ""),
            new ArtItemLabel("#unpack @krblend sr overlay/46.webp 100", ""),
            new ArtItemLabel("#unpack @krblend sr overlay/47.webp 100", ""),
            new ArtItemLabel("#unpack @krblend sr overlay/effect_00005.webp 100", ""),
            new ArtItemLabel("#unpack @krblend sr overlay/26.webp 100", ""),
            new ArtItemLabel("#unpack @krblend sr overlay/35.webp 100", ""),
            new ArtItemLabel("#unpack @krblend sr overlay/42.webp 100", ""),
            new ArtItemLabel("#unpack @krblend sr overlay/43.webp 100", ""),
            new ArtItemLabel("#unpack @krblend sr overlay/44.webp 100", ""),
            new ArtItemLabel("#unpack @krblend sr overlay/45.webp 100", ""),
            new ArtItemLabel("#unpack @krblend sr overlay/effect_00018.webp 100", ""),
            new ArtItemLabel("#unpack @krblend sr overlay/effect_00025.webp 100", ""),
            new ArtItemLabel("#unpack @krblend sr overlay/effect_00026.webp 100", ""),
            new ArtItemLabel("#unpack @krblend sr overlay/effect_00031.webp 100", ""),
            new ArtItemLabel("#unpack @krblend sr overlay/effect_00037.webp 100", ""),
            new ArtItemLabel("#unpack @krblend sr overlay/53.webp 100", ""),
            new ArtItemLabel("#unpack @krblend sr overlay/54.webp 100", ""),
            new ArtItemLabel("#unpack @krblend sr overlay/55.webp 100", ""),
            new ArtItemLabel("#unpack @krblend sr overlay/56.webp 100", ""),
            new ArtItemLabel("#unpack @krblend sr overlay/57.webp 100", ""),
            new ArtItemLabel("#unpack @krblend sr overlay/11.webp 100", ""),
            new ArtItemLabel("#unpack @krblend sr overlay/12.webp 100", ""),
            new ArtItemLabel("#unpack @krblend sr overlay/13.webp 100", ""),
    };
    /**
     * Index i of this table matches index i of the list that applyAllFilters returns. For example,
     * index 1 is the Ava lookup, so results.get(1) is the Ava rendering, and reordering the
     * entries reorders the results. Most entries use a lookup image under filters/; the rest are
     * built from other commands in the same string format.
     */
    public static final ArtItemLabel[] lutPresets = new ArtItemLabel[]{
            new ArtItemLabel("", "Original"),
            // LUT
            new ArtItemLabel("@adjust lut filters/Ava.webp", "Ava"),
            new ArtItemLabel("@adjust lut filters/DJI.webp", "DJI"),
            new ArtItemLabel("@adjust lut filters/Technicolor.webp", "Technicolor"),
            new ArtItemLabel("@adjust lut filters/vlog.webp", "vlog"),
            new ArtItemLabel("@adjust lut filters/humble_vlog.webp", "humble vlog"),
            new ArtItemLabel("@adjust lut filters/Aspen_v.webp", "Aspen v"),
            new ArtItemLabel("@adjust lut filters/Arapaho.webp", "Arapaho"),
            new ArtItemLabel("@adjust lut filters/humble_log.webp", "humble log"),
            new ArtItemLabel("@adjust lut filters/Sedona.webp", "Sedona"),
            new ArtItemLabel("@adjust lut filters/Sedona_std.webp", "Sedona std"),
            new ArtItemLabel("@adjust lut filters/Cinema02.webp", "Cinema02"),
            new ArtItemLabel("@adjust lut filters/Broadway.webp", "Broadway"),
            new ArtItemLabel("@adjust lut filters/F_v2_std.webp", "F v2 std"),
            new ArtItemLabel("@adjust lut filters/humble_std_v2.webp", "humble std v2"),
            new ArtItemLabel("@adjust lut filters/c_std.webp", "c std"),
            new ArtItemLabel("@adjust lut filters/h_std.webp", "h std"),
            new ArtItemLabel("@adjust lut filters/SAMPLELUT.webp", "SAMPLELUT"),
            new ArtItemLabel("@adjust lut filters/JMPinker.webp", "JMPinker"),
            new ArtItemLabel("@adjust lut filters/W_STD.webp", "W STD"),
            new ArtItemLabel("@adjust lut filters/Memories.webp", "Memories"),
            new ArtItemLabel("@adjust lut filters/cube1.webp", "cube1"),
            new ArtItemLabel("@adjust lut filters/Fusion.webp", "Fusion"),
            new ArtItemLabel("@blur lerp 1", "Blur mix"),
            new ArtItemLabel("@vigblend overlay 255 0 0 255 100 0.12 0.54 0.5 0.5 3", "tone"),
            new ArtItemLabel("@vigblend overlay 0 0 255 255 100 0.12 0.54 0.5 0.5 3", "tone 1"),
            new ArtItemLabel("@vigblend overlay 0 255 0 255 100 0.12 0.54 0.5 0.5 3", "tone 2"),
            new ArtItemLabel("@vigblend overlay 255 255 255 255 100 0.12 0.54 0.5 0.5 3", "tone 3"),
            new ArtItemLabel("@vigblend overlay 0 0 0 255 100 0.12 0.54 0.5 0.5 3", "tone 4"),
            new ArtItemLabel("@colormul mat 0.34 0.48 0.22 0.34 0.48 0.22 0.34 0.48 0.22"
                    + " @curve R(0, 0)(9, 10)(47, 38)(87, 69)(114, 92)(134, 116)(175, 167)(218, 218)(255, 255)G(40, 0)(45, 14)(58, 34)(74, 55)(125, 118)(192, 205)(255, 255)B(0, 0)(15, 16)(37, 31)(71, 55)(108, 88)(159, 151)(204, 201)(255, 255)", "mat"),
            new ArtItemLabel("@adjust hsv -1 -1 -1 -1 -1 -1", "b&w"),
            new ArtItemLabel("@adjust saturation 0 @adjust level 0 0.83921 0.8772", "b&w 1"),

            new ArtItemLabel("@adjust lut filters/Noir.webp", "Noir"),
            new ArtItemLabel("@adjust lut filters/magenta.webp", "magenta"),

            new ArtItemLabel("@adjust lut filters/green.webp", "b&w green"),
            new ArtItemLabel("@adjust lut filters/red.webp", "b&w red"),
            new ArtItemLabel("@adjust lut filters/Vid_blue.webp", "b&w blue"),
            new ArtItemLabel("@adjust lut filters/yellow.webp", "b&w yellow"),
            new ArtItemLabel("@adjust lut filters/cyan.webp", "b&w cyan"),
    };



    /**
     * Pairs a filter command with the text shown for it; the constructor is package-private, and
     * only getters are exposed, so neither field changes after construction.
     */
    public static class ArtItemLabel {
        /**
         * Passed as-is to CGEImageHandler.setFilterWithConfig; one string may hold several
         * commands joined together, as the mat entry does.
         */
        private String command;
        /**
         * Display name; empty for every overlay preset.
         */
        private String label;

        /**
         * Both arguments are stored as given, with no null check.
         */
        ArtItemLabel(String command, String label) {
            this.command = command;
            this.label = label;
        }

        public String getCommand() {
            return command;
        }

        public String getLabel() {
            return label;
        }
    }


    /**
     * Returns lutPresets.length bitmaps in table order, starting with the entry whose command is
     * empty.
     */
    public static List<Bitmap> applyAllFilters(Bitmap bitmap) {
        List<Bitmap> results=new ArrayList<>();
        // The shared Tracer brackets the whole pass, from handler setup to release.
        Tracer tracer = Tracer.getInstance();
        tracer.start();

        // One handler serves every preset; it is initialized with the source bitmap once, before
        // the loop.
        CGEImageHandler imageHandler = new CGEImageHandler();
        imageHandler.initWithBitmap(bitmap);

        for (ArtItemLabel preset : ArtItem.lutPresets) {
            // Each iteration sets the preset's command, then processes, then reads the result, in
            // that order.
            imageHandler.setFilterWithConfig(preset.getCommand());
            imageHandler.processFilters();
            results.add(imageHandler.getResultBitmap());
        }
        // Released only after the loop has read every result; the returned list is complete before
        // this call.
        imageHandler.release();
        tracer.stop();
        return results;
    }


}
