package api;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.network.models.wishGif.WishGifResponse;

import retrofit2.Call;
import retrofit2.http.GET;

/** The app's web API. */
public interface ApiService {
    @GET("gifs")
    Call<WishGifResponse> getWishGifs();
}
