package q3;

import app.navigation.NavHostKt;

/** R8's name for the class of app.navigation's top-level functions, as the Java callers use it. */
public final class a_2 {
    private a_2() {
    }

    /** encodePhoneNumber */
    public static String c0(String number) {
        return NavHostKt.encodePhoneNumber(number);
    }

    /** encodeMessageBody */
    public static String d0(String body) {
        return NavHostKt.encodeMessageBody(body);
    }
}
