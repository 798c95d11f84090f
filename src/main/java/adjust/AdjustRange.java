package adjust;

/**
 * One value of an adjustment: the filter's range with its neutral value, and the seek bar's range
 * with the position that stands for that neutral value.
 */
public class AdjustRange {
    private final float filterMin, filterDefault, filterMax;
    private final float seekDefault, seekMin, seekMax;

    public AdjustRange(float filterMin, float filterDefault, float filterMax,
                       float seekDefault, float seekMin, float seekMax) {
        this.filterMin = filterMin;
        this.filterDefault = filterDefault;
        this.filterMax = filterMax;
        this.seekDefault = seekDefault;
        this.seekMin = seekMin;
        this.seekMax = seekMax;
    }

    /** The seek bar's lower bound. */
    public float getMin() {
        return seekMin;
    }

    /** The seek bar's upper bound. */
    public float getMax() {
        return seekMax;
    }

    /**
     * Package-private, because only AdjustModel needs the bar's neutral position.
     */
    float getDefault() {
        return seekDefault;
    }

    /** Maps a bar value to the filter: each side of the bar's default maps to its side of the filter's default. */
    float toFilterValue(float seek) {
        if (seek < seekDefault) {
            // Each side of the mapping is linear. With filter -1/0/1 and bar 0/50/100, bar 25
            // gives -0.5 and bar 75 gives 0.5.
            return filterDefault + (filterMin - filterDefault) * (seekDefault - seek) / (seekDefault - seekMin);
        }
        if (seek > seekDefault) {
            // There is no clamping. A bar value beyond seekMin or seekMax goes past the filter's
            // bound.
            return filterDefault + (filterMax - filterDefault) * (seek - seekDefault) / (seekMax - seekDefault);
        }
        // The neutral bar position returns filterDefault exactly, with no rounding.
        return filterDefault;
    }
}
