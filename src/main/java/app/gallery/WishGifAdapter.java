/*
 * Shows WishGif entries as colored cards whose shape follows each item's ratio, and opens a
 * full-screen viewer on tap. onBindViewHolder builds the GIF address from the item's id and loads
 * it with Glide. It then sets the card's ConstraintLayout ratio from getHour and getMinute, tints
 * the card from a fixed color cycle, and attaches a click that starts BirthdayGifFullScreen with
 * the tapped position.
 */
package app.gallery;

import app.res.IdIds;
import app.res.StringIds;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity.BirthdayGifFullScreen;
import happybirthday.aibirthdaycake.aibirthdayphoto.frame.network.models.wishGif.WishGif;

import java.util.ArrayList;
import java.util.List;

public class WishGifAdapter extends RecyclerView.Adapter<WishGifAdapter.WishGifViewHolder> {
    private final Context context;
    private final List<WishGif> items;
    private final List<String> colors;
    /**
     * Set to the size of colors in the constructor and used as the modulus that cycles card
     * colors.
     */
    int colorCount = 1;

    public static class WishGifViewHolder extends RecyclerView.ViewHolder {
        CardView card;
        ImageView image;

        public WishGifViewHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(IdIds.gif_image);
            this.card = (CardView) view.findViewById(IdIds.gif_card);
        }
    }

    public WishGifAdapter(Context context, List<WishGif> items) {
        this.context = context;
        this.items = items;
        this.colors = new ArrayList<>();
        // Twelve hex colors; the first two appear again at the end.
        this.colors.add("#FFCE00");
        this.colors.add("#F2518E");
        this.colors.add("#F97DB0");
        this.colors.add("#F7A46B");
        this.colors.add("#0064C7");
        this.colors.add("#FE3345");
        this.colors.add("#E7A080");
        this.colors.add("#151750");
        this.colors.add("#FCA741");
        this.colors.add("#00D9E0");
        this.colors.add("#FFCE00");
        this.colors.add("#F2518E");
        this.colorCount = this.colors.size();
    }

    private void openFullScreen(int position, View view) {
        List<String> urls = new ArrayList<>();
        for (WishGif item : items) {
            urls.add("http://media.example/gif/" + item.getId() + ".gif");
        }
        Intent intent = new Intent(context, BirthdayGifFullScreen.class);
        // Only the tapped position goes into the intent, under the key "POSITION".
        intent.putExtra("POSITION", position);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, so context is expected to be an Activity.
        context.startActivity(intent);
    }

    @Override
    public void onBindViewHolder(WishGifViewHolder itemViewHolder, @SuppressLint("RecyclerView") int position) {
        String id = this.items.get(position).getId();
        String hour = items.get(position).getHour();
        String minute = items.get(position).getMinute();
        // For example, getHour "3" and getMinute "4" give "3:4", a card three units wide for every
        // four high.
        String ratio = hour + ":" + minute;
        String url = "http://media.example/gif/" + id + ".gif";

        // override(500, 500) asks Glide to decode each GIF at a 500 by 500 pixel target.
        Glide.with(context)
                .load(url)
                .override(500, 500)
                .into(itemViewHolder.image);

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) itemViewHolder.card.getLayoutParams();
        params.dimensionRatio = ratio;

        // With twelve colors, position 13 gives 13 % 12 = 1, the second color; parseColor throws
        // on an invalid string.
        itemViewHolder.card.setCardBackgroundColor(Color.parseColor(colors.get(position % colorCount)));
        itemViewHolder.card.requestLayout();

        itemViewHolder.itemView.setOnClickListener(view -> openFullScreen(position, view));
    }

    @Override
    public WishGifViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(StringIds.item_wish_gif, parent, false);

        return new WishGifViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
