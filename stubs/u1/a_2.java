package u1;

import androidx.lifecycle.viewmodel.CreationExtras;

/** Stand-in for R8's name of lifecycle-viewmodel's CreationExtras.Empty: b is the real Empty. */
public final class a_2 {
    private a_2() {
    }

    public static final CreationExtras b = CreationExtras.Empty.INSTANCE;
}
