package app.messages;

/**
 * Composable lambdas for the caption and footer content, each with its own fixed key.
 */
public abstract class TabIcons {
    public static final R.a_2 tabMenu;
    public static final R.a_2 tabFooter;

    static {
        IconLambda iconLambda = IconLambda.caption;
        tabMenu = new R.a_2(-887186920, iconLambda, false);
        IconLambda iconLambda2 = IconLambda.footer;
        tabFooter = new R.a_2(-597840039, iconLambda2, false);
    }
}
