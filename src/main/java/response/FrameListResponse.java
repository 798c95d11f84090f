package response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The web API's answer to getFrameList: the frames of one category. */
public class FrameListResponse {
    @SerializedName("frames")
    private List<FrameItem> frames;

    /**
     * Null when the answer has no frames key, since Gson leaves the field unset.
     */
    public List<FrameItem> getFrames() {
        return this.frames;
    }
}
