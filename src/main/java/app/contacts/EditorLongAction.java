/*
 * Passes the profile card's contact id to a callback; both modes read getContactId at invoke time
 * and call the callback only when the id is non-null.
 */
package app.contacts;

import app.blocking.MyProfileCard;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EditorLongAction implements Function0 {
    public final Function1 callback;
    public final int mode;
    public final MyProfileCard source;

    public EditorLongAction(MyProfileCard myProfileCard, Function1 function1, int i) {
        this.mode = i;
        this.source = myProfileCard;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                Long l = this.source.getContactId();
                // A card without an id makes the call do nothing; a card with id 42 calls the
                // callback with 42L boxed as a Long.
                if (l != null) {
                    this.callback.invoke(l);
                }
                return Unit.INSTANCE;

            default:
                Long l2 = this.source.getContactId();
                if (l2 != null) {
                    this.callback.invoke(l2);
                }
                return Unit.INSTANCE;
        }
    }
}
