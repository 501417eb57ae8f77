package l1;

import androidx.datastore.preferences.core.MutablePreferences;

/**
 * Stand-in for R8's name of androidx.datastore.preferences.core.MutablePreferences: c is get, d is
 * remove, e and f are set. The real class is final, so this hands on to one; {@link #of} adapts the
 * real MutablePreferences that DataStore's edit passes to its transform.
 */
public final class b_2 {
    public final MutablePreferences preferences;

    public b_2(MutablePreferences preferences) {
        this.preferences = preferences;
    }

    public static b_2 of(Object preferences) {
        if (preferences == null || preferences instanceof b_2) {
            return (b_2) preferences;
        }
        return new b_2((MutablePreferences) preferences);
    }

    public Object c(d_2 key) {
        return preferences.get(key.key);
    }

    public Object d(d_2 key) {
        return preferences.remove(key.key);
    }

    public void e(d_2 key, Object value) {
        preferences.set(key.key, value);
    }

    public void f(d_2 key, Object value) {
        preferences.set(key.key, value);
    }
}
