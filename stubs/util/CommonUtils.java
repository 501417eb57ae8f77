package util;

import okhttp3.MediaType;

/** Stand-in for the static helpers R8 merged from several libraries into one class; parseMediaType is okhttp3.MediaType.get. */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static MediaType parseMediaType(String mediaType) {
        return MediaType.get(mediaType);
    }
}
