/*
 * Wraps seven of the IconLambda instances in R.a_2 holders, built once in the static initializer.
 * Each holder has its own fixed integer key and false as the third argument. The two left out,
 * noMessages and newMessageBackArrow, are wrapped by TabIcons.
 */
package app.messages;

public abstract class ItemIcons {
    public static final R.a_2 itemBackArrow;
    public static final R.a_2 itemCall;
    public static final R.a_2 itemHeader;
    public static final R.a_2 itemTitle;
    public static final R.a_2 itemNewMessageTitle;
    public static final R.a_2 itemUnreadLabel;
    public static final R.a_2 itemChatBubble;

    static {
        itemBackArrow = new R.a_2(1220706415, IconLambda.backArrow, false);
        itemCall = new R.a_2(2136809280, IconLambda.callIcon, false);
        itemHeader = new R.a_2(1191638759, IconLambda.header, false);
        itemTitle = new R.a_2(-1328534640, IconLambda.title, false);
        itemNewMessageTitle = new R.a_2(-14893076, IconLambda.newMessageTitle, false);
        itemUnreadLabel = new R.a_2(852068455, IconLambda.unreadLabel, false);
        itemChatBubble = new R.a_2(-1082137944, IconLambda.chatBubbleOutline, false);
    }
}
