package api;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The Retrofit client of the app's web API, reading JSON with Gson. */
public class ApiClient {
    public static final String BASE_URL = "http://api.example/";
    private static Retrofit retrofit;

    public static Retrofit getClient() {
        // Built on the first call and reused afterwards. The base URL ends in "/" so the relative
        // paths in ApiService resolve under it.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    // Callers update views in their callbacks, so these run on the main thread.
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build();
        }
        return retrofit;
    }
}
