package http;

import java.util.ArrayList;
import java.util.List;
import okhttp3.Call;
import retrofit2.Converter;
import retrofit2.Retrofit;
import rest.RestClient;

/**
 * Stand-in for R8's name of retrofit2.Retrofit.Builder (the int is R8's constructor marker): the
 * settings go to a real Retrofit.Builder on build().
 */
public final class RetrofitBuilder {
    public Call.Factory client;
    public final List<Converter.Factory> converterFactories = new ArrayList<>();
    private String baseUrl;

    public RetrofitBuilder(int marker) {
    }

    public RetrofitBuilder baseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    /**
     * Without baseUrl this throws NullPointerException, not Retrofit's IllegalStateException.
     */
    public RestClient build() {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl);
        if (client != null) builder.callFactory(client);
        for (Converter.Factory factory : converterFactories) builder.addConverterFactory(factory);
        return new RestClient(builder.build());
    }
}
