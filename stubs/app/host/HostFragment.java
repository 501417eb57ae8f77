package app.host;

import android.content.Intent;

/** Stand-in for androidx.fragment.app.Fragment (not on the class path), as R8 named it. */
public class HostFragment {
    /** A result for a request this fragment started; a plain fragment does nothing with it. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
