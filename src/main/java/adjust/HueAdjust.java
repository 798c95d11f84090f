/*
 * Hue adjustment with one label. getFilterState builds a GPUImageHueFilter from the mapped value
 * of range 0.
 */
package adjust;

import android.content.Context;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.R;

import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;

public class HueAdjust extends AdjustModel {
    public HueAdjust(ArrayList<AdjustRange> ranges, Context context) {
        super(ranges, context, R.string.adjust_hue);
    }

    @Override
    public GPUImageFilter getFilterState() {
        // Each call returns a new filter, so a value change takes effect only where the caller
        // fetches and applies it again.
        return new GPUImageHueFilter(getFilterValue(0));
    }
}
