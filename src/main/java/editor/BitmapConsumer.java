package editor;

import android.graphics.Bitmap;

/** Receives a bitmap once it is ready. */
public interface BitmapConsumer {
    /**
     * Called with the bitmap once it is ready; nothing is returned.
     */
    void accept(Bitmap bitmap);
}
