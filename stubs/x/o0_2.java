// Stands in for R8's name of Compose foundation's TextFieldKeyInput: a state, c value, d editable,
// e singleLine, f preparedSelectionState, g offsetMapping, h undoManager, i keyCombiner, j
// keyMapping, k onValueChange; a(commands) applies edit commands to the value and reports it.
package x;

import B.I0_2;
import J0.t_2;
import J0.z_2;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import textfield.TextFieldState;

public final class o0_2 {
    public final TextFieldState a;
    public final z_2 c;
    public final boolean d;
    public final boolean e;
    public final I0_2 f;
    public final t_2 g;
    public final G0_2 h;
    public final L_2 i;
    public final KeyMapping j;
    public final Function1<z_2, Unit> k;

    public o0_2(TextFieldState state, z_2 value, boolean editable, boolean singleLine, I0_2 preparedSelectionState,
            t_2 offsetMapping, G0_2 undoManager, L_2 keyCombiner, KeyMapping keyMapping, Function1<z_2, Unit> onValueChange) {
        this.a = state;
        this.c = value;
        this.d = editable;
        this.e = singleLine;
        this.f = preparedSelectionState;
        this.g = offsetMapping;
        this.h = undoManager;
        this.i = keyCombiner;
        this.j = keyMapping;
        this.k = onValueChange;
    }

    public void a(List<? extends J0.a_2> commands) {
        z_2 value = c;
        // Compose puts a finish-composing command first; here only the given commands apply.
        for (J0.a_2 command : commands) {
            value = command.applyTo(value);
        }
        k.invoke(value);
    }
}
