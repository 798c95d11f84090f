package happybirthday.aibirthdaycake.aibirthdayphoto.frame.autoEraserFrame;

import filters.StoragePaths;

import java.io.File;

import model.BgRemoverItem;

/**
 * Runs after a download attempt. It proceeds only if both layer files now exist at the paths set
 * in selectFrame; otherwise it offers a retry.
 */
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
        File check1 = new File(item.getUpImagePath());
        File check2 = new File(item.getDownImagePath());


        if (check1.exists() && check2.exists()) {

            activity.checkRewardThenOpen(position);
        } else {
            activity.showDialog(new RetryAfterPermissionCallback( this));
        }

    }

}
