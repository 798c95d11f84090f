package happybirthday.aibirthdaycake.aibirthdayphoto.frame.network.models.wishGif;

import B5.c_2;

import java.util.List;

public class WishGifResponse {
    @c_2("gifList")
    private List<WishGif> gifList;

    @c_2("status")
    private String status;

    /**
     * Getters return the stored fields as they are, without copying or null checks.
     */
    public List<WishGif> getGifList() {
        return this.gifList;
    }

    public String getStatus() {
        return this.status;
    }
}
