/*
 * Zero-argument callback that first resets a captured state and then invokes a captured action.
 * The reset comes first in every branch, so the action always sees the cleared value.
 */
package app.contacts;

import androidx.compose.runtime.MutableState;
import b3.Unit;
import kotlin.jvm.functions.Function0;

/** Resets a captured state, then runs the captured action. */
public final class ClearAndRun implements Function0 {
    public final int mode;
    public final Function0 action;
    public final MutableState state;

    public ClearAndRun(Function0 action, MutableState state, int mode) {
        this.mode = mode;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Modes 0, 1 and 2 store false and any other mode stores an empty string, so the mode must
        // match the type of value the state holds.
        switch (this.mode) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.state.setValue("");
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
