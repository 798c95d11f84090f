package app.gallery2;

import app.res.IdIds;
import res.LayoutIds;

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

import i1.j_2;

import java.util.ArrayList;

import bgremover.BgRemoverItem;
import y1.g_2;

public class ContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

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

    /**
     * Items flagged as cards use the card layout; all others use the image layout.
     */
    @Override
    public int getItemViewType(int i) {
      return this.items.get(i).isCard()?this.viewTypeCard:this.viewTypeImage;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        int itemViewType = viewHolder.getItemViewType();
        // Any view type other than the two known ones is left unbound.
        if (itemViewType != this.viewTypeCard) {
            if (itemViewType == this.viewTypeImage) {
                bindImageItem((ImageItemViewHolder) viewHolder, i);
            }
        } else {
            bindCardItem((CardItemViewHolder) viewHolder, i);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == viewTypeImage) {
            return new ImageItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.itemContentImage, viewGroup, false));
        }
        if (i == viewTypeCard) {
            return new CardItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.itemContentCard, viewGroup, false));
        }
        // An unknown view type yields a null holder, which getItemViewType never produces.
        return null;
    }

    void bindCardItem(CardItemViewHolder cardItemViewHolder, int i) {
    com.bumptech.glide.b_2.u(this.context).g();
    final BgRemoverItem bgRemoverItem = this.items.get(i);
    bgRemoverItem.getCardContent();
    // Binding a card item always ends in a NullPointerException.
    throw null;
    }

    /**
     * Binds the thumbnail, click handler and badge for a non-card item.
     */
    void bindImageItem(ImageItemViewHolder  imageItemViewHolder, final int i){
    final BgRemoverItem bgRemoverItem = this.items.get(i);
    com.bumptech.glide.b_2.u(this.context).g().T0(bgRemoverItem.getImage()).a(new g_2().j(j_2.a).k()).J0(imageItemViewHolder.thumbnail);
    imageItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Reports the bind-time position together with the item's two text fields.
        listener.onItemClick(i, bgRemoverItem.getPrimaryText(), bgRemoverItem.getSecondaryText());
      }
    });
    // A badge flag of exactly 1 shows the badge; a null flag throws on unboxing.
    if (bgRemoverItem.getBadgeFlag().intValue() == 1) {
      imageItemViewHolder.badge.setVisibility(View.VISIBLE);
    } else {
      imageItemViewHolder.badge.setVisibility(View.GONE);
    }
  }

    public class CardItemViewHolder extends RecyclerView.ViewHolder { 
        public CardView card;
        public RelativeLayout container;
        public RelativeLayout footer;
        public ImageView image;
        public TextView title;
        public CardItemViewHolder(View view) {
            super(view);
            this.container = (RelativeLayout) view.findViewById(IdIds.cardContainer);
            this.card = (CardView) view.findViewById(IdIds.card);
            this.title = (TextView) view.findViewById(IdIds.cardTitle);
            this.footer =  (RelativeLayout) view.findViewById(IdIds.cardFooter);
            this.image = (ImageView) view.findViewById(IdIds.cardImage);
        }
    }

    public class ImageItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView badge;
        private ImageView icon;
        private ImageView thumbnail;

        public ImageItemViewHolder(View view) {
            super(view);
            // The icon field is bound to the backdrop view id.
            this.icon = (ImageView) view.findViewById(IdIds.backdrop);
            this.thumbnail = (ImageView) view.findViewById(IdIds.thumbnail);
            this.badge = (ImageView) view.findViewById(IdIds.badge);
        } 
    }

    public static interface ItemClickListener {
        void onItemClick(int position, String primaryText, String secondaryText);
    }
}
