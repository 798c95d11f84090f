/*
 * Receives the path of each PNG that AutoBackgroundSaver finishes writing.
 */
package app.sticker;

public interface ImageSaveListener {
    void onFileSaved(String filePath);
}
