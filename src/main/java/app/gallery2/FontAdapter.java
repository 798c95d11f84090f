/*
 * Supplies a RecyclerView of font previews, each row showing its sample text in one Typeface. The
 * single-argument constructor builds a fixed list of 24 entries: bundled asset fonts plus the four
 * default system styles. The two-argument constructor accepts any list. Binding only applies the
 * typeface to the preview label. A click looks up the font at the holder's current adapter
 * position and hands its Typeface to the FontSelectListener, if one has been set.
 */
package app.gallery2;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.R;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.model.FontItem;

public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private FontSelectListener selectionListener;
    private List<FontItem> fonts;

    /**
     * Delegates to the two-argument constructor with the built-in font list, so all asset fonts
     * load eagerly when the adapter is created.
     */
    public FontAdapter(Context context) {
        this(context, loadFonts(context));
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public FontAdapter(Context context, List<FontItem> fonts) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.fonts = fonts;
    }

    /**
     * List order defines adapter positions. The 24 entries are six asset fonts, then the four
     * default styles at positions 6 to 9, then fourteen more asset fonts.
     */
    private static List<FontItem> loadFonts(Context context) {
        List<FontItem> fonts = new ArrayList<>();

        // Each asset name must exist in the app's assets folder. Typeface.createFromAsset fails
        // with a RuntimeException when it does not, which aborts the constructor.
        fonts.add(new FontItem(
                Typeface.createFromAsset(context.getAssets(), "2.otf"),
                "Font"
        ));

        fonts.add(new FontItem(
                Typeface.createFromAsset(context.getAssets(), "Abril.ttf"),
                "Font"
        ));

        fonts.add(new FontItem(
                Typeface.createFromAsset(context.getAssets(), "Amatic.ttf"),
                "Font"
        ));

        fonts.add(new FontItem(
                Typeface.createFromAsset(context.getAssets(), "Architec.ttf"),
                "Font"
        ));

        fonts.add(new FontItem(
                Typeface.createFromAsset(context.getAssets(), "Bangers.ttf"),
                "Font"
        ));

        fonts.add(new FontItem(
                Typeface.createFromAsset(context.getAssets(), "Bitters.ttf"),
                "Font"
        ));

        // The four system-style entries use the default typeface with a style flag instead of an
        // asset, so they never depend on bundled files.
        fonts.add(new FontItem(
                Typeface.defaultFromStyle(Typeface.NORMAL),
                "Normal"
        ));

        fonts.add(new FontItem(
                Typeface.defaultFromStyle(Typeface.BOLD),
                "Bold"
        ));

        fonts.add(new FontItem(
                Typeface.defaultFromStyle(Typeface.ITALIC),
                "Italic"
        ));

        fonts.add(new FontItem(
                Typeface.defaultFromStyle(Typeface.BOLD_ITALIC),
                "B-I"
        ));

        fonts.add(new FontItem(
                Typeface.createFromAsset(context.getAssets(), "Chewy.ttf"),
                "Font"
        ));

        fonts.add(new FontItem(
                Typeface.createFromAsset(context.getAssets(), "Comfort.ttf"),
                "Font"
        ));

        fonts.add(new FontItem(
                Typeface.createFromAsset(context.getAssets(), "Covered.ttf"),
                "Font"
        ));

        fonts.add(new FontItem(
                Typeface.createFromAsset(context.getAssets(), "Dancing.ttf"),
                "Font"
        ));

        fonts.add(new FontItem(
                Typeface.createFromAsset(context.getAssets(), "Fredo.ttf"),
                "Font"
        ));

        fonts.add(new FontItem(
                Typeface.createFromAsset(context.getAssets(), "Indie.ttf"),
                "Font"
        ));

        fonts.add(new FontItem(
                Typeface.createFromAsset(context.getAssets(), "Luckiest.ttf"),
                "Font"
        ));

        fonts.add(new FontItem(
                Typeface.createFromAsset(context.getAssets(), "Merriw.ttf"),
                "Font"
        ));

        fonts.add(new FontItem(
                Typeface.createFromAsset(context.getAssets(), "Pacif.ttf"),
                "Font"
        ));

        fonts.add(new FontItem(
                Typeface.createFromAsset(context.getAssets(), "Patua.ttf"),
                "Font"
        ));

        fonts.add(new FontItem(
                Typeface.createFromAsset(context.getAssets(), "Poiret.ttf"),
                "Font"
        ));

        fonts.add(new FontItem(
                Typeface.createFromAsset(context.getAssets(), "Righteous.ttf"),
                "Font"
        ));

        fonts.add(new FontItem(
                Typeface.createFromAsset(context.getAssets(), "Shadows.ttf"),
                "Font"
        ));

        fonts.add(new FontItem(
                Typeface.createFromAsset(context.getAssets(), "Sigmar.ttf"),
                "Font"
        ));

        return fonts;
    }

    @Override
    public void onBindViewHolder(FontViewHolder holder, int position) {
        // Only the typeface changes per row. The preview text comes from the item_font layout and
        // is the same for every row.
        holder.label.setTypeface(fonts.get(position).getTypeface());
    }

    @Override
    public FontViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_font, parent, false);
        return new FontViewHolder(view);
    }

    /**
     * Can be called at any time. Clicks made before a listener is set are ignored.
     */
    public void setSelectionListener(FontSelectListener listener) {
        selectionListener = listener;
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    /**
     * Each holder registers its click handler once in the constructor rather than per bind, so
     * recycled holders keep a single listener.
     */
    public class FontViewHolder extends RecyclerView.ViewHolder {
        private TextView label;

        public FontViewHolder(View view) {
            super(view);
            label = (TextView) view.findViewById(R.id.fontPreview);
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View clicked) {
                    // getBindingAdapterPosition gives the holder's position at click time rather
                    // than at bind time, so the font reported matches what the row currently
                    // shows.
                    if (selectionListener != null)
                        selectionListener.onFontSelected(fonts.get(getBindingAdapterPosition()).getTypeface());
                }

            });
        }
    }

    /**
     * Callback for the typeface of the tapped preview row.
     */
    public interface FontSelectListener {

        public void onFontSelected(Typeface typeface);

    }
}
