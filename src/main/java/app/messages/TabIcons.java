package app.messages;

/**
 * Composable lambdas for the caption and footer content, each with its own fixed key.
 */
public abstract class TabIcons {
    public static final R.a_2 tabMenu;
    public static final R.a_2 tabFooter;

    static {
        tabMenu = new R.a_2(-887186920, IconLambda.caption, false);
        tabFooter = new R.a_2(-597840039, IconLambda.footer, false);
    }
}
