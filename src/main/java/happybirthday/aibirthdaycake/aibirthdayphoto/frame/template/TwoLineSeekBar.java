package happybirthday.aibirthdaycake.aibirthdayphoto.frame.template;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/** A seek bar over a value range from min to max in steps; reports the user's moves as values. */
public class TwoLineSeekBar extends AppCompatSeekBar implements SeekBar.OnSeekBarChangeListener {
    private int min;
    private int max;
    private float step = 1f;
    private RangeChangeListener listener;

    public TwoLineSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSeekBarChangeListener(this);
    }

    /** nail is the value the bar's line starts from; a plain seek bar draws from min. */
    public void setSeekRange(int min, int max, int nail, float step) {
        this.min = min;
        this.max = max;
        this.step = step;
        setMax(Math.round((max - min) / step));
    }

    public void setValue(float value) {
        setProgress(Math.round((value - min) / step));
    }

    public void setOnSeekChangeListener(RangeChangeListener listener) {
        this.listener = listener;
    }

    private float value() {
        return min + getProgress() * step;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && listener != null) {
            listener.onSeekChange(value(), max);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (listener != null) {
            listener.onSeekStart(value(), max);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public interface RangeChangeListener {
        void onSeekStart(float value, float max);

        void onSeekChange(float value, float max);
    }
}
