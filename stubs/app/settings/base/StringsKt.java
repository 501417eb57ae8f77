// Stand-in: invented name for kotlin.text.StringsKt (i0 trim, isBlank, D contains, G dropLast(1)); hands on to the
// real functions.
package app.settings.base;

public final class StringsKt {
    private StringsKt() {
    }

    public static CharSequence i0(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }

    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }

    public static boolean D(CharSequence text, CharSequence other, boolean ignoreCase) {
        return kotlin.text.StringsKt.contains(text, other, ignoreCase);
    }

    public static String G(String text) {
        return kotlin.text.StringsKt.dropLast(text, 1);
    }
}
