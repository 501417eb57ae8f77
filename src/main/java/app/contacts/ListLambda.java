/*
 * Captures the inputs of DialerUi.contactOptionsSheet so that a later two-argument call can draw
 * that sheet again: three lists, a contact name, a V.q_2 value, a set, a boolean, a one-argument
 * callback and two ints. invoke casts its first argument to J.p_2, ignores the second, sets the
 * lowest bit of $wallpaperHour and passes it through J.d_2.W, and forwards $wallpaperDimOpacityPct
 * unchanged.
 */
package app.contacts;

import app.contacts.text.DialerUi;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListLambda implements Function2 {
    /**
     * Stored as Object but only set from a List parameter, so the cast back to List in invoke
     * holds for any value built through this constructor.
     */
    public final Object $autoCopy;
    public final Function1 $callback;
    public final Set $collapsed;
    public final String $contactName;
    public final boolean $isDailyWallpaper;
    public final int kind;
    public final List $texts;
    public final V.q_2 $wallpaper;
    public final int $wallpaperDimOpacityPct;
    public final List $wallpaperFolderUri;
    public final int $wallpaperHour;

    /**
     * The last argument becomes kind; the others map to fields in the order given.
     */
    public ListLambda(List wallpaperFolderUri, List autoCopy, List texts, String contactName, V.q_2 wallpaper, Set collapsed, boolean isDailyWallpaper, Function1 callback, int wallpaperHour, int wallpaperDimOpacityPct, int kind) {
        this.kind = kind;
        this.$wallpaperFolderUri = wallpaperFolderUri;
        this.$autoCopy = autoCopy;
        this.$texts = texts;
        this.$contactName = contactName;
        this.$wallpaper = wallpaper;
        this.$collapsed = collapsed;
        this.$isDailyWallpaper = isDailyWallpaper;
        this.$callback = callback;
        this.$wallpaperHour = wallpaperHour;
        this.$wallpaperDimOpacityPct = wallpaperDimOpacityPct;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                J.p_2 composeComposer = (J.p_2) composer;
                // The three lists are raw List and are told apart only by position
                // (wallpaperFolderUri, autoCopy, texts), so a swap here or at construction still
                // compiles.
                DialerUi.contactOptionsSheet(this.$wallpaperFolderUri, (List) this.$autoCopy, this.$texts, this.$contactName, this.$wallpaper, this.$collapsed, this.$isDailyWallpaper, this.$callback, composeComposer, J.d_2.W(this.$wallpaperHour | 1), this.$wallpaperDimOpacityPct);
                break;
            default:
                J.p_2 composeComposer2 = (J.p_2) composer;
                DialerUi.contactOptionsSheet(this.$wallpaperFolderUri, (List) this.$autoCopy, this.$texts, this.$contactName, this.$wallpaper, this.$collapsed, this.$isDailyWallpaper, this.$callback, composeComposer2, J.d_2.W(this.$wallpaperHour | 1), this.$wallpaperDimOpacityPct);
                break;
        }
        return Unit.INSTANCE;
    }
}
