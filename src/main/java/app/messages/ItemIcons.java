package app.messages;

/**
 * Wraps icon content functions as stable composable lambdas, each keyed by a fixed integer.
 */
public abstract class ItemIcons {
    public static final R.a_2 itemPlaceholder;
    public static final R.a_2 itemChatBubble;
    public static final R.a_2 itemHeader;
    public static final R.a_2 itemTitle;
    public static final R.a_2 itemSubtitle;
    public static final R.a_2 itemAvatar;
    public static final R.a_2 itemBadge;

    static {
        // The integer keys distinguish these lambdas from one another, so each must stay unique.
        itemPlaceholder = new R.a_2(1220706415, IconLambda.placeholder, false);
        itemChatBubble = new R.a_2(2136809280, IconLambda.chatBubbleOutline, false);
        itemHeader = new R.a_2(1191638759, IconLambda.header, false);
        itemTitle = new R.a_2(-1328534640, IconLambda.title, false);
        itemSubtitle = new R.a_2(-14893076, IconLambda.subtitle, false);
        itemAvatar = new R.a_2(852068455, IconLambda.avatar, false);
        itemBadge = new R.a_2(-1082137944, IconLambda.badge, false);
    }
}
