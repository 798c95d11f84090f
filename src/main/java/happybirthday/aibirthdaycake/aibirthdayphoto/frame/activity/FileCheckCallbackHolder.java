package happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity;

import utils.StoragePaths;

import java.io.File;

import models.MaskFrameItem;

class FileCheckCallbackHolder implements StoragePaths.Listener {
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
    public void onComplete() {
        if (templateFile.exists() && previewFile.exists()) {
            detail.openTemplate(readyCallback);
            return;
        }
        detail.showDialog(new AfterCheckCallback(this));
    }
}
