package network;

import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Stand-in for R8's name of okhttp3.logging.HttpLoggingInterceptor: level is the ordinal of its
 * Level (0 NONE, 1 BASIC, 2 HEADERS, 3 BODY); requests go through the real interceptor.
 */
public final class TimeoutInterceptor implements Interceptor {
    private final HttpLoggingInterceptor delegate = new HttpLoggingInterceptor();

    public int getLevel() {
        return delegate.getLevel().ordinal();
    }

    public void setLevel(int level) {
        delegate.setLevel(HttpLoggingInterceptor.Level.values()[level]);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return delegate.intercept(chain);
    }
}
