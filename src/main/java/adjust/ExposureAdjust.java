/*
 * Exposure adjustment with one label. getFilterState builds a GPUImageExposureFilter from the
 * mapped value of range 0.
 */
package adjust;

import android.content.Context;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.R;

import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;

public class ExposureAdjust extends AdjustModel {
    public ExposureAdjust(ArrayList<AdjustRange> ranges, Context context) {
        super(ranges, context, R.string.adjust_exposure);
    }

    @Override
    public GPUImageFilter getFilterState() {
        // Each call returns a new filter, so a value change takes effect only where the caller
        // fetches and applies it again.
        return new GPUImageExposureFilter(getFilterValue(0));
    }
}
