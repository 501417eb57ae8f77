/*
 * Renders a row through ContentKt.screenRow from title, enabled and onAction, plus the address and
 * display name read from the current MessageThreadUiState in state. Its click handler is a
 * ContactPickerLambda kept in the composer's slot and rebuilt only when needed.
 */
package app.messages;

import android.content.Context;
import app.callblock.ContactPickerLambda;
import app.conversation.ContentKt;

public final class ListLambda implements o3.e_2 {
    public final String title;
    public final boolean enabled;
    public final o3.a_2 onAction;
    public final Context context;
    public final J.b0_2 state;

    public ListLambda(String title, boolean enabled, o3.a_2 onAction, Context context, J.b0_2 state) {
        this.title = title;
        this.enabled = enabled;
        this.onAction = onAction;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        J.p_2 composer = (J.p_2) p0;
        // Same skip test as IconLambda: the row is skipped only when the low two bits are 2 and
        // composer.A() is true.
        if ((((Number) p1).intValue() & 3) != 2 || !composer.A()) {
            J.b0_2 state = this.state;
            String address = ((MessageThreadUiState) state.getValue()).address;
            String displayName = ((MessageThreadUiState) state.getValue()).displayName;
            composer.T(-1337451589);
            Context context = this.context;
            boolean invalid = composer.h(context) | composer.f(state);
            Object cached = composer.J();
            // Rebuilds when composer.h reports the context changed, when composer.f reports the
            // state changed, or when the slot holds J.l_2.a. The new lambda uses variant 2 and is
            // stored with d0.
            if (invalid || cached == J.l_2.a) {
                cached = new ContactPickerLambda(context, state, 2);
                composer.d0(cached);
            }
            o3.a_2 onClick = (o3.a_2) cached;
            composer.p(false);
            ContentKt.screenRow(this.title, address, displayName, this.enabled, this.onAction, onClick, composer, 0);
            return b3.D.a;
        }
        composer.O();
        return b3.D.a;
    }
}
