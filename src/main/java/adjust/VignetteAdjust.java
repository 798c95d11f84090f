/*
 * Vignette adjustment. Range 0 sets where the darkening starts and range 1 where it ends.
 */
package adjust;

import android.content.Context;
import android.graphics.PointF;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.R;

import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

public class VignetteAdjust extends AdjustModel {
    public VignetteAdjust(ArrayList<AdjustRange> ranges, Context context) {
        super(ranges, context, R.string.adjust_vignette_start, R.string.adjust_vignette_end);
    }

    @Override
    public GPUImageFilter getFilterState() {
        // The centre (0.5, 0.5) is the middle of the image in normalised coordinates. The colour
        // {0, 0, 0} fades the edges to black, and start and end come from ranges 0 and 1.
        return new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0f, 0f, 0f},
                getFilterValue(0), getFilterValue(1));
    }
}
