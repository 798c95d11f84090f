/*
 * Lists frame choices as labelled thumbnails and tracks one selected entry. The row at index i
 * shows the label of items[i] and bitmaps[i]; the row at selectedPosition gets a colored border,
 * and the rest get a transparent one. Tapping an unselected row stores its position as the new
 * selection, passes the shared source bitmap and that row's label item to the FrameSelectListener,
 * then rebinds every row so the borders move.
 */
package app.gallery;

import filters.ArtItem;

import util.DpUtil;

import app.res.ColorIds;
import app.res.IdIds;
import app.res.StringIds;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.siyamed.shapeimageview.RoundedImageView;

import java.util.List;

public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.FrameViewHolder> {
    Context context;
    /**
     * Starts at 0, so the first row is drawn as selected before any tap.
     */
    public int selectedPosition = 0;
    public FrameSelectListener listener;
    public List<ArtItem.ArtItemLabel> items;
    private List<Bitmap> bitmaps;
    private Bitmap sourceBitmap;
    /**
     * Taken once from DpUtil.dp(context, 5) and used for both border states.
     */
    private int borderWidth;

    public FrameAdapter(Context context, FrameSelectListener frameSelectListener, List<Bitmap> bitmaps, List<ArtItem.ArtItemLabel> items, Bitmap sourceBitmap) {
        this.bitmaps = bitmaps;
        this.items = items;
        this.listener = frameSelectListener;
        this.sourceBitmap = sourceBitmap;
        this.context = context;
        this.borderWidth = DpUtil.dp(context, 5);
    }

    public interface FrameSelectListener {
        void onSelect(Bitmap bitmap, ArtItem.ArtItemLabel frame);
    }

    public class FrameViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView image;
        TextView title;

        public FrameViewHolder(View frameItemView) {
            super(frameItemView);
            image = (RoundedImageView) frameItemView.findViewById(IdIds.filter_thumb);
            title = (TextView) frameItemView.findViewById(IdIds.filter_label);
        }
    }

    @Override
    public FrameAdapter.FrameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View customView = LayoutInflater.from(parent.getContext())
                .inflate(StringIds.item_filter_frame, parent, false);
        return new FrameViewHolder(customView);
    }

    @Override
    public void onBindViewHolder(FrameViewHolder holder, final int position) {
        holder.title.setText(items.get(position).getLabel());
        holder.image.setImageBitmap(bitmaps.get(position));
        holder.image.setBorderColor(ContextCompat.getColor(context, ColorIds.filter_selected_border));
        if (selectedPosition == position) {
            holder.image.setBorderColor(ContextCompat.getColor(context, ColorIds.filter_selected_border));
            holder.image.setBorderWidth(borderWidth);
        } else {
            holder.image.setBorderColor(Color.TRANSPARENT);
            // The unselected border keeps the same width with a transparent color, so the
            // thumbnail does not change size when the selection moves.
            holder.image.setBorderWidth(borderWidth);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the row's index at tap time rather than the one it was bound with.
                    selectedPosition = holder.getBindingAdapterPosition();
                    // The listener receives the shared source bitmap, not the item's own.
                    listener.onSelect(sourceBitmap, items.get(selectedPosition));
                    // A full rebind is needed because both the old and the new selected rows
                    // change their border.
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from bitmaps, so items must hold at least as many entries or binding the
        // last rows fails.
        return bitmaps.size();
    }
}
