package ui.input;

/** Stand-in for an unidentified R8-merged type (NOTES §3.4) whose empty value SessionDefaults names. */
public final class Session {
    public static final Session EMPTY = new Session();

    private Session() {
    }
}
