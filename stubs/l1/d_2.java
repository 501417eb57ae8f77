package l1;

import androidx.datastore.preferences.core.Preferences;

/**
 * Stand-in for R8's name of androidx.datastore.preferences.core.Preferences.Key. The real class is
 * final, so this hands on to one: {@link #key} is the real key of the same name.
 */
public final class d_2 {
    public final Preferences.Key<Object> key;

    public d_2(String name) {
        this.key = new Preferences.Key<>(name);
    }

    @Override
    public String toString() {
        return key.toString();
    }
}
