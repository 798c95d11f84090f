/*
 * Shows an editing panel for one filter's parameters, with one slider row for each range in an
 * AdjustModel and at most three rows. When the view is created it saves the model's values, fills
 * each used row from the model's range, value and label, and hides the unused rows. Each slider
 * move writes into the same model object that the host AdjustImageActivity holds and asks the
 * activity to apply the filter again. Confirm keeps the edited values and cancel restores the
 * saved ones. Both then pass the model back to the activity's showAdjustPanel.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.template;

import adjust.AdjustModel;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.R;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;

public class AdjustFragment extends Fragment {

    /**
     * The three slider rows in layout order; row i is bound to the model's range, label and value
     * at index i.
     */
    ArrayList<SeekRow> seekRows;
    /**
     * Replaced by the model's range count in the three-argument constructor, and must not exceed
     * 3, since only three rows exist and seekRows.get would throw.
     */
    int seekCount = 1;
    String title = "NO-TITLE";
    ImageView cancelButton;
    ImageView confirmButton;
    TextView titleView;
    /**
     * Shared with the host activity, so slider edits change the activity's model directly rather
     * than a copy.
     */
    AdjustModel model = null;
    /**
     * The no-argument path leaves model null. The fragment manager takes it when the activity is
     * recreated; onViewCreated then removes the panel, and the host shows its list again.
     */
    public AdjustFragment() {
        super();
    }

    /**
     * The arguments are kept only in fields and not in a Bundle, so the no-argument constructor
     * cannot get them back.
     */
    public static AdjustFragment newInstance(int filterIndex,String title,AdjustModel model) {
        return new AdjustFragment(filterIndex,title,model);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle saveInstanceState) {

        return inflater.inflate(R.layout.fragment_adjust,container,false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This is the recreated case: with no model there is nothing to bind, so the panel removes
        // itself before any view lookup.
        if (model == null) {
            getParentFragmentManager().beginTransaction().remove(this).commit();
            return;
        }
        // Keep the current values so that cancel can restore them
        model.saveValues();
        cancelButton = view.findViewById(R.id.cancelButton);
        confirmButton = view.findViewById(R.id.confirmButton);
        titleView = view.findViewById(R.id.titleText);

        LinearLayout seek1Container = view.findViewById(R.id.seekContainer1);
        TwoLineSeekBar seekBar1 = view.findViewById(R.id.seekBar1);
        TextView title1 = view.findViewById(R.id.seekLabel1);
        TextView value1 = view.findViewById(R.id.seekValue1);
        SeekRow row1 = new SeekRow(seek1Container,seekBar1,title1,value1);

        LinearLayout seek2Container = view.findViewById(R.id.seekContainer2);
        TwoLineSeekBar seekBar2 = view.findViewById(R.id.seekBar2);
        TextView title2 = view.findViewById(R.id.seekLabel2);
        TextView value2 = view.findViewById(R.id.seekValue2);
        SeekRow row2 = new SeekRow(seek2Container,seekBar2,title2,value2);

        LinearLayout seek3Container = view.findViewById(R.id.seekContainer3);
        TwoLineSeekBar seekBar3 = view.findViewById(R.id.seekBar3);
        TextView title3 = view.findViewById(R.id.seekLabel3);
        TextView value3 = view.findViewById(R.id.seekValue3);
        SeekRow row3 = new SeekRow(seek3Container,seekBar3,title3,value3);

        // The list order must match the model's index order, because loop index i reads range i,
        // value i and label i.
        seekRows = new ArrayList<AdjustFragment.SeekRow>(Arrays.asList(row1,row2,row3));
        for(int i = 0;i < seekCount;i++) {
            seekRows.get(i).container.setVisibility(View.VISIBLE);
            // Min and max are truncated to int, so a range of -100.5 to 100.5 becomes -100 to 100.
            seekRows.get(i).seekBar.setSeekRange((int) model.getRanges().get(i).getMin(), (int) model.getRanges().get(i).getMax(),0, 1.0f);
            seekRows.get(i).seekBar.setValue(model.getValue(i));
            seekRows.get(i).label.setText(model.getLabels().get(i));
            // The shown number is truncated, so a value of 37.8 appears as "37".
            seekRows.get(i).valueView.setText("" + (int) (model.getValue(i)));
            // The listener needs a final copy of the loop variable to know which model slot it
            // writes.
            final int index = i;
            seekRows.get(i).seekBar.setOnSeekChangeListener(new TwoLineSeekBar.RangeChangeListener() {
                @Override
                public void onSeekStart(float value, float max) {

                }

                @Override
                public void onSeekChange(float value, float max) {
                    // Only value is stored; the bar's max is not used.
                    model.setValue(index,value);
                    seekRows.get(index).valueView.setText("" + (int)(value));
                    // requireActivity throws if the fragment is detached, and the cast fails
                    // unless the host is AdjustImageActivity.
                    AdjustImageActivity activity = (AdjustImageActivity) requireActivity();
                    activity.applyFilter(model);
                }
            });
        }
        // Hide the rows the current filter does not use
        for(int j = seekCount; j < 3; j++) {
            seekRows.get(j).container.setVisibility(View.GONE);
        }
        titleView.setText(title);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("CLICKED","confirmBtn");
                AdjustImageActivity activity = (AdjustImageActivity) requireActivity();
                // The edited values are left in the model, so confirming keeps them.
                activity.showAdjustPanel(model);
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("CLICKED","cancelBtn");
                model.restoreValues();
                AdjustImageActivity activity = (AdjustImageActivity) requireActivity();
                activity.showAdjustPanel(model);
            }
        });
    }
    /**
     * Reads getRanges() on the model first, so a null model throws here. It also tells the model
     * which filter index it now edits.
     */
    public AdjustFragment (int filterIndex,String filterName,AdjustModel model) {
        seekCount = model.getRanges().size();
        title = filterName;
        this.model = model;
        model.setFilterIndex(filterIndex);
    }
    /**
     * Groups the four views of one slider row so that the loops can reach them by index.
     */
    static class SeekRow {
        public LinearLayout container;
        public TwoLineSeekBar seekBar;
        public TextView label;
        public TextView valueView;
        SeekRow(LinearLayout container,TwoLineSeekBar seekBar,TextView label,TextView valueView) {
            this.container = container;
            this.seekBar = seekBar;
            this.label = label;
            this.valueView = valueView;
        }
    }
}
