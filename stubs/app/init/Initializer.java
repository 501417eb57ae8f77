package app.init;

import android.content.Context;
import java.util.List;

/** Stand-in for androidx.startup.Initializer (not on the class path): builds one component, after its dependencies. */
public interface Initializer {
    Object create(Context context);

    List dependencies();
}
