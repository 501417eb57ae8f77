/*
 * Exposes Session.EMPTY as the default session value.
 */
package ui.input;

public abstract class SessionDefaults {
    public static final Session DEFAULT_SESSION = Session.EMPTY;
}
