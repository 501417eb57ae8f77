/*
 * Shared session state: an observable float progress starting at 0, and an atomic reference to the
 * current job, initially null.
 */
package ui.input;

import runtime.MutableFloatState;
import runtime.SnapshotStateKt;

import java.util.concurrent.atomic.AtomicReference;

public final class SessionHolder {
    public final MutableFloatState progress = SnapshotStateKt.mutableFloatStateOf(0.0f);
    public final AtomicReference sessionRef = new AtomicReference(null);
}
