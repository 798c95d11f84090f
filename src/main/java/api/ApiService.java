package api;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.network.models.wishGif.WishGifResponse;

import response.FrameListResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The app's web API. */
public interface ApiService {
    @GET("gifs")
    Call<WishGifResponse> getWishGifs();

    /** The frames of one category (AiBirthdayFrameListOnlineActivity). */
    @GET("frames")
    Call<FrameListResponse> getFrameList(@Query("category") String category);
}
