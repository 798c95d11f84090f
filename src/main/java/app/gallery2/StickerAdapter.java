/*
 * Shows a fixed set of stickers, each a drawable resource with a name, in a RecyclerView. The
 * single-argument constructor fills the list with eight built-in entries in a set order. Each bind
 * sets the icon as the view background, writes the name, and attaches a click handler. A tap on
 * the icon reports the bound position to the optional StickerClickListener.
 */
package app.gallery2;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import sticker.StickerItem;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {
  private Context context;
  private List<StickerItem> items;
  public StickerClickListener listener;
  
  /**
   * Uses the built-in sticker list. The context is not needed to build the list but is kept for
   * drawable lookup during binding.
   */
  public StickerAdapter(Context context) {
    this(context, loadStickers(context));
  }
  
  public StickerAdapter(Context context, List<StickerItem> items) {
    this.context = context;
    this.items = items;
  }
  
  /**
   * Entry order fixes the positions passed to the click listener: Holi is 0 and Glasses is 7.
   */
  private static List<StickerItem> loadStickers(Context context) {
    ArrayList<StickerItem> stickers = new ArrayList<StickerItem>();
    stickers.add(new StickerItem(R.drawable.holi, "Holi"));
    stickers.add(new StickerItem(R.drawable.text, "Text"));
    stickers.add(new StickerItem(R.drawable.heart, "Heart"));
    stickers.add(new StickerItem(R.drawable.ties, "Ties"));
    stickers.add(new StickerItem(R.drawable.giddy, "Giddy"));
    stickers.add(new StickerItem(R.drawable.diadem, "Diadem"));
    stickers.add(new StickerItem(R.drawable.eye, "Eye"));
    stickers.add(new StickerItem(R.drawable.glasses, "Glasses"));
    return stickers;
  }
  
  @Override
  public void onBindViewHolder(StickerViewHolder holder, final int position) {
    // The drawable is resolved from the resource id on every bind and set as the background, not
    // as the image source.
    Drawable icon = context.getResources().getDrawable(items.get(position).getDrawableId());
    holder.icon.setBackground(icon);
    holder.label.setText(items.get(position).getName());
    // Only the icon view is clickable, not the whole row. The position reported is the one
    // captured at bind time.
    holder.icon.setOnClickListener(new View.OnClickListener() { 
        @Override
        public void onClick(View view) {
          // The listener can be assigned directly through its public field or through setListener.
          // While it is null, taps do nothing.
          if (listener != null)
            listener.onStickerClick(position);
        }
      });
  }
  
  @Override
  public StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticker, parent, false);
    return new StickerViewHolder(view);
  }
  
  public void setListener(StickerClickListener listener) {
    this.listener = listener;
  }
  
  @Override
  public int getItemCount() {
    return items.size();
  }
  
  /**
   * Holds the icon and label views, looked up once per holder.
   */
  public class StickerViewHolder extends RecyclerView.ViewHolder {
    private final ImageView icon;
    private TextView label;
    
    public StickerViewHolder(View view) {
      super(view);
      this.icon = (ImageView)view.findViewById(R.id.stickerIcon);
      this.label = (TextView)view.findViewById(R.id.stickerLabel);
    }
  }
  
  public interface StickerClickListener {
    
    void onStickerClick(int position);
    
  }
}
