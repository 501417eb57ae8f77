/*
 * Holds the arguments for one of two DialerUi calls behind a single two-argument function: kind 0
 * draws titleSubtitleCard from a String value and kind 1 draws iconTextButton from an i0.g_2
 * value. invoke casts its first argument to J.p_2, ignores the second, and passes $changed with
 * its lowest bit set through J.d_2.W.
 */
package app.contacts;

import app.contacts.text.DialerUi;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {
    public final int kind;
    /**
     * A String for kind 0 and an i0.g_2 for kind 1; invoke casts it back by kind.
     */
    public final Object $value;
    public final String $text;
    public final boolean $compact;
    public final boolean $showPhotoPreview;
    public final Function0 $action;
    public final int $changed;

    /**
     * The first parameter's type picks the overload: i0.g_2 first gives kind 1, while the String
     * overload below takes text before value.
     */
    public TextLambda(i0.g_2 value, String text, boolean compact, boolean showPhotoPreview, Function0 action, int changed) {
        this.kind = 1;
        this.$value = value;
        this.$text = text;
        this.$compact = compact;
        this.$showPhotoPreview = showPhotoPreview;
        this.$action = action;
        this.$changed = changed;
    }

    public TextLambda(String text, String value, boolean compact, boolean showPhotoPreview, Function0 action, int changed) {
        this.kind = 0;
        this.$text = text;
        this.$value = value;
        this.$compact = compact;
        this.$showPhotoPreview = showPhotoPreview;
        this.$action = action;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        J.p_2 composeComposer = (J.p_2) composer;
        // The constructors set only kinds 0 and 1, so the default branch serves kind 1.
        switch (this.kind) {
            case 0:
                // Argument order differs between the two calls: text leads for titleSubtitleCard,
                // value leads for iconTextButton.
                DialerUi.titleSubtitleCard(this.$text, (String) this.$value, this.$compact, this.$showPhotoPreview, this.$action, composeComposer, J.d_2.W(this.$changed | 1));
                return Unit.INSTANCE;
            default:
                DialerUi.iconTextButton((i0.g_2) this.$value, this.$text, this.$compact, this.$showPhotoPreview, this.$action, composeComposer, J.d_2.W(this.$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
