/*
 * Feeds a RecyclerView with two row kinds taken from a list of BgRemoverItem: card rows and image
 * rows. getItemViewType picks the kind per item, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder sends the holder to the bind method for that kind. Image rows load their
 * thumbnail through Glide, show a badge for items of type 1, and forward clicks to the
 * ItemClickListener given at construction. The list is held by reference rather than copied.
 */
package app.gallery2;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.R;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import model.BgRemoverItem;

public class ContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes shared by getItemViewType, onCreateViewHolder and onBindViewHolder; all
     * three must agree on these values.
     */
    final int viewTypeCard = 1;
    final int viewTypeImage = 2;
    private Context context;
    private ItemClickListener listener;
    private ArrayList<BgRemoverItem> items;
    public ContentAdapter(Activity context, ItemClickListener listener, ArrayList<BgRemoverItem> items) {
        this.context = context;
        this.listener = listener;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
      // Each item yields exactly one of the two codes, so every position maps to either the card
      // layout or the image layout.
      return this.items.get(position).isCard()?this.viewTypeCard:this.viewTypeImage;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The holder's own type decides the cast. A holder of any type other than the two known
        // codes is left unbound.
        int itemViewType = viewHolder.getItemViewType();
        if (itemViewType != this.viewTypeCard) {
            if (itemViewType == this.viewTypeImage) {
                bindImageItem((ImageItemViewHolder) viewHolder, position);
            }
        } else {
            bindCardItem((CardItemViewHolder) viewHolder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == viewTypeImage) {
            return new ImageItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_content_image, viewGroup, false));
        }
        if (viewType == viewTypeCard) {
            return new CardItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_content_card, viewGroup, false));
        }
        // getItemViewType only ever yields the two known codes, so this null is reached only for a
        // type this adapter never produces.
        return null;
    }

    void bindCardItem(CardItemViewHolder cardItemViewHolder, int position) {
    Glide.with(this.context).asBitmap();
    final BgRemoverItem bgRemoverItem = this.items.get(position);
    bgRemoverItem.getCardContent();
    // Binding a card item always ends in a NullPointerException.
    throw null;
    }

    void bindImageItem(ImageItemViewHolder  imageItemViewHolder, final int position){
    final BgRemoverItem bgRemoverItem = this.items.get(position);
    // Loads the item's image as a bitmap into the thumbnail, caching every variant on disk and
    // skipping Glide's crossfade so recycled rows do not flicker.
    Glide.with(this.context).asBitmap().load(bgRemoverItem.getImage()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()).into(imageItemViewHolder.thumbnail);
    imageItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Reports the bind-time position together with the item's up and down layer URLs.
        listener.onItemClick(position, bgRemoverItem.getImageUrl(), bgRemoverItem.getMaskUrl());
      }
    });
    // getType returns a boxed Integer. A null type fails on intValue, and a value of 1 shows the
    // badge while any other value hides it.
    if (bgRemoverItem.getType().intValue() == 1) {
      imageItemViewHolder.badge.setVisibility(View.VISIBLE);
    } else {
      imageItemViewHolder.badge.setVisibility(View.GONE);
    }
  }

    /**
     * Holds the views of a card row, looked up once when the holder is created.
     */
    public class CardItemViewHolder extends RecyclerView.ViewHolder { 
        public CardView card;
        public RelativeLayout container;
        public RelativeLayout footer;
        public ImageView image;
        public TextView title;
        public CardItemViewHolder(View view) {
            super(view);
            this.container = (RelativeLayout) view.findViewById(R.id.cardContainer);
            this.card = (CardView) view.findViewById(R.id.card);
            this.title = (TextView) view.findViewById(R.id.cardTitle);
            this.footer =  (RelativeLayout) view.findViewById(R.id.cardFooter);
            this.image = (ImageView) view.findViewById(R.id.cardImage);
        }
    }

    /**
     * Holds the views of an image row. The image bind method writes thumbnail and badge.
     */
    public class ImageItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView badge;
        private ImageView backdrop;
        private ImageView thumbnail;

        public ImageItemViewHolder(View view) {
            super(view);
            this.backdrop = (ImageView) view.findViewById(R.id.backdrop);
            this.thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
            this.badge = (ImageView) view.findViewById(R.id.badge);
        } 
    }

    /**
     * Receives the clicked position and the item's two URLs from an image row.
     */
    public static interface ItemClickListener {
        void onItemClick(int position, String imageUrl, String maskUrl);
    }
}
