/*
 * Shows one sticker set as a four-column grid in a bottom sheet and passes the tapped sticker's
 * bitmap back. Callers set the listener with init and the asset paths with setStickerList before
 * the sheet is shown. onCreateView builds the grid in code, and each bound cell loads its image
 * with StickerAssets.loadAssetBitmap from the path at its position. A tap hands that
 * already-loaded bitmap to the listener and then dismisses the sheet.
 */
package sticker;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import app.sticker.StickerAssets;

/**
 * A bottom sheet with a grid of one sticker set's images (asset paths from StickerAssets). A tap
 * hands that sticker's bitmap to the listener and closes the sheet.
 */
public class StyleManager extends BottomSheetDialogFragment {
    private StyleListener listener;
    /**
     * Starts as an empty list, so the grid shows no cells, instead of failing in getItemCount, if
     * setStickerList is never called.
     */
    private List<String> stickerPaths = new ArrayList<>();

    public interface StyleListener {
        void onStickerAdded(Bitmap bitmap);
    }

    /**
     * Must be called before any cell is tapped, because the click handler calls the listener
     * directly.
     */
    public void init(StyleListener listener) {
        this.listener = listener;
    }

    /**
     * The list is kept as passed, not copied, so the caller's later changes show up the next time
     * cells are bound.
     */
    public void setStickerList(List<String> stickerPaths) {
        this.stickerPaths = stickerPaths;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView grid = new RecyclerView(requireContext());
        grid.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                // Each cell is square and a quarter of the screen width, to match the four spans.
                // On a 1080-pixel-wide screen a cell is 270 by 270, with 33 pixels of padding on
                // each side (270 / 8 in integer division).
                int size = parent.getResources().getDisplayMetrics().widthPixels / 4;
                image.setLayoutParams(new ViewGroup.LayoutParams(size, size));
                image.setPadding(size / 8, size / 8, size / 8, size / 8);
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // The bitmap is decoded again each time a cell is bound, and the tap hands over
                // that same object.
                Bitmap bitmap = StickerAssets.loadAssetBitmap(requireContext(), stickerPaths.get(position));
                ((ImageView) holder.itemView).setImageBitmap(bitmap);
                holder.itemView.setOnClickListener(view -> {
                    listener.onStickerAdded(bitmap);
                    dismiss();
                });
            }

            @Override
            public int getItemCount() {
                return stickerPaths.size();
            }
        });
        return grid;
    }
}
