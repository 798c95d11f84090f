/*
 * Colour channel adjustment. Ranges 0, 1 and 2 are labelled red, green and blue, and they go to
 * GPUImageRGBFilter in the same order.
 */
package adjust;

import android.content.Context;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.R;

import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;

public class RgbAdjust extends AdjustModel {
    public RgbAdjust(ArrayList<AdjustRange> ranges, Context context) {
        super(ranges, context, R.string.adjust_red, R.string.adjust_green, R.string.adjust_blue);
    }

    @Override
    public GPUImageFilter getFilterState() {
        // The filter takes red, green and blue in that order, matching the label order.
        return new GPUImageRGBFilter(getFilterValue(0), getFilterValue(1), getFilterValue(2));
    }
}
