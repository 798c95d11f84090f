/*
 * Binds WishGif entries to rounded image views that play each GIF with Glide. onBindViewHolder
 * builds the GIF address from the item's id, rounds every corner of the shapeable view, and sets
 * its ConstraintLayout aspect ratio from the item's getHour and getMinute values before requesting
 * a new layout.
 */
package app.gallery;

import app.res.IdIds;
import app.res.StringIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.CornerFamily;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.network.models.wishGif.WishGif;

import java.util.List;

public class ShapeGifAdapter extends RecyclerView.Adapter<ShapeGifAdapter.ShapeGifViewHolder> {
    private final List<WishGif> items;

    public static class ShapeGifViewHolder extends RecyclerView.ViewHolder {
        ShapeableImageView image;

        public ShapeGifViewHolder(View view) {
            super(view);
            this.image = (ShapeableImageView) view.findViewById(IdIds.gif_shape_image);
        }
    }

    public ShapeGifAdapter(List<WishGif> gifs) {
        this.items = gifs;
    }

    @Override
    public void onBindViewHolder(ShapeGifViewHolder itemViewHolder, int position) {
        WishGif gif = this.items.get(position);
        String url = "http://media.example/gif/" + gif.getId() + ".gif";

        Glide.with(itemViewHolder.itemView.getContext())
                .asGif()
                .load(url)
                .into(itemViewHolder.image);

        // Rebuilds from the current shape model so only the corners change; 20 is the corner size
        // in pixels.
        itemViewHolder.image.setShapeAppearanceModel(itemViewHolder.image
                .getShapeAppearanceModel()
                .toBuilder()
                .setAllCorners(CornerFamily.ROUNDED, 20)
                .build());

        // For example, getHour "16" and getMinute "9" give "16:9", which ConstraintLayout reads as
        // width to height.
        String ratio = gif.getHour() + ":" + gif.getMinute();

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) itemViewHolder.image.getLayoutParams();
        params.dimensionRatio = ratio;

        // The new ratio only takes effect on the next layout pass, so a layout is requested.
        itemViewHolder.image.requestLayout();
    }

    @Override
    public ShapeGifViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(StringIds.item_shape_gif, parent, false);
        return new ShapeGifViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
