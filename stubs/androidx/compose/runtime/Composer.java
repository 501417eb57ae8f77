// Stands in for androidx.compose.runtime.Composer (Compose runtime). Written in Java so that Kotlin
// callers see both the property forms (skipping, inserting, compositeKeyHash …) and plain calls.
// The one implementation is ComposerImpl (Composition.kt), reached through J.p_2, R8's name.
package androidx.compose.runtime;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public interface Composer {
    /** The value rememberedValue() gives for a slot never written. */
    Object Empty = new J.V_2();

    /** Always false here: every body runs on every pass. */
    boolean getSkipping();

    /** True while the current group is new in this pass. */
    boolean getInserting();

    int getCompositeKeyHash();

    CompositionLocalMap getCurrentCompositionLocalMap();

    Composer startRestartGroup(int key);

    ScopeUpdateScope endRestartGroup();

    void startReplaceGroup(int key);

    void endReplaceGroup();

    void startReplaceableGroup(int key);

    void endReplaceableGroup();

    void startMovableGroup(int key, Object dataKey);

    void endMovableGroup();

    void skipToGroupEnd();

    boolean changed(Object value);

    boolean changed(int value);

    boolean changed(long value);

    boolean changed(boolean value);

    boolean changed(float value);

    boolean changedInstance(Object value);

    Object rememberedValue();

    void updateRememberedValue(Object value);

    <T> T consume(CompositionLocal<T> key);

    void startNode();

    void startReusableNode();

    <T> void createNode(Function0<? extends T> factory);

    void useNode();

    void endNode();

    <V, T> void apply(V value, Function2<? super T, ? super V, Unit> block);
}
