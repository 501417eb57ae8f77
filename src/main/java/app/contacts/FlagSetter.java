/*
 * Zero-argument callback that writes to one captured state, with mode choosing the write. Modes 0,
 * 2, 6 and 12 store true, and modes 1, 3 and 7, like any unlisted mode, store false. Modes 8 to 11
 * flip the current boolean, mode 4 rewrites a string state, and mode 5 hands false to
 * FlagHelper.set.
 */
package app.contacts;

import J.MutableState;
import app.ui.FlagHelper;
import b3.Unit;
import o3.Function0;
import app.settings.base.StringsKt;

/** Writes into a captured state; {@code mode} selects which write is done. */
public final class FlagSetter implements Function0 {
    public final int mode;
    public final MutableState state;

    /**
     * The mode fixes which branch of invoke runs, so it must suit the value type the state holds.
     */
    public FlagSetter(MutableState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                MutableState mutableState = this.state;
                // Mode 4 only changes a non-empty string, replacing it with the result of
                // StringsKt.G. An empty string is left as it is, so G never receives one.
                if (((String) mutableState.getValue()).length() > 0) {
                    mutableState.setValue(StringsKt.G((String) mutableState.getValue()));
                }
                return Unit.INSTANCE;
            case 5:
                // Unlike the other false branches, mode 5 goes through FlagHelper.set rather than
                // calling setValue directly.
                FlagHelper.set(this.state, false);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8:
                MutableState mutableState2 = this.state;
                // The toggle reads the value first, so the state must already hold a Boolean; a
                // null or another type fails the cast.
                mutableState2.setValue(Boolean.valueOf(!((Boolean) mutableState2.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 9:
                MutableState mutableState3 = this.state;
                mutableState3.setValue(Boolean.valueOf(!((Boolean) mutableState3.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 10:
                MutableState mutableState4 = this.state;
                mutableState4.setValue(Boolean.valueOf(!((Boolean) mutableState4.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 11:
                MutableState mutableState5 = this.state;
                mutableState5.setValue(Boolean.valueOf(!((Boolean) mutableState5.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 12:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
