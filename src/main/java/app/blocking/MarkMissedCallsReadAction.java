/*
 * Suspend lambda that sets new to 0 on call-log rows with type 3 and new 1 through the data
 * source's content resolver. create binds a new instance to the continuation, and invoke runs it.
 * Unlike the counting action, it returns a Result that holds either the update count or the caught
 * failure, so the caller decides how to handle errors.
 */
package app.blocking;

import android.content.ContentValues;
import android.provider.CallLog;

import core.Result;
import core.ResultKt;
import core.Unit;

import kotlin.coroutines.Continuation;

import functions.Function2;

import internal.SuspendLambda;

public final class MarkMissedCallsReadAction extends SuspendLambda implements Function2 {
    public final CallLogDataSource dataSource;
    public Object scope;

    public MarkMissedCallsReadAction(CallLogDataSource callLogDataSource, Continuation continuation) {
        super(2, continuation);
        this.dataSource = callLogDataSource;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        MarkMissedCallsReadAction markMissedCallsReadAction = new MarkMissedCallsReadAction(this.dataSource, continuation);
        markMissedCallsReadAction.scope = obj;
        return markMissedCallsReadAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MarkMissedCallsReadAction) create((Continuation) obj2, obj)).invokeSuspend(Unit.INSTANCE);
    }

    // Marks every unseen missed call as seen and returns the updated row count.
    @Override
    public final Object invokeSuspend(Object obj) {
        Object createFailure;
        ResultKt.throwOnFailure(obj);
        CallLogDataSource callLogDataSource = this.dataSource;
        try {
            ContentValues contentValues = new ContentValues();
            // Writing 0 clears the flag that the selection below filters on, so a second run right
            // after updates 0 rows.
            contentValues.put("new", new Integer(0));
            createFailure = new Integer(callLogDataSource.getContentResolver().update(CallLog.Calls.CONTENT_URI, contentValues, "type = ? AND new = ?", new String[]{"3", "1"}));
        } catch (Throwable th) {
            createFailure = ResultKt.createFailure(th);
        }
        // A failure, such as a missing write permission, is returned inside the Result and is not
        // thrown here.
        return new Result(createFailure);
    }
}
