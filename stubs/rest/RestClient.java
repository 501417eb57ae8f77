package rest;

import com.lannedor.app.data.remote.LannedorApiService;
import retrofit2.Retrofit;

/** Stand-in for R8's name of retrofit2.Retrofit; create() is create(LannedorApiService.class), the one service the app makes. */
public final class RestClient {
    public final Retrofit retrofit;

    public RestClient(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public Object create() {
        return retrofit.create(LannedorApiService.class);
    }
}
