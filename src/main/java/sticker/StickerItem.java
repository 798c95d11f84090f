package sticker;

/** One sticker category of the sticker strip: its icon and label. */
public class StickerItem {
    /**
     * Both fields are fixed at construction, so an item never changes after it is built.
     */
    private final int drawableId;
    private final String name;

    public StickerItem(int drawableId, String name) {
        this.drawableId = drawableId;
        this.name = name;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public String getName() {
        return name;
    }
}
