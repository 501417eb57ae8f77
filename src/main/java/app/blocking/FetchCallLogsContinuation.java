/*
 * Saved frame for CallLogDataSource.fetchCallLogs. invokeSuspend records the resumed value, sets
 * the high bit of label and re-enters fetchCallLogs with itself.
 */
package app.blocking;

import core.Result;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchCallLogsContinuation extends ContinuationImpl {
    public final CallLogDataSource dataSource;
    public Object value;
    public int label;
    public FetchCallLogsContinuation(CallLogDataSource callLogDataSource, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.dataSource = callLogDataSource;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        Object objFetchCallLogs = this.dataSource.fetchCallLogs(this);
        // The suspension marker goes up untouched, while any finished value is wrapped in
        // core.Result before it is returned.
        if (objFetchCallLogs == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objFetchCallLogs;
        }
        return new Result(objFetchCallLogs);
    }
}
