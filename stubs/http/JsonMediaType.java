package http;

import java.util.regex.Pattern;

/** Stand-in for R8's name of okhttp3.MediaType's companion: pattern is its type/subtype pattern. */
public final class JsonMediaType {
    private static final String TOKEN = "([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)";
    public static final Pattern pattern = Pattern.compile(TOKEN + "/" + TOKEN);

    private JsonMediaType() {
    }
}
