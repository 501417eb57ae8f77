/*
 * Holds the arguments for one of two DialerUi calls behind a single two-argument function: kind 0
 * draws labeledTextRow from three Strings, and kind 1 draws inCallControls from three Function0
 * actions. Each constructor fixes kind from its parameter types, and invoke casts its first
 * argument to J.p_2, ignores the second, and casts the Object fields back by kind.
 */
package app.contacts;

import app.contacts.text.DialerUi;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PairLambda implements Function2 {
    public final Object $action1;
    public final boolean $isEnabled;
    public final int kind;
    public final V.q_2 $textStyle;
    /**
     * $title, $value and $action1 hold Strings for kind 0 and Function0 values for kind 1.
     */
    public final Object $title;
    public final Object $value;
    /**
     * The two int fields switch roles by kind: in kind 0 $valueStyle gets its lowest bit set and
     * passes through J.d_2.W while $valueStyle1 goes through as stored; in kind 1 $valueStyle is
     * the leading plain int and $valueStyle1 is the one changed.
     */
    public final int $valueStyle;
    public final int $valueStyle1;

    public PairLambda(String title, String value, boolean isEnabled, String action1, V.q_2 textStyle, int valueStyle, int valueStyle1) {
        this.kind = 0;
        this.$title = title;
        this.$value = value;
        this.$isEnabled = isEnabled;
        this.$action1 = action1;
        this.$textStyle = textStyle;
        this.$valueStyle = valueStyle;
        this.$valueStyle1 = valueStyle1;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                DialerUi.labeledTextRow((String) this.$title, (String) this.$value, this.$isEnabled, (String) this.$action1, this.$textStyle, (J.p_2) composer, J.d_2.W(this.$valueStyle | 1), this.$valueStyle1);
                break;
            default:
                DialerUi.inCallControls(this.$valueStyle, this.$isEnabled, (Function0) this.$title, (Function0) this.$value, (Function0) this.$action1, this.$textStyle, (J.p_2) composer, J.d_2.W(this.$valueStyle1 | 1));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * The kind 1 overload is told apart from the kind 0 one by its leading int and its Function0
     * parameters.
     */
    public PairLambda(int valueStyle, boolean isEnabled, Function0 title, Function0 value, Function0 action1, V.q_2 textStyle, int valueStyle1) {
        this.kind = 1;
        this.$valueStyle = valueStyle;
        this.$isEnabled = isEnabled;
        this.$title = title;
        this.$value = value;
        this.$action1 = action1;
        this.$textStyle = textStyle;
        this.$valueStyle1 = valueStyle1;
    }
}
