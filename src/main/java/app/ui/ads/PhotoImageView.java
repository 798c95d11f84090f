package app.ui.ads;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

/** One page of the picture preview: the whole picture, fitted to the page. */
public class PhotoImageView extends AppCompatImageView {
    public PhotoImageView(Context context) {
        super(context);
        // FIT_CENTER keeps the aspect ratio and shows the whole picture, with empty bands if
        // needed.
        setScaleType(ScaleType.FIT_CENTER);
    }
}
