package app.messages;

/**
 * Composable lambdas for the "No messages yet" text and the new-message back arrow, each with its own fixed key.
 */
public abstract class TabIcons {
    public static final R.a_2 noMessages;
    public static final R.a_2 backArrow;

    static {
        noMessages = new R.a_2(-887186920, IconLambda.noMessages, false);
        backArrow = new R.a_2(-597840039, IconLambda.newMessageBackArrow, false);
    }
}
