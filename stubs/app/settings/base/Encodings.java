package app.settings.base;

import java.nio.charset.Charset;

/** Invented name for kotlin.text.Charsets. */
public final class Encodings {
    public static final Charset UTF_8 = kotlin.text.Charsets.UTF_8;

    private Encodings() {
    }
}
