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
        IconLambda iconLambda = IconLambda.placeholder;
        // The integer keys distinguish these lambdas from one another, so each must stay unique.
        itemPlaceholder = new R.a_2(1220706415, iconLambda, false);
        IconLambda iconLambda2 = IconLambda.chatBubbleOutline;
        itemChatBubble = new R.a_2(2136809280, iconLambda2, false);
        IconLambda iconLambda3 = IconLambda.header;
        itemHeader = new R.a_2(1191638759, iconLambda3, false);
        IconLambda iconLambda4 = IconLambda.title;
        itemTitle = new R.a_2(-1328534640, iconLambda4, false);
        IconLambda iconLambda5 = IconLambda.subtitle;
        itemSubtitle = new R.a_2(-14893076, iconLambda5, false);
        IconLambda iconLambda6 = IconLambda.avatar;
        itemAvatar = new R.a_2(852068455, iconLambda6, false);
        IconLambda iconLambda7 = IconLambda.badge;
        itemBadge = new R.a_2(-1082137944, iconLambda7, false);
    }
}
