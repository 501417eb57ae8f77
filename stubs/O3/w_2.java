package O3;

/** Stand-in for R8's name of okhttp3.OkHttpClient.Builder: r connect and s read timeout (ms), h follows redirects. */
public class w_2 {
    public int r = 10_000;
    public int s = 10_000;
    public boolean h = true;
}
