/*
 * Download listener for one list item: when a download finishes it checks that both image files
 * exist, then marks the item chosen in the activity or shows a dialog that offers a retry.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.autoEraserFrame;

import filters.StoragePaths;

import java.io.File;

import model.BgRemoverItem;

class FileCheckCallback implements StoragePaths.DownloadListener {
     final BirthdayPhotoEditFrameActivity activity;
     final BgRemoverItem item;
     final int position;

    FileCheckCallback(BirthdayPhotoEditFrameActivity activity, BgRemoverItem item, int position) {
        this.activity = activity;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onDownloadComplete() {
        File inputFile = new File(this.item.getUpImagePath());
        File resultFile = new File(this.item.getDownImagePath());
        if (inputFile.exists() && resultFile.exists()) {
            this.activity.handleItemChosen(this.item, this.position);
            return;
        }
        // The dialog callback keeps a reference to this object, so a retry reuses the same item
        // and position.
        this.activity.showDialog(new ContinueEditCallback(this));
    }
}
