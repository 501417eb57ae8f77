// Stand-in: invented name for kotlin.text.StringsKt (isBlank, isEmpty, trim, trimEnd), into which R8
// also merged the app's own normalizeNumber.
package app.settings.base;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }

    public static boolean isEmpty(CharSequence text) {
        // Null gives true here, where Kotlin's isEmpty needs a non-null text.
        return text == null || text.length() == 0;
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
