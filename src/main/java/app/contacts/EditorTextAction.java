/*
 * Passes its stored text to its callback when invoked. Modes 0, 1 and any other value take
 * separate branches that each make that same single call, so the mode does not change the result.
 */
package app.contacts;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EditorTextAction implements Function0 {
    public final Function1 callback;
    public final int mode;
    public final String text;

    public EditorTextAction(int i, String str, Function1 function1) {
        this.mode = i;
        this.callback = function1;
        this.text = str;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.callback.invoke(this.text);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(this.text);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.text);
                return Unit.INSTANCE;
        }
    }
}
