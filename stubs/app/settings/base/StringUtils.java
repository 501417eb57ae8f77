package app.settings.base;

/**
 * Invented name for parts of kotlin.text.StringsKt (isBlank, isEmpty, trim, trimEnd) merged with
 * the app's normalizeNumber; each hands on to the real function.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }

    public static boolean isEmpty(CharSequence text) {
        return text.length() == 0;
    }

    public static CharSequence trim(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }

    public static String trimEnd(String text, char... chars) {
        return kotlin.text.StringsKt.trimEnd(text, chars);
    }

    public static String normalizeNumber(String number) {
        return app.contacts.text.PhoneNumbersKt.normalizeNumber(number);
    }
}
