package flows;

import androidx.datastore.preferences.core.Preferences;
import app.prefs.PreferenceKeys;
import app.prefs.TextSize;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Collector that IndexedFlowCollector puts in front of each downstream collector: it maps every
 * upstream value by kind and emits the result. Kinds 1 to 14 read one value out of a DataStore
 * Preferences snapshot for AppPreferences; kind 15 turns unread SMS counts per thread into the
 * number of threads with unread messages.
 */
public final class MappingCollector implements C3.g_2 {
    public final C3.g_2 downstream;
    public final int kind;

    public MappingCollector(final C3.g_2 downstream, final int kind) {
        this.downstream = downstream;
        this.kind = kind;
    }

    // The downstream emit is the last step, so it resumes the caller's continuation itself.
    @Override
    public final Object g(final Object value, final f3.d_2 continuation) {
        return downstream.g(map(value), continuation);
    }

    private Object map(final Object value) {
        // Kind 15 is checked before the cast because its values are counts, not Preferences. Any
        // other kind given a non-Preferences value throws ClassCastException.
        if (kind == 15) {
            return unreadThreads(value);
        }
        final Preferences preferences = (Preferences) value;
        switch (kind) {
            case 1:
                return flag(preferences, PreferenceKeys.onboardingComplete);
            case 2:
                return flag(preferences, PreferenceKeys.getStartedComplete);
            case 3:
                return flag(preferences, PreferenceKeys.permissionsIntroComplete);
            case 4:
                return flag(preferences, PreferenceKeys.contactConsentComplete);
            case 5:
                return flag(preferences, PreferenceKeys.contactSyncEnabled);
            case 6:
                return flag(preferences, PreferenceKeys.darkTheme);
            case 7:
                // font_size holds the TextSize ordinal; an unknown one reads as Normal.
                final Object ordinal = preferences.get(PreferenceKeys.fontSize.key);
                final TextSize[] sizes = TextSize.values();
                // With n TextSize values, stored 0 to n-1 map directly. -1, n or a non-Integer
                // value all read as Normal.
                return ordinal instanceof Integer && (Integer) ordinal >= 0 && (Integer) ordinal < sizes.length
                        ? sizes[(Integer) ordinal] : TextSize.Normal;
            case 8:
                // Kinds 8, 9, 10, 13 and 14 emit null when the key is absent.
                return preferences.get(PreferenceKeys.displayName.key);
            case 9:
                return preferences.get(PreferenceKeys.profileEmail.key);
            case 10:
                return preferences.get(PreferenceKeys.profilePhotoUri.key);
            case 11:
                // Stored as a decimal string; a missing or unreadable one counts as zero.
                final Object count = preferences.get(PreferenceKeys.communitySpamCount.key);
                try {
                    // "12" gives 12, while "12a" and a missing key give 0. A non-String value
                    // throws ClassCastException, which is not caught.
                    return count == null ? 0 : Integer.parseInt((String) count);
                } catch (NumberFormatException e) {
                    return 0;
                }
            case 12:
                final Object favorites = preferences.get(PreferenceKeys.favoritePhoneNumbers.key);
                // A missing set reads as an empty immutable set, never null.
                return favorites == null ? Collections.emptySet() : (Set) favorites;
            case 13:
                return preferences.get(PreferenceKeys.accessToken.key);
            case 14:
                return preferences.get(PreferenceKeys.userId.key);
            default:
                // A kind outside 1 to 15 fails only when the first value arrives, not at
                // construction.
                throw new IllegalStateException("Unknown mapping kind " + kind);
        }
    }

    private static Boolean flag(final Preferences preferences, final l1.d_2 key) {
        // Missing or non-Boolean values read as false.
        return Boolean.TRUE.equals(preferences.get(key.key));
    }

    // Counts per thread id, or an already counted number.
    private static Integer unreadThreads(final Object counts) {
        if (counts instanceof Number) {
            return ((Number) counts).intValue();
        }
        int threads = 0;
        // Counts per thread {5: 2, 9: 0, 12: 1} give 2. A null count throws NullPointerException.
        for (final Object unread : ((Map) counts).values()) {
            if (((Number) unread).intValue() > 0) {
                threads++;
            }
        }
        return threads;
    }
}
