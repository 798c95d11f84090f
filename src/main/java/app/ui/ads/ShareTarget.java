package app.ui.ads;

/** Where a shared picture goes: any app the user picks, or WhatsApp. */
public enum ShareTarget {
    SHARE_TO_ALL,
    SHARE_TO_WHATSAPP
}
