package api;

import java.util.List;

import model.MaskFrameItem;
import retrofit2.http.Path;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.network.models.wishGif.WishGifResponse;

import response.FrameListResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The app's web API. */
public interface ApiService {
    /** The templates of one category (HappyBirthdayOnlineTemplateActivity). */
    @GET("templates/{category}")
    Call<List<MaskFrameItem>> getTemplates(@Path("category") String category);

    /**
     * Takes no parameters; the whole list comes back in one WishGifResponse.
     */
    @GET("gifs")
    Call<WishGifResponse> getWishGifs();

    /** The frames of one category (AiBirthdayFrameListOnlineActivity). */
    @GET("frames")
    Call<FrameListResponse> getFrameList(@Query("category") String category);
}
