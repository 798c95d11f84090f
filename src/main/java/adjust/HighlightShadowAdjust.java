/*
 * Highlights and shadows adjustment. Range 0 is labelled highlights and range 1 shadows, and both
 * feed one GPUImageHighlightShadowFilter.
 */
package adjust;

import android.content.Context;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.R;

import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;

public class HighlightShadowAdjust extends AdjustModel {
    public HighlightShadowAdjust(ArrayList<AdjustRange> ranges, Context context) {
        super(ranges, context, R.string.adjust_highlights, R.string.adjust_shadows);
    }

    @Override
    public GPUImageFilter getFilterState() {
        // The filter's constructor takes shadows first and highlights second, so range 1 is passed
        // before range 0.
        return new GPUImageHighlightShadowFilter(getFilterValue(1), getFilterValue(0));
    }
}
