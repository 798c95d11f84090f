/*
 * Runs after the downloader finishes for one tapped frame and checks on disk whether both of its
 * files now exist. If both do, it continues to the reward check; otherwise it shows a dialog whose
 * retry reruns selectFrame for the same position.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.autoEraserFrame;

import filters.StoragePaths;

import java.io.File;

import model.BgRemoverItem;

class FrameFileCheckCallback implements StoragePaths.DownloadListener {

    final AiBirthdayFrameListOnlineActivity activity;
    final BgRemoverItem item;
    final int position;

    FrameFileCheckCallback(AiBirthdayFrameListOnlineActivity activity, BgRemoverItem item, int position) {
        this.activity = activity;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onDownloadComplete() {
        File upFile = new File(item.getUpImagePath());
        File downFile = new File(item.getDownImagePath());


        if (upFile.exists() && downFile.exists()) {

            activity.checkRewardThenOpen(position);
        } else {
            activity.showDialog(new RetryAfterPermissionCallback( this));
        }

    }

}
