/*
 * Shows BgRemoverItem thumbnails in a RecyclerView with one selected position marked by a check
 * icon. The Context used by Glide is captured in onCreateViewHolder, which RecyclerView always
 * calls before binding any holder. A tap stores the new selection, reports the item to the
 * ImageSelectListener, and rebinds every row so the check moves.
 */
package app.gallery2;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.R;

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

import model.BgRemoverItem;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
    ArrayList<BgRemoverItem> items;
    /**
     * Index of the checked row, from the constructor or the last tap. A value matching no position
     * shows no check.
     */
    private int selectedPosition;
    private Context context;
    private ImageSelectListener listener;

    public ImageAdapter(ImageSelectListener listener, ArrayList<BgRemoverItem> items, int selectedPosition) {
        this.listener = listener;
        this.items = items;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, final int position) {
        // Thumbnails are decoded at 50x50 pixels and cached on disk, keeping memory low for a
        // strip of small previews.
        Glide.with(context)
                .asBitmap()
                .load(items.get(position).getImage())
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                        .override(50, 50)
                        .dontAnimate())
                .into(holder.thumbnail);
        if (selectedPosition == position) {
            holder.check.setVisibility(View.VISIBLE);
        } else {
            holder.check.setVisibility(View.GONE);
        }
        // Unboxes the item's type, so a null type throws here. A value of 1 shows the badge.
        if (items.get(position).getType().intValue() == 1)
            holder.badge.setVisibility(View.VISIBLE);
        else
            holder.badge.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position captured at bind time becomes the selection, and the listener
                // receives that item.
                selectedPosition = position;
                listener.onItemSelected(items.get(position), position);
                // A full rebind is needed because the previously checked row must also redraw to
                // hide its check. For example, with row 2 checked, tapping row 5 shows the check
                // on 5 and hides it on 2.
                notifyDataSetChanged();
            }
        });
}

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for onBindViewHolder's Glide call, since the constructor takes no Context.
        context = parent.getContext();
        return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface ImageSelectListener {
        void onItemSelected(BgRemoverItem item, int position);
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        private ImageView badge;
        private ImageView backdrop;
        private ImageView check;
        private ImageView thumbnail;

        public ImageViewHolder(View view) {
            super(view);
            backdrop = (ImageView) view.findViewById(R.id.backdrop);
            thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
            check = (ImageView) view.findViewById(R.id.check);
            badge = (ImageView) view.findViewById(R.id.badge);
        }
    }
}
