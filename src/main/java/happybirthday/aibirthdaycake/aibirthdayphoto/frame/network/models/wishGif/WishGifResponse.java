/*
 * Gson model for a response carrying a list of WishGif entries under "gifList" and a status
 * string; Gson leaves either field null when the JSON omits it.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.network.models.wishGif;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WishGifResponse {
    @SerializedName("gifList")
    private List<WishGif> gifList;

    @SerializedName("status")
    private String status;

    public List<WishGif> getGifList() {
        return this.gifList;
    }

    public String getStatus() {
        return this.status;
    }
}
