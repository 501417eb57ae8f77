package w3;

/** Stand-in for R8's name of kotlin.text.StringsKt: A is startsWith(prefix, ignoreCase). */
public final class u_2 {
    private u_2() {
    }

    public static boolean A(String text, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
