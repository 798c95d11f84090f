/*
 * Grid adapter for four image adjustments: brightness, contrast, saturation and sharpen. Each is a
 * FilterItem with a minimum, a neutral default and a maximum. Tapping a row stores its position in
 * selectedIndex, tells the FilterSelectListener, and redraws every row so the selected one shows
 * its highlighted icon and colour. A seek fraction in 0–1 goes to the selected item's apply, whose
 * mapValue turns it into a parameter value and passes it with the item's index to
 * FilterController.applyIntensity. buildFilterScript supplies the starting script with every
 * adjustment at its default.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.adjust;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {
    public List<FilterItem> filterItems;
    public FilterSelectListener listener;
    private Context context;
    /**
     * The adjustments appear here in the same order as the item indices 0 to 3.
     */
    public String filterFormat = "@adjust brightness 0 @adjust contrast 1 @adjust saturation 1 @adjust sharpen 0";
    /**
     * Starts at brightness and is changed only by a row tap.
     */
    public int selectedIndex = 0;

    public FilterAdapter(Context context, FilterSelectListener listener) {
        this.context = context;

        this.listener = listener;
        initFilters();
    }

    @SuppressLint("NewApi")
    private void initFilters() {
        // Each item's index equals its list position, which is the type number later passed to
        // applyIntensity; the three floats are min, default and max.
        filterItems = new ArrayList<>();
        filterItems.add(new FilterItem(0, context.getString(R.string.brightness), "brightness", context.getDrawable(R.drawable.ic_brightness), context.getDrawable(R.drawable.ic_brightness_selected),
                -1f, 0f, 1f)); // Brightness adjustment
        filterItems.add(new FilterItem(1, context.getString(R.string.contrast), "contrast", context.getDrawable(R.drawable.ic_contrast), context.getDrawable(R.drawable.ic_contrast_selected),
                0.1f, 1f, 3f)); // Contrast adjustment
        filterItems.add(new FilterItem(2, context.getString(R.string.saturation), "saturation", context.getDrawable(R.drawable.ic_saturation), context.getDrawable(R.drawable.ic_saturation_selected),
                0f, 1f, 3f)); // Saturation adjustment
        filterItems.add(new FilterItem(3, context.getString(R.string.sharpen), "sharpen", context.getDrawable(R.drawable.ic_sharpen), context.getDrawable(R.drawable.ic_sharpen_selected),
                -1f, 0f, 10f)); // Sharpen adjustment
    }

    public FilterItem getSelectedFilter() {
        return filterItems.get(selectedIndex);
    }

    /**
     * filterFormat has no {n} placeholders, so MessageFormat returns it unchanged: brightness 0,
     * contrast 1, saturation 1, sharpen 0, the same values as each item's default.
     */
    public String buildFilterScript() {
        return MessageFormat.format(filterFormat, "" + filterItems.get(0).defaultValue,
                "" + filterItems.get(1).defaultValue,
                "" + filterItems.get(2).defaultValue,
                filterItems.get(3).defaultValue);
    }

    @Override
    public void onBindViewHolder(FilterViewHolder filterViewHolder, int position) {
        filterViewHolder.labelView.setText(filterItems.get(position).label);
        filterViewHolder.iconView.setImageDrawable(
                selectedIndex == position ? filterItems.get(position).iconSelected : filterItems.get(position).iconNormal
        );
        if (selectedIndex == position) {
            filterViewHolder.labelView.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.label_selected));
        } else {
            filterViewHolder.labelView.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.label_normal));
        }
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new FilterViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_adjust, viewGroup, false));
    }

    /**
     * Only notifies the listener; selectedIndex and the highlighted row are not changed.
     */
    public void selectFilter(int filterIndex) {
        listener.onFilterSelected(filterItems.get(filterIndex));
    }

    @Override
    public int getItemCount() {
        return filterItems.size();
    }

    class FilterViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView labelView;

        FilterViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.image_icon);
            labelView = itemView.findViewById(R.id.text_label);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The holder's adapter position; the whole list is then redrawn so icons and
                    // colours reflect the new selection.
                    selectedIndex = getAdapterPosition();
                    listener.onFilterSelected(filterItems.get(selectedIndex));
                    FilterAdapter.this.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Declared as an inner, non-static class, so each item holds a reference to its adapter.
     */
    public class FilterItem {
        String key;
        public int index;
        public String label;
        /**
         * Last seek fraction applied; 0.5 maps to defaultValue, so a fresh item puts the seek bar
         * at mid-range.
         */
        public float progress = 0.5f;
        public float defaultValue;
        public float minValue;
        public float maxValue;
        public float currentValue;
        Drawable iconNormal;
        Drawable iconSelected;

        FilterItem(int index, String label, String key, Drawable iconNormal, Drawable iconSelected, float minValue, float defaultValue, float maxValue) {
            this.index = index;
            this.label = label;
            this.key = key;
            this.iconNormal = iconNormal;
            this.minValue = minValue;
            this.defaultValue = defaultValue;
            this.maxValue = maxValue;
            this.iconSelected = iconSelected;
        }

        /**
         * Piecewise linear: 0 gives minValue, 0.5 gives defaultValue and 1 gives maxValue, with
         * out-of-range inputs clamped. For contrast (0.1, 1, 3), 0.25 gives 0.1 + 0.9·2·0.25 =
         * 0.55 and 0.75 gives 3 + (1 − 3)·2·0.25 = 2.
         */
        public float mapValue(float f) {
            if (f <= 0) {
                return minValue;
            }
            if (f >= 1) {
                return maxValue;
            }

            if (f <= 0.5f) {
                return minValue + (defaultValue - minValue) * 2f * (f);
            }

            return maxValue + (defaultValue - maxValue) * 2f * (1f - f);
        }

        /**
         * Skips everything, including storing progress, when the controller is null. Otherwise it
         * records the fraction so reselecting the item restores its seek position, then sends the
         * mapped value.
         */
        public void apply(FilterController nativeController, float progress, boolean doapply) {
            if (nativeController != null) {
                this.progress = progress;
                currentValue = mapValue(progress);
                nativeController.applyIntensity(currentValue, index, doapply);
            }
        }
    }
}
