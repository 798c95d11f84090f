package happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity;

import filters.StoragePaths;

import java.io.File;

import model.MaskFrameItem;

class FileCheckCallbackHolder implements StoragePaths.DownloadListener {
    final BirthdayCardMakerActivityTemplateDetail detail;
    final MaskFrameItem fallbackItem;
    final MaskFrameItem readyCallback;
    final File templateFile;
    final File previewFile;

    FileCheckCallbackHolder(
            BirthdayCardMakerActivityTemplateDetail detail,
            File templateFile,
            File previewFile,
            MaskFrameItem readyCallback,
            MaskFrameItem fallbackItem) {
        this.detail = detail;
        this.templateFile = templateFile;
        this.previewFile = previewFile;
        this.readyCallback = readyCallback;
        this.fallbackItem = fallbackItem;
    }

    // Opens the template when both files are present, otherwise asks before downloading it.
    @Override
    public void onDownloadComplete() {
        if (templateFile.exists() && previewFile.exists()) {
            detail.loadTemplate(readyCallback);
            return;
        }
        detail.showDialog(new AfterCheckCallback(this));
    }
}
