package w3;

/** Stand-in for R8's name of kotlin.text.StringsKt: O is isBlank, i0 is trim. */
public final class n_2 {
    private n_2() {
    }

    public static boolean O(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }

    public static CharSequence i0(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }
}
