/*
 * Download listener that decides what to do with a template once StoragePaths reports completion.
 * It opens readyItem when both files exist; otherwise it shows a dialog whose confirmation,
 * through AfterCheckCallback, prepares fallbackItem. The holder also carries the activity and
 * fallbackItem for that callback.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity;

import filters.StoragePaths;

import java.io.File;

import model.MaskFrameItem;

class FileCheckCallbackHolder implements StoragePaths.DownloadListener {
    final BirthdayCardMakerActivityTemplateDetail detail;
    final MaskFrameItem fallbackItem;
    final MaskFrameItem readyItem;
    final File frameFile;
    final File maskFile;

    FileCheckCallbackHolder(
            BirthdayCardMakerActivityTemplateDetail detail,
            File frameFile,
            File maskFile,
            MaskFrameItem readyItem,
            MaskFrameItem fallbackItem) {
        this.detail = detail;
        this.frameFile = frameFile;
        this.maskFile = maskFile;
        this.readyItem = readyItem;
        this.fallbackItem = fallbackItem;
    }

    // Opens the template when both files are present, otherwise asks before downloading it.
    @Override
    public void onDownloadComplete() {
        // Both files must exist; if only one is present, the dialog is still shown.
        if (frameFile.exists() && maskFile.exists()) {
            detail.loadTemplate(readyItem);
            return;
        }
        detail.showDialog(new AfterCheckCallback(this));
    }
}
