package happybirthday.aibirthdaycake.aibirthdayphoto.frame.adjust;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.R;

import editor.BitmapConsumer;
import editor.EditActionListener;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.wysaid.nativePort.CGENativeLibrary;

/**
 * Screen for brightness, contrast, saturation and sharpen adjustments. The static sourceBitmap and
 * resultCallback must be set through setSourceData before launch, and onBitmapUpdated receives
 * the result.
 */
public class AdjustActivity extends AppCompatActivity implements FilterSelectListener {

    private ImageView cancelButton, applyButton;
    private PhotoEditorView photoEditorView;
    private RecyclerView filterRecycler;
    private LinearLayout filterContainer;
    private SeekBar intensitySeekBar;
    private FilterAdapter filterAdapter;
    private FilterController filterController;
    /**
     * Static fields outlive the activity and are read in onCreate and on apply.
     */
    private static Bitmap sourceBitmap;
    private static EditActionListener resultCallback;

    public static void setSourceData(Bitmap source, EditActionListener resultCallback) {
        AdjustActivity.sourceBitmap = source;
        AdjustActivity.resultCallback = resultCallback;
    }

    // LoadImageCallback implementation
    public CGENativeLibrary.LoadImageCallback loadImageCallback = new CGENativeLibrary.LoadImageCallback() {
        @Override
        public Bitmap loadImage(String name, Object arg) {
            try (InputStream in = getAssets().open(name)) {
                return BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                // Handle the exception if the file could not be opened
                return null;
            }
        }

        @Override
        public void loadImageOK(Bitmap bmp, Object arg) {
            // Recycle the bitmap to free up resources
            bmp.recycle();
        }
    };


    @Override
    public void onFilterSelected(FilterAdapter.FilterItem filterItem) {
        // Moves the seek bar to the item's stored progress, for example 0.5 on a max of 100 gives
        // 50. This fires onProgressChanged, which reapplies that value.
        intensitySeekBar.setProgress((int) (filterItem.progress * intensitySeekBar.getMax()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adjust);
        // Registered before any filter config is applied, so assets referenced by a filter script
        // can be resolved.
        CGENativeLibrary.setLoadImageCallback(loadImageCallback, null);
        filterContainer = findViewById(R.id.filter_container);
        applyButton = findViewById(R.id.btn_apply);
        cancelButton = findViewById(R.id.btn_cancel);
        photoEditorView = findViewById(R.id.photo_editor_view);
        filterRecycler = findViewById(R.id.recycler_filters);
        intensitySeekBar = findViewById(R.id.seekbar_intensity);

        // Build the FilterController
        filterController = new FilterController.Builder(this, photoEditorView)
                .setCacheEnabled(true)
                .build();
        filterRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        photoEditorView.setImageSource(sourceBitmap);

        // Execute the runnable on a single thread Executor
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Post a delayed action on the main thread to show the filter container and
                // initialize the RecyclerView adapter
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        filterContainer.setVisibility(View.VISIBLE);
                        // Initialize the FilterAdapter with the application context
                        filterAdapter = new FilterAdapter(getApplicationContext(), AdjustActivity.this);
                        filterRecycler.setAdapter(filterAdapter);
                        // selectFilter notifies the listener for item 0 without changing
                        // selectedIndex, which starts at 0 anyway.
                        filterAdapter.selectFilter(0);
                        // Applies the neutral script of default values so the preview starts
                        // unadjusted.
                        filterController.applyFilter(filterAdapter.buildFilterScript());
                    }
                }, 100); // 100 ms delay
            }
        });
        executor.shutdown();

        // Set a listener for SeekBar progress changes to adjust the filter intensity
        intensitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Apply the filter with the new intensity based on SeekBar progress
                filterAdapter.getSelectedFilter().apply(filterController, progress / (float) seekBar.getMax(), true);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Not used
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Not used
            }
        });

        // Set a click listener for the apply button
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retrieve the filtered bitmap from the PhotoEditorView. It arrives through a
                // callback, which the GL view may call on its own thread, so the result is handed
                // over on the main thread.
                photoEditorView.captureFilteredBitmap(new BitmapConsumer() {
                    @Override
                    public void accept(final Bitmap bitmap) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Pass the filtered bitmap to the edit listener
                                resultCallback.onBitmapUpdated(bitmap);
                                finish();
                            }
                        });
                    }
                });
            }
        });

        // Set a click listener for the cancel button
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clear any applied filter effects and finish the activity
                filterController.setFilterEffect("");
                finish();
            }
        });
    }
}
