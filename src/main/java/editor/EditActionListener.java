package editor;

import android.graphics.Bitmap;

/** Receives the bitmap that an editing screen produced. */
public interface EditActionListener {
    /**
     * Takes the bitmap the editing screen produced as its result.
     */
    void onBitmapUpdated(Bitmap bitmap);
}
