package happybirthday.aibirthdaycake.aibirthdayphoto.frame.network.models.wishGif;

import com.google.gson.annotations.SerializedName;

/**
 * One GIF of the list. The id names its thumbnail, the name its file; hour and minute are the
 * width and height of its "hour:minute" aspect ratio.
 */
public class WishGif {
    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("hour")
    private String hour;

    @SerializedName("minute")
    private String minute;

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getHour() {
        return this.hour;
    }

    public String getMinute() {
        return this.minute;
    }
}
