/*
 * Shows one category's online templates and prepares a chosen one for the card maker. onCreate
 * asks the API for the category. On success it keeps the full list in templates and puts those
 * neither hidden nor locked in shown, which backs the grid. A tap runs openTemplate, which sets
 * the item's local frame and mask paths and downloads any missing file. It then calls itself again
 * once both files exist, or falls back to a retry dialog. The static instance lets other screens
 * reach templates.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import adapter.MaskFrameAdapter;
import api.ApiClient;
import api.ApiService;
import filters.AsyncTemplateDownloader;
import filters.StoragePaths;
import filters.StoragePermissions;
import happybirthday.aibirthdaycake.aibirthdayphoto.frame.R;
import model.MaskFrameItem;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The templates of one category (extra "mask_frm_cat") from the app's web API, in a grid. A tap
 * stores the template's frame and mask if they are missing, then opens the card maker on it.
 */
public class HappyBirthdayOnlineTemplateActivity extends DialogActivity {
    /**
     * Set in each onCreate and never cleared here, so it refers to the most recently created
     * instance.
     */
    private static HappyBirthdayOnlineTemplateActivity instance;
    /** The category's templates as the API lists them; the card maker and the preview read it. */
    public ArrayList<MaskFrameItem> templates = new ArrayList<>();
    /** The templates shown, filtered as the card maker filters them, so a position means the same template there. */
    private final ArrayList<MaskFrameItem> shown = new ArrayList<>();
    private MaskFrameAdapter adapter;
    private View progress;

    public static HappyBirthdayOnlineTemplateActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_template);
        instance = this;
        progress = findViewById(R.id.online_templates_progress);
        RecyclerView grid = findViewById(R.id.online_templates_recycler);
        grid.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter displays shown, so the positions it reports are indexes into shown, not into
        // templates.
        adapter = new MaskFrameAdapter(this, shown, new MaskFrameAdapter.MaskFrameListener() {
            @Override
            public void onMaskFrameClick(MaskFrameItem item, int position) {
                openTemplate(item, position);
            }

            @Override
            public void onSlotChanged(int position) {
            }
        });
        grid.setAdapter(adapter);

        String category = getIntent().getStringExtra("mask_frm_cat");
        ApiClient.getClient().create(ApiService.class).getTemplates(category).enqueue(new Callback<List<MaskFrameItem>>() {
            @Override
            public void onResponse(Call<List<MaskFrameItem>> call, Response<List<MaskFrameItem>> response) {
                // The spinner is hidden on every outcome, whether success, error response or
                // failure.
                progress.setVisibility(View.GONE);
                // An unsuccessful status or an empty body gets the same toast as a network
                // failure.
                if (response.isSuccessful() && response.body() != null) {
                    templates.addAll(response.body());
                    for (MaskFrameItem item : templates) {
                        if (!item.isHidden() && !item.isLocked()) shown.add(item);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(HappyBirthdayOnlineTemplateActivity.this, "Failed to fetch templates", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<MaskFrameItem>> call, Throwable t) {
                progress.setVisibility(View.GONE);
                Toast.makeText(HappyBirthdayOnlineTemplateActivity.this, "Failed to fetch templates", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Downloads the frame and mask not yet stored (offline: the retry dialog), then opens the card maker. */
    void openTemplate(MaskFrameItem item, int position) {
        // Local paths come from the URLs' last segments in the folders the downloader writes to.
        // They are stored on the item at every tap, whether or not the files exist yet.
        File frameFile = new File(StoragePaths.getForegroundImageDir(this), StoragePaths.getFileName(item.getFrameUrl()));
        File maskFile = new File(StoragePaths.getBlankImageDir(this), StoragePaths.getFileName(item.getMaskUrl()));
        item.setFramePath(frameFile.getAbsolutePath());
        item.setMaskPath(maskFile.getAbsolutePath());
        List<String> missing = new ArrayList<>();
        // Only the files missing on disk are downloaded. When both exist, the card maker opens at
        // once.
        if (!frameFile.exists()) missing.add(item.getFrameUrl());
        if (!maskFile.exists()) missing.add(item.getMaskUrl());
        if (missing.isEmpty()) {
            Intent intent = new Intent(this, BirthdayCardMakerActivityTemplateDetail.class);
            intent.putExtra("templatePos", position);
            startActivity(intent);
        } else if (StoragePermissions.isNetworkAvailable(this)) {
            // The downloader reports completion after trying every URL, even after failures, so
            // the files are checked again. When both exist, the second openTemplate call finds
            // nothing missing and starts the card maker.
            new AsyncTemplateDownloader(this, missing, () -> {
                if (frameFile.exists() && maskFile.exists()) openTemplate(item, position);
                else retryLater(item, position);
            }).execute();
        } else {
            retryLater(item, position);
        }
    }

    private void retryLater(MaskFrameItem item, int position) {
        // The dialog action does nothing while still offline, so the dialog stays up. Online, it
        // closes the dialog and tries again, and another failure opens the dialog anew.
        showDialog(() -> {
            if (StoragePermissions.isNetworkAvailable(this)) {
                if (isActivityUsable(this)) dismissCurrentDialog();
                openTemplate(item, position);
            }
        });
    }
}
