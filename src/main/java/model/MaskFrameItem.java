package model;

/**
 * A card template as the online template list serves it (filled by Gson): the frame and mask image
 * URLs, its thumbnail URL, the photo's offset in the frame and its flags; and the local paths its
 * frame and mask images are stored at once downloaded.
 */
public class MaskFrameItem {
    private String frameUrl;
    private String maskUrl;
    private String url;
    private long x;
    private long y;
    /** 1 marks a premium template: it shows a badge and opens through a rewarded ad. */
    private int type;
    private boolean hidden;
    private boolean locked;
    private String framePath;
    private String maskPath;

    public String getFrameUrl() {
        return frameUrl;
    }

    public String getMaskUrl() {
        return maskUrl;
    }

    public String getUrl() {
        return url;
    }

    public long getX() {
        return x;
    }

    public long getY() {
        return y;
    }

    public int getType() {
        return type;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isLocked() {
        return locked;
    }

    public String getFramePath() {
        return framePath;
    }

    public void setFramePath(String framePath) {
        this.framePath = framePath;
    }

    public String getMaskPath() {
        return maskPath;
    }

    public void setMaskPath(String maskPath) {
        this.maskPath = maskPath;
    }
}
