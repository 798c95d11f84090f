/*
 * Shows ColorItem entries as cards in a RecyclerView and reports taps to a listener.
 * onCreateViewHolder inflates the card layout, and onBindViewHolder casts to ColorCardViewHolder
 * and hands it to bindItem, which loads the item's image with Glide, sets its name, paints the
 * background from its color string and wires the card's click. The items list and listener are
 * public fields read on every bind and click, so changes to the list must be followed by a notify
 * call to stay in step.
 */
package app.gallery;

import app.res.IdIds;
import app.res.StringIds;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import data.ColorItem;

import com.bumptech.glide.Glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class ColorCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    public ArrayList<ColorItem> items;
    public ColorItemClickListener listener;

    public interface ColorItemClickListener {
        void onItemClick(ColorItem item, int position);
    }

    public ColorCardAdapter(Activity activity, ArrayList<ColorItem> items, ColorItemClickListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    public class ColorCardViewHolder extends RecyclerView.ViewHolder {
        public CardView card;
        public TextView title;
        public ImageView image;
        public RelativeLayout background;

        public ColorCardViewHolder(View view) {
            super(view);
            card = (CardView) view.findViewById(IdIds.category_card);
            title = (TextView) view.findViewById(IdIds.category_name);
            background = (RelativeLayout) view.findViewById(IdIds.category_background);
            image = (ImageView) view.findViewById(IdIds.category_image);
        }
    }

    void bindItem(final ColorCardViewHolder holder, final int position) {
        // Decoded as a still bitmap, cached on disk in every form (DiskCacheStrategy.ALL) and
        // shown without the cross-fade.
        Glide.with(activity)
                .asBitmap()
                .load(items.get(position).getImageUrl())
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate())
                .into(holder.image);

        holder.title.setText(items.get(position).getName());

        // Color.parseColor accepts strings like "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for anything else, so every item's color must be in that form.
        holder.background.setBackgroundColor(Color.parseColor(
                items.get(position).getColor()));

        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the one captured at bind time, so the click reports whatever item
                // now sits at that index.
                listener.onItemClick(items.get(position), position);
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((ColorCardViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColorCardAdapter.ColorCardViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(StringIds.item_color_card, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
