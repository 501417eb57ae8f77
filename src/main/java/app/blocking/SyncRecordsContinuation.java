/*
 * Saved frame for the static SmsObserverRegistrar.syncRecords, holding the resumed value, a Flow
 * local and the label. Resuming re-enters syncRecords with null, null, false and this frame.
 */
package app.blocking;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncRecordsContinuation extends ContinuationImpl {
    public Object value;
    public Flow flow;
    public int label;
    public SyncRecordsContinuation(Continuation continuation) {
        super(continuation);
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return SmsObserverRegistrar.syncRecords(null, null, false, this);
    }
}
