package model;

/**
 * One frame of the AI frame list: the URLs of its up and down layers and of its thumbnail, its
 * premium flag and title, and the local paths its two layers are stored at once downloaded.
 */
public class BgRemoverItem {
    private final String imageUrl;
    private final String maskUrl;
    private final String image;
    private final Integer type;
    private final String title;
    private String upImagePath;
    private String downImagePath;

    /** The frame id is not kept: nothing reads it. */
    public BgRemoverItem(String upUrl, String downUrl, String thumbUrl, String frameId, Integer frameType, String frameTitle) {
        this.imageUrl = upUrl;
        this.maskUrl = downUrl;
        this.image = thumbUrl;
        this.type = frameType;
        this.title = frameTitle;
    }

    /** The up layer's URL. */
    public String getImageUrl() {
        return imageUrl;
    }

    /** The down layer's URL. */
    public String getMaskUrl() {
        return maskUrl;
    }

    /** The thumbnail's URL. */
    public String getImage() {
        return image;
    }

    /** 1 marks a premium frame: it shows a badge and opens through a rewarded ad. */
    public Integer getType() {
        return type;
    }

    /** The frame list serves no hidden flag, so no frame is hidden. */
    public boolean isHidden() {
        return false;
    }

    /** Every frame is shown as an image; none is a card. */
    public boolean isCard() {
        return false;
    }

    public String getCardContent() {
        return title;
    }

    public String getUpImagePath() {
        return upImagePath;
    }

    public void setUpImagePath(String upImagePath) {
        this.upImagePath = upImagePath;
    }

    public String getDownImagePath() {
        return downImagePath;
    }

    public void setDownImagePath(String downImagePath) {
        this.downImagePath = downImagePath;
    }
}
