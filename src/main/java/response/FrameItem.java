package response;

import com.google.gson.annotations.SerializedName;

/** One frame of the list: the bare names of its up, down and thumbnail images, its id, premium type and title. */
public class FrameItem {
    @SerializedName("up_image")
    private String upImageName;

    @SerializedName("down_image")
    private String downImageName;

    @SerializedName("thumb_image")
    private String thumbImageName;

    @SerializedName("id")
    private String frameId;

    /**
     * A number in the JSON; Gson leaves 0 when the key is absent.
     */
    @SerializedName("type")
    private int frameType;

    @SerializedName("title")
    private String frameTitle;

    public String getUpImageName() {
        return this.upImageName;
    }

    public String getDownImageName() {
        return this.downImageName;
    }

    public String getThumbImageName() {
        return this.thumbImageName;
    }

    public String getFrameId() {
        return this.frameId;
    }

    public int getFrameType() {
        return this.frameType;
    }

    public String getFrameTitle() {
        return this.frameTitle;
    }
}
