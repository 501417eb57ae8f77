// Stands in for R8's name of androidx.compose.runtime.Composer (also spelled runtime.ComposeComposer,
// runtime.ComposerHandle, app.runtime.ComposeComposer). Every composer is a ComposerImpl, which
// extends this class, so one object serves the androidx, R8 and invented spellings alike.
package J;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.RecomposeScopeImpl;
import kotlin.jvm.functions.Function0;

public abstract class p_2 implements Composer {
    /** inserting, kept current by the implementation. */
    public boolean O;
    /** compositeKeyHash, kept current by the implementation. */
    public int P;

    @Override
    public abstract RecomposeScopeImpl endRestartGroup();

    /** The composition, as the context its effects run in. */
    public abstract androidx.compose.runtime.CompositionContext getParentContext();

    /** End of the innermost group of any kind. */
    public abstract void endGroup();

    public final boolean isSkipping() { return getSkipping(); }

    public final boolean A() { return getSkipping(); }

    public final void O() { skipToGroupEnd(); }

    public final int getCompoundKeyHash() { return getCompositeKeyHash(); }

    public final m0_2 m() { return (m0_2) getCurrentCompositionLocalMap(); }

    public final m0_2 currentLocals() { return m(); }

    public final m0_2 currentCompositionLocalMap() { return m(); }

    public final Object k(CompositionLocal<?> local) { return consume(local); }

    public final void T(int key) { startReplaceGroup(key); }

    public final void U(int key) { startReplaceableGroup(key); }

    /** end(true) ends a node, end(false) any other group. */
    public final void p(boolean isNode) {
        if (isNode) endNode(); else endGroup();
    }

    public final void end(boolean isNode) { p(isNode); }

    public final void endGroup(boolean isNode) { p(isNode); }

    public final void X() { startReusableNode(); }

    public final void l(Function0<?> factory) { createNode(factory); }

    public final void g0() { useNode(); }

    public final Object J() { return rememberedValue(); }

    public final void d0(Object value) { updateRememberedValue(value); }

    public final boolean f(Object value) { return changed(value); }

    public final boolean h(Object value) { return changedInstance(value); }

    public final boolean d(int value) { return changed(value); }
}
