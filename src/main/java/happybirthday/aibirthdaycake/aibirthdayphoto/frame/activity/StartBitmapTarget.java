package happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity;

import A1.d_2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import editor.ImageEditor;

import z1.c_2;

class StartBitmapTarget extends c_2<Bitmap> {
    final BirthdayCardMakerActivityTemplateDetail detail;

    StartBitmapTarget(BirthdayCardMakerActivityTemplateDetail detail) {
        this.detail = detail;
    }

    @Override
    public void b(Bitmap bitmap, d_2<? super Bitmap> transition) {
        BirthdayCardMakerActivityTemplateDetail detail = this.detail;
        detail.startBitmapLoaded = true;
        ImageEditor.applyBitmap(detail, detail, bitmap);
    }

    @Override
    public void j(Drawable drawable) {
    }
}
