/*
 * White balance adjustment. Range 0 is labelled temperature and range 1 tint, and both feed one
 * GPUImageWhiteBalanceFilter.
 */
package adjust;

import android.content.Context;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.R;

import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

public class WhiteBalanceAdjust extends AdjustModel {
    public WhiteBalanceAdjust(ArrayList<AdjustRange> ranges, Context context) {
        super(ranges, context, R.string.adjust_temperature, R.string.adjust_tint);
    }

    @Override
    public GPUImageFilter getFilterState() {
        // The filter takes temperature first and tint second, matching the label order.
        return new GPUImageWhiteBalanceFilter(getFilterValue(0), getFilterValue(1));
    }
}
