package app.ui;

import J.MutableState;

/** Writes a flag into a captured Boolean state. */
public final class FlagHelper {
    /**
     * Static helpers only; no instances.
     */
    private FlagHelper() {
    }

    public static void set(MutableState state, boolean value) {
        // The primitive is boxed, so the state always holds a Boolean object.
        state.setValue(Boolean.valueOf(value));
    }
}
