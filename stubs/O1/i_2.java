// Stands in for R8's name of Play services' sign-in Storage (the saved Google account): y is
// getInstance(context), z is clear(); clearing signs the stand-in account (signin.GoogleAccounts) out.
package O1;

import android.content.Context;

public final class i_2 {
    private static final i_2 INSTANCE = new i_2();

    public static i_2 y(Context context) {
        return INSTANCE;
    }

    public void z() {
        signin.GoogleAccounts.INSTANCE.signOut();
    }
}
