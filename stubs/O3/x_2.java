package O3;

import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;

/** Stand-in for R8's name of okhttp3.OkHttpClient: a real client built from the stand-in builder's settings. */
public class x_2 extends OkHttpClient {
    public x_2(w_2 builder) {
        super(new OkHttpClient.Builder()
                .connectTimeout(builder.r, TimeUnit.MILLISECONDS)
                .readTimeout(builder.s, TimeUnit.MILLISECONDS)
                .followRedirects(builder.h));
    }
}
