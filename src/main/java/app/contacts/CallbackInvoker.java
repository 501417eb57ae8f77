package app.contacts;

import app.contacts.model.ContactEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Deferred call that feeds one field of the captured entry to the callback; kind picks which field
 * is passed.
 */
public final class CallbackInvoker implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final ContactEntry state;

    public CallbackInvoker(Function1 callback, ContactEntry state, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 both pass contactId, kind 2 (a pick on the new-message screen) passes the
        // number, and any other kind passes the whole entry, so the callback's parameter type must
        // match the kind chosen.
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.state.contactId);
                break;
            case 1:
                this.callback.invoke(this.state.contactId);
                break;
            case 2:
                this.callback.invoke(this.state.phoneNumber);
                break;
            default:
                this.callback.invoke(this.state);
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
