/*
 * Holds a string, a V.q_2 value and a flags int, and on invoke draws one of three headers or cards
 * with them, as kind selects. invoke casts its first argument to J.p_2 and ignores the second.
 */
package app.contacts;

import app.messages.ui.MessagesUi;
import app.ui2.ContactScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextStyleLambda implements Function2 {
    public final V.q_2 $action;
    public final String $contentDescription;
    public final int kind;
    public final int $updateFlags;

    /**
     * kind is not checked here; any int is accepted and only the switch in invoke interprets it.
     */
    public TextStyleLambda(String contentDescription, V.q_2 action, int updateFlags, int kind) {
        this.kind = kind;
        this.$contentDescription = contentDescription;
        this.$action = action;
        this.$updateFlags = updateFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        J.p_2 composeComposer = (J.p_2) composer;
        // Any kind other than 0 or 1 goes to LinkCard.
        switch (this.kind) {
            case 0:
                // All three targets get the same arguments, including the flags with their lowest
                // bit set passed through J.d_2.W, so kind alone decides which one is drawn.
                ContactListUi.sectionHeader(this.$contentDescription, this.$action, composeComposer, J.d_2.W(this.$updateFlags | 1));
                return Unit.INSTANCE;
            case 1:
                MessagesUi.letterHeader(this.$contentDescription, this.$action, composeComposer, J.d_2.W(this.$updateFlags | 1));
                return Unit.INSTANCE;
            default:
                ContactScreens.LinkCard(this.$contentDescription, this.$action, composeComposer, J.d_2.W(this.$updateFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
