package editor;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

/** The unfiltered picture under the adjust screen's filter view. */
public class AdjustImageView extends AppCompatImageView {
    /**
     * Has only the code constructor, so it cannot be inflated from a layout file.
     */
    public AdjustImageView(Context context) {
        super(context);
    }
}
