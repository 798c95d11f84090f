/*
 * Binds a caller-owned list of MaskFrameItem to cells inflated from item_content_image. Each bind
 * loads the item's url into the thumbnail with Glide and shows the badge only for type 1. A click
 * passes the bound item and its current adapter position to MaskFrameListener.onMaskFrameClick.
 * The list is held by reference, so the caller must call the adapter's notify methods after
 * changing it.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.R;
import model.MaskFrameItem;

/** The saved-image preview's grid of card templates: thumbnail and premium badge; a tap reports the item. */
public class MaskFrameAdapter extends RecyclerView.Adapter<MaskFrameAdapter.MaskFrameViewHolder> {
    private final Context context;
    private final ArrayList<MaskFrameItem> items;
    private final MaskFrameListener listener;

    public interface MaskFrameListener {
        void onMaskFrameClick(MaskFrameItem item, int position);

        void onSlotChanged(int position);
    }

    public MaskFrameAdapter(Context context, ArrayList<MaskFrameItem> items, MaskFrameListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public MaskFrameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MaskFrameViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_content_image, parent, false));
    }

    @Override
    public void onBindViewHolder(MaskFrameViewHolder holder, int position) {
        MaskFrameItem item = items.get(position);
        Glide.with(context).load(item.getUrl()).into(holder.thumbnail);
        // Visibility is set both ways on every bind because a recycled holder still shows the
        // previous item's badge state.
        holder.badge.setVisibility(item.getType() == 1 ? View.VISIBLE : View.GONE);
        // The position is read at click time, so it reflects moves since the bind; it is -1 while
        // the holder is being removed.
        holder.itemView.setOnClickListener(view -> listener.onMaskFrameClick(item, holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class MaskFrameViewHolder extends RecyclerView.ViewHolder {
        final ImageView thumbnail;
        final ImageView badge;

        /**
         * The two views are looked up once per holder, and every later bind reuses them.
         */
        MaskFrameViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.thumbnail);
            badge = view.findViewById(R.id.badge);
        }
    }
}
