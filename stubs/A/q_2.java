// Stands in for R8's outline holder A.q_2 (merged helpers the compiler inlined and R8 outlined):
// t writes a new node's composite key hash (Updater.set's body: updateRememberedValue + apply;
// also compose.NodeUtils.applyKeyHash, helpers.CompositeKeys.store, app.util.ArgChecks
// .updateCompositeKeyHash), h a stringResource in its own group (also ComposeHelpers.stringInGroup),
// j and m string concatenation, c a hashCode step.
package A;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class q_2 {
    private q_2() {
    }

    /** The caller has checked `inserting || rememberedValue() != hash`. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void t(int hash, Composer composer, int value, Function2 setter) {
        composer.updateRememberedValue(hash);
        composer.apply(value, (Function2<Object, Object, Unit>) setter);
    }

    /** stringResource([id]) inside a replace group keyed [key]; [end] is the group's end(isNode) flag. */
    public static String h(Composer composer, int key, int id, Composer same, boolean end) {
        composer.startReplaceGroup(key);
        String text = c1.c_2.p(id, same);
        ((J.p_2) composer).p(end);
        return text;
    }

    public static String j(String prefix, long value) {
        return prefix + value;
    }

    public static String m(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** One step of a data class hashCode: (hash + value's hash) * factor. */
    public static int c(int hash, int factor, long value) {
        return (hash + Long.hashCode(value)) * factor;
    }
}
