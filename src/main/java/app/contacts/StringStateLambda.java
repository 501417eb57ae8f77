/*
 * One-argument callback that writes into a shared J.b0_2 holder, with kind choosing how: kind 0
 * stores an Integer taken from a P0.j_2, kind 1 stores the Boolean it gets, and any other kind
 * appends a Character to the String already held.
 */
package app.contacts;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StringStateLambda implements Function1 {
    public final J.b0_2 $active;
    public final int kind;

    public StringStateLambda(J.b0_2 active, int kind) {
        this.kind = kind;
        this.$active = active;
    }

    @Override
    public final Object invoke(Object obj) {
        J.b0_2 mutableState = this.$active;
        switch (this.kind) {
            case 0:
                // lower 32 bits of the packed value
                Integer num = (int) (((P0.j_2) obj).a & 4294967295L);
                // Example: an a of 0x0000000500000003 yields 3; if bit 31 is set the int is
                // negative, since the cast keeps the sign bit.
                mutableState.setValue(num);
                break;
            case 1:
                Boolean bool = (Boolean) obj;
                mutableState.setValue(bool);
                break;
            default:
                // Unboxing means a null argument throws NullPointerException, and the held value
                // must be a String; for example "12" with '3' becomes "123", and a null held value
                // gives "null3" by string concatenation.
                char cCharValue = (Character) obj;
                String str = (String) mutableState.getValue();
                mutableState.setValue(str + cCharValue);
                break;
        }
        return Unit.INSTANCE;
    }
}
