/*
 * Vibrance adjustment with one label. getFilterState builds a GPUImageVibranceFilter from the
 * mapped value of range 0.
 */
package adjust;

import android.content.Context;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.R;

import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVibranceFilter;

public class VibranceAdjust extends AdjustModel {
    public VibranceAdjust(ArrayList<AdjustRange> ranges, Context context) {
        super(ranges, context, R.string.adjust_vibrance);
    }

    @Override
    public GPUImageFilter getFilterState() {
        // Each call returns a new filter, so a value change takes effect only where the caller
        // fetches and applies it again.
        return new GPUImageVibranceFilter(getFilterValue(0));
    }
}
