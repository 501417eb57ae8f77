package http;

import java.util.List;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/** Stand-in for R8's name of okhttp3.OkHttpClient.Builder: holds a real builder; interceptors is that builder's list. */
public class HttpClientBuilder {
    public final OkHttpClient.Builder builder = new OkHttpClient.Builder();
    public final List<Interceptor> interceptors = builder.interceptors();
}
