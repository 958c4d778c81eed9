package federations.wangxin.com.trainvideo.http;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit service. The server address is the system property "server.url", by default
 * this machine.
 */
public class MainRetrofit {
    public static final String BASE_URL = System.getProperty("server.url", "http://127.0.0.1:8080/");

    private final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build();

    public UsersHttpService getUsers() {
        return retrofit.create(UsersHttpService.class);
    }
}
