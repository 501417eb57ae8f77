/*
 * Captures the view model, the back, open and select callbacks, the initial text and a changed
 * value. Each invoke replays MessagesUi.messagesScreen with them and the given composer, then
 * returns b3.D.a.
 */
package app.messages;

import app.contacts.text.MessagesUi;

public final class EventLambda implements o3.e_2 {
    public final NewMessageViewModel viewModel;
    public final o3.a_2 onBack;
    public final o3.c_2 onOpen;
    public final o3.c_2 onSelect;
    public final String initialText;
    public final int changed;

    public EventLambda(NewMessageViewModel viewModel, o3.a_2 onBack, o3.c_2 onOpen, o3.c_2 onSelect, String initialText, int changed) {
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.onOpen = onOpen;
        this.onSelect = onSelect;
        this.initialText = initialText;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        J.p_2 composer = (J.p_2) p0;
        ((Integer) p1).getClass();
        // The lowest bit of changed is always set before J.d_2.W, so 0 becomes 1.
        int flags = J.d_2.W(this.changed | 1);
        MessagesUi.messagesScreen(this.viewModel, this.onBack, this.onOpen, this.onSelect, this.initialText, composer, flags);
        return b3.D.a;
    }
}
