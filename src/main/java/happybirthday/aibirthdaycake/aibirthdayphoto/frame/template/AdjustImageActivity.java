/*
 * Lets the user stack GPU colour and tone adjustments on a bitmap and sends the filtered result
 * back through a callback. setSourceData has to be called before the activity starts, because
 * onCreate reads the static bitmap at once. Tapping a tool in the horizontal list opens an
 * AdjustFragment panel for the matching AdjustModel. showAdjustPanel then applies that model and
 * brings the list back. applyFilter keeps one filter state per filter id in two parallel lists and
 * rebuilds the group shown on gpuImageView. Confirm, or back while no panel is open, renders the
 * filtered bitmap, passes it to the callback and finishes.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.template;

import adjust.AdjustModel;
import adjust.AdjustRange;
import adjust.BrightnessAdjust;
import adjust.ContrastAdjust;
import adjust.ExposureAdjust;
import adjust.HighlightShadowAdjust;
import adjust.HueAdjust;
import adjust.RgbAdjust;
import adjust.SaturationAdjust;
import adjust.SharpenAdjust;
import adjust.VibranceAdjust;
import adjust.VignetteAdjust;
import adjust.WhiteBalanceAdjust;

import adapter.TemplateAdapter;

import items.TemplateItem;

import editor.EditActionListener;

import app.res.DrawableIds;
import app.res.IdIds;
import app.res.StringIds;
import happybirthday.aibirthdaycake.aibirthdayphoto.frame.R;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDissolveBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

/**
 * The screen has two modes: the tool list with back and confirm showing, or one tool's panel in
 * fragmentContainer with those hidden.
 */
public class AdjustImageActivity extends AppCompatActivity {



    private ImageView backButton, confirmButton;
    /**
     * Static, so it is shared by every instance and outlives the activity; onBackPressed and the
     * confirm click call it without a null check.
     */
    private static EditActionListener resultCallback;
    RecyclerView templateRecycler;
    GPUImageView gpuImageView;
    /**
     * Starts as an empty group, so the compare touch listener does nothing until at least one
     * adjustment has been applied.
     */
    GPUImageFilterGroup currentFilter = new GPUImageFilterGroup(null);
    /**
     * With mix set to 0 in onCreate, this dissolve blend shows the unadjusted image, which is what
     * the compare button displays.
     */
    GPUImageDissolveBlendFilter baseFilter = new GPUImageDissolveBlendFilter();
    TemplateAdapter adapter;
    FragmentContainerView fragmentContainer;
    public static Bitmap sourceBitmap;
    /**
     * Index into filterList of the tool whose panel is open; onBackPressed uses it to reset that
     * model.
     */
    private static int selectedIndex;
    AdjustFragment adjustFragment;

    /**
     * Parallel to filterStates: index i pairs a filter id with its latest state, and applyFilter
     * adds each id only once.
     */
    ArrayList<Integer> filterIds = new ArrayList<>();
    ArrayList<GPUImageFilter> filterStates = new ArrayList<>();
    // While pressed, show the image without the adjustments
    @SuppressLint("ClickableViewAccessibility")
    View.OnTouchListener touchListener = (v, e) -> {
        // ACTION_DOWN swaps in the unadjusted view and returns true so the later ACTION_UP reaches
        // this listener; ACTION_UP puts currentFilter back.
        switch (e.getAction()) {
            case MotionEvent.ACTION_UP:
                if (currentFilter.getFilters().size() != 0) {
                    gpuImageView.setFilter(currentFilter);
                }
                return false;
            case MotionEvent.ACTION_DOWN:
                if (currentFilter.getFilters().size() != 0) {
                    gpuImageView.setFilter(baseFilter);
                }
                return true;
        }
        return true;
    };
    ArrayList<AdjustModel> filterList;

    /**
     * Both values go into statics rather than the intent, so they must be set before the activity
     * is launched.
     */
    public static void setSourceData(Bitmap source, EditActionListener resultCallback) {
        AdjustImageActivity.sourceBitmap = source;
        AdjustImageActivity.resultCallback = resultCallback;
    }


    @Override
    public void onBackPressed() {
        // A visible container means a panel is open: the selected model is reset, reapplied and
        // its panel closed, so the activity stays open.
        if (fragmentContainer.getVisibility() == View.VISIBLE) {
            filterList.get(selectedIndex).reset();
            showAdjustPanel(filterList.get(selectedIndex));
        } else {
            // With no panel open, back works like confirm and returns the adjusted bitmap instead
            // of discarding it.
            Bitmap resultBitmap = gpuImageView.getGPUImage().getBitmapWithFilterApplied();
            resultCallback.onBitmapUpdated(resultBitmap);
            this.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout id comes from StringIds, and the other view ids from IdIds.
        setContentView(StringIds.activity_adjust_image);
        // Find the backButton, confirmButton and the recyclerview
        backButton = findViewById(IdIds.adjust_back);
        confirmButton = findViewById(IdIds.adjust_confirm);
        templateRecycler = findViewById(IdIds.adjust_list);
        // Find the gpuImageView
        gpuImageView = findViewById(IdIds.adjust_gpu_image);
        // Find the compareButton
        findViewById(IdIds.adjust_compare).setOnTouchListener(touchListener);
        // Find the fragmentContainer
        fragmentContainer = findViewById(IdIds.adjust_panel_container);
        // Set the sourceBitmap to the gpuImageView
        gpuImageView.setRatio((float) sourceBitmap.getWidth() / sourceBitmap.getHeight());
        gpuImageView.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);
        gpuImageView.setImage(sourceBitmap);

        findViewById(IdIds.adjust_back).setOnClickListener(v -> onBackPressed());
        findViewById(IdIds.adjust_confirm).setOnClickListener(v -> {
            // Take the filtered image and send the bitmap back
            Bitmap resultBitmap = gpuImageView.getGPUImage().getBitmapWithFilterApplied();
            AdjustImageActivity.resultCallback.onBitmapUpdated(resultBitmap);
            finish();
        });

        // Must be 0 so the compare view shows the first input unchanged.
        baseFilter.setMix(0f);

        // Initialize filterList
        filterList = new ArrayList<>(Arrays.asList(
                new BrightnessAdjust(new ArrayList<>(Collections.singletonList(new AdjustRange(-0.6f, 0, 0.6f, 0, -50, 50))), this),
                new ContrastAdjust(new ArrayList<>(Collections.singletonList(new AdjustRange(0.5f, 1, 1.7f, 0, -50, 50))), this),
                new SaturationAdjust(new ArrayList<>(Collections.singletonList(new AdjustRange(0, 1, 1.7f, 0, -50, 50))), this),
                new WhiteBalanceAdjust(new ArrayList<>(Arrays.asList(new AdjustRange(3600, 5550, 12000, 0, -50, 50),
                        new AdjustRange(-100, 0, 100, 0, -50, 50))), this),
                new ExposureAdjust(new ArrayList<>(Collections.singletonList(new AdjustRange(-0.5f, 0, 1, 0, -50, 50))), this),
                new SharpenAdjust(new ArrayList<>(Collections.singletonList(new AdjustRange(0, 0, 4, 0, 0, 100))), this),
                new HighlightShadowAdjust(new ArrayList<>(Arrays.asList(new AdjustRange(1, 1, -0.5f, 0, 0, 100),
                        new AdjustRange(0, 0, 1.5f, 0, 0, 100))), this),
                new HueAdjust(new ArrayList<>(Collections.singletonList(new AdjustRange(0, 0, 355, 0, 0, 100))), this),
                new RgbAdjust(new ArrayList<>(Arrays.asList(new AdjustRange(0.1f, 1, 2, 0, -50, 50),
                        new AdjustRange(0.1f, 1, 2, 0, -50, 50),
                        new AdjustRange(0.1f, 1, 2, 0, -50, 50))), this),
                new VibranceAdjust(new ArrayList<>(Collections.singletonList(new AdjustRange(0, 0, 1.5f, 0, 0, 100))), this),
                new VignetteAdjust(new ArrayList<>(Arrays.asList(new AdjustRange(0.5f, 0.5f, 0, 0, 0, 100),
                        new AdjustRange(1.7f, 1.7f, 0.55f, 0, 0, 100))), this)
        ));


        // List of template
        ArrayList<TemplateItem> templateItems = new ArrayList<>(Arrays.asList(
                new TemplateItem(ContextCompat.getDrawable(this,
                        DrawableIds.ic_adjust_brightness), getResources().getString(R.string.adjust_brightness)),
                new TemplateItem(ContextCompat.getDrawable(this, DrawableIds.ic_adjust_contrast),
                        getResources().getString(R.string.adjust_contrast)),
                new TemplateItem(ContextCompat.getDrawable(this, DrawableIds.ic_adjust_saturation),
                        getResources().getString(R.string.adjust_saturation)),
                new TemplateItem(ContextCompat.getDrawable(this, DrawableIds.ic_adjust_white_balance),
                        getResources().getString(R.string.adjust_white_balance)),
                new TemplateItem(ContextCompat.getDrawable(this, DrawableIds.ic_adjust_exposure),
                        getResources().getString(R.string.adjust_exposure)),
                new TemplateItem(ContextCompat.getDrawable(this, DrawableIds.ic_adjust_sharpen),
                        getResources().getString(R.string.adjust_sharpen)),
                new TemplateItem(ContextCompat.getDrawable(this, DrawableIds.ic_adjust_highlight_shadow),
                        getResources().getString(R.string.adjust_highlight_shadow)),
                new TemplateItem(ContextCompat.getDrawable(this, DrawableIds.ic_adjust_hue),
                        getResources().getString(R.string.adjust_hue)),
                new TemplateItem(ContextCompat.getDrawable(this, DrawableIds.ic_adjust_rgb),
                        getResources().getString(R.string.adjust_rgb)),
                new TemplateItem(ContextCompat.getDrawable(this, DrawableIds.ic_adjust_vibrance),
                        getResources().getString(R.string.adjust_vibrance)),
                new TemplateItem(ContextCompat.getDrawable(this, DrawableIds.ic_adjust_vignette),
                        getResources().getString(R.string.adjust_vignette))
        ));

        // The adapter shows templateItems in the same order as filterList, one entry per
        // adjustment.
        adapter = new TemplateAdapter(templateItems, StringIds.item_adjust_tool);

        RecyclerTouchListener.ItemListener itemListener = new RecyclerTouchListener.ItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Kept for onBackPressed, which may run after this listener returns.
                selectedIndex = position;
                // Change the fragment to AdjustFragment
                AdjustImageActivity.this.backButton.setVisibility(View.INVISIBLE);
                AdjustImageActivity.this.confirmButton.setVisibility(View.INVISIBLE);
                // This visibility is the flag onBackPressed tests to tell whether a panel is open.
                AdjustImageActivity.this.fragmentContainer.setVisibility(View.VISIBLE);
                // The same position indexes templateItems and filterList, so the two lists must
                // keep the same order and length.
                AdjustImageActivity.this.adjustFragment = AdjustFragment.newInstance(position,
                        templateItems.get(position).getTitle(), filterList.get(position));
                // replace discards any panel already in the container before adding the new one.
                AdjustImageActivity.this.getSupportFragmentManager().beginTransaction()
                        .replace(IdIds.adjust_panel_container,
                                adjustFragment)
                        .commit();
                // GONE rather than INVISIBLE lets the panel take the list's space.
                AdjustImageActivity.this.templateRecycler.setVisibility(View.GONE);
            }

            @Override
            public void onItemLongPress(View view, int position) {
            }
        };
        // Handle clicks on the adjust items
        RecyclerTouchListener itemTouchListener = new RecyclerTouchListener(this, templateRecycler, itemListener);
        // The tools scroll sideways in their list order.
        templateRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        templateRecycler.setAdapter(adapter);
        templateRecycler.addOnItemTouchListener(itemTouchListener);
    }

    /**
     * Applies the model, then leaves panel mode. adjustFragment is only set by an item click, so
     * this expects a panel to have been opened first.
     */
    public void showAdjustPanel(AdjustModel model) {
        // Applied before the fragment is removed, so the image shows the model's current state
        // once the list is back.
        applyFilter(model);
        // Show the adjust list again
        templateRecycler.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.VISIBLE);
        confirmButton.setVisibility(View.VISIBLE);
        fragmentContainer.setVisibility(View.GONE);
        // Remove fragment
        getSupportFragmentManager().beginTransaction()
                .remove(adjustFragment)
                .commit();
    }

    /**
     * Finds the model's filter id with a linear scan. If it is already present, the stored state
     * is replaced in place; if not, the id and state are appended. Either way a new group is built
     * from filterStates. Example: brightness then contrast gives ids [brightness, contrast];
     * editing brightness again replaces index 0, so the group still runs brightness before
     * contrast.
     */
    public void applyFilter(AdjustModel model) {
        for (int i = 0; i < filterIds.size(); i++) {
            if (filterIds.get(i) == model.getFilterId()) {
                filterStates.set(i, model.getFilterState());
                // A new group is built from the whole list rather than mutating the one the view
                // is already using.
                currentFilter = new GPUImageFilterGroup(filterStates);
                gpuImageView.setFilter(currentFilter);
                // Returning here keeps each filter id to one entry, so a filter is not applied
                // twice.
                return;
            }
        }
        // A first-time filter goes at the end, so filters run in the order they were first
        // applied.
        filterIds.add(model.getFilterId());
        filterStates.add(model.getFilterState());
        currentFilter = new GPUImageFilterGroup(filterStates);
        // This also updates currentFilter, which the compare listener restores on ACTION_UP.
        gpuImageView.setFilter(currentFilter);
    }

    /**
     * Does nothing beyond the superclass call.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
