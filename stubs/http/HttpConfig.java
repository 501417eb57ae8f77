package http;

import okhttp3.OkHttpClient;

/** Stand-in for R8's name of okhttp3.OkHttpClient: a real client built from the builder. */
public class HttpConfig extends OkHttpClient {
    public HttpConfig(HttpClientBuilder builder) {
        super(builder.builder);
    }
}
