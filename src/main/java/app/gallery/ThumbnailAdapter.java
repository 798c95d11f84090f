/*
 * Displays MaskFrameItem thumbnails in a RecyclerView, with a mark on the selected one and a badge
 * for items of one type. The first selection comes from the constructor. A tap stores the tapped
 * position, passes the item to ThumbnailPickListener and rebinds all rows, so the mark moves to
 * the new row on redraw.
 */
package app.gallery;

import app.res.IdIds;
import app.res.StringIds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import model.MaskFrameItem;

public class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailAdapter.ThumbnailViewHolder> {
    private Context context;
    private ArrayList<MaskFrameItem> items;
    private ThumbnailPickListener listener;
    /**
     * Index of the marked row; a value outside 0..size-1, such as -1, leaves every row unmarked.
     */
    private int selectedPosition;

    public ThumbnailAdapter(Context context, ArrayList<MaskFrameItem> items, int selectedPosition, ThumbnailPickListener listener) {
        this.context = context;
        this.items = items;
        this.selectedPosition = selectedPosition;
        this.listener = listener;
    }

    public interface ThumbnailPickListener {
        void onPick(MaskFrameItem item);
    }

    public class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        private ImageView preview;
        private ImageView image;
        private ImageView selectedMark;
        private ImageView badge;

        public ThumbnailViewHolder(View view) {
            super(view);
            preview = (ImageView) view.findViewById(IdIds.thumb_preview);
            image = (ImageView) view.findViewById(IdIds.thumb_image);
            selectedMark = (ImageView) view.findViewById(IdIds.thumb_selected);
            badge = (ImageView) view.findViewById(IdIds.thumb_badge);
        }
    }

    @Override
    public ThumbnailAdapter.ThumbnailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View customView = LayoutInflater.from(parent.getContext())
                .inflate(StringIds.item_thumbnail, parent, false);
        return new ThumbnailViewHolder(customView);
    }

    @Override
    public void onBindViewHolder(ThumbnailViewHolder holder, final int position) {
        final MaskFrameItem item = items.get(position);

        // Loads the URL at a 50 by 50 pixel target, scaled to fit inside it, with neither disk nor
        // memory caching.
        Glide.with(context)
                .load(item.getUrl())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .override(50, 50)
                .centerInside()
                .skipMemoryCache(true)
                .into(holder.image);

        // The same URL as a still bitmap at 50 by 50, cached on disk in all forms and shown
        // without the cross-fade.
        Glide.with(context)
                .asBitmap()
                .load(item.getUrl())
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .override(50, 50)
                        .dontAnimate())
                .into(holder.image);

        // Both branches set visibility because holders are reused and would otherwise keep the
        // previous row's state.
        if (selectedPosition == position) {
            holder.selectedMark.setVisibility(View.VISIBLE);
        } else {
            holder.selectedMark.setVisibility(View.GONE);
        }

        // The badge is shown only when getType() returns exactly 1.
        if (item.getType() == 1) {
            holder.badge.setVisibility(View.VISIBLE);
        } else {
            holder.badge.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the index captured when this row was bound; notifyDataSetChanged
                // then rebinds every row, so the old mark is hidden and the new one shown.
                selectedPosition = position;
                listener.onPick(item);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
