/*
 * Base class for the adjustments. It keeps one bar value per AdjustRange, starting at each range's
 * bar default, and subclasses turn those values into a GPUImage filter through getFilterValue.
 * saveValues and restoreValues keep a checkpoint, so an edit can be rolled back to the last saved
 * state.
 */
package adjust;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/** One adjustment: its bar values (one per range) and the GPUImage filter they make. */
public abstract class AdjustModel {
    private final ArrayList<AdjustRange> ranges;
    private final List<String> labels = new ArrayList<>();
    private final float[] values;
    private float[] savedValues;
    private int filterId;

    protected AdjustModel(ArrayList<AdjustRange> ranges, Context context, int... labelIds) {
        this.ranges = ranges;
        for (int id : labelIds) {
            labels.add(context.getString(id));
        }
        values = new float[ranges.size()];
        reset();
        // Cloned rather than shared, so the defaults become the first checkpoint and later
        // setValue calls leave it unchanged.
        savedValues = values.clone();
    }

    /** The filter with the current values. */
    public abstract GPUImageFilter getFilterState();

    /** The current value of range i, mapped to the filter's range. */
    protected float getFilterValue(int i) {
        // Example: a filter range of -1, 0, 1 with a bar range of 0, 50, 100 maps bar 75 to 0 + (1
        // - 0) * 25 / 50 = 0.5.
        return ranges.get(i).toFilterValue(values[i]);
    }

    public int getFilterId() {
        return filterId;
    }

    public void setFilterIndex(int filterIndex) {
        filterId = filterIndex;
    }

    public void reset() {
        for (int i = 0; i < values.length; i++) {
            values[i] = ranges.get(i).getDefault();
        }
    }

    public void saveValues() {
        savedValues = values.clone();
    }

    public void restoreValues() {
        // Copies into the existing array, and the checkpoint itself is unchanged, so restoring
        // twice gives the same values.
        System.arraycopy(savedValues, 0, values, 0, values.length);
    }

    public List<AdjustRange> getRanges() {
        return ranges;
    }

    public List<String> getLabels() {
        return labels;
    }

    public float getValue(int i) {
        return values[i];
    }

    /**
     * The value is not clamped; toFilterValue extends the line past the bar's ends.
     */
    public void setValue(int i, float value) {
        values[i] = value;
    }
}
