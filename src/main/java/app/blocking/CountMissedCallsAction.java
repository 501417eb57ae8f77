/*
 * Suspend lambda that counts call-log rows with type 3 and new 1 through the data source's content
 * resolver. create copies the data source into a new instance bound to the given continuation, and
 * invoke runs that instance at once, so each call gets its own instance. Failures from the query
 * are caught as a Result failure and then replaced by zero.
 */
package app.blocking;

import android.database.Cursor;
import android.provider.CallLog;

import core.ResultFailure;
import core.ResultKt;
import core.Unit;

import kotlin.coroutines.Continuation;

import functions.Function2;

import internal.SuspendLambda;

import util.CommonUtils;

public final class CountMissedCallsAction extends SuspendLambda implements Function2 {
    public final CallLogDataSource dataSource;
    public Object scope;

    public CountMissedCallsAction(CallLogDataSource callLogDataSource, Continuation continuation) {
        super(2, continuation);
        this.dataSource = callLogDataSource;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        CountMissedCallsAction countMissedCallsAction = new CountMissedCallsAction(this.dataSource, continuation);
        countMissedCallsAction.scope = obj;
        return countMissedCallsAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CountMissedCallsAction) create((Continuation) obj2, obj)).invokeSuspend(Unit.INSTANCE);
    }

    // Counts the missed calls not yet seen; 0 on any failure.
    @Override
    public final Object invokeSuspend(Object obj) {
        Object createFailure;
        ResultKt.throwOnFailure(obj);
        CallLogDataSource callLogDataSource = this.dataSource;
        try {
            // 3 is CallLog.Calls.MISSED_TYPE, and 1 in the new column marks a call not yet
            // acknowledged.
            String[] strArr = {"3", "1"};
            // Only _id is projected because just the row count is used. A null cursor leaves count
            // at 0.
            Cursor query = callLogDataSource.getContentResolver().query(CallLog.Calls.CONTENT_URI, new String[]{"_id"}, "type = ? AND new = ?", strArr, null);
            int count = 0;
            if (query != null) {
                try {
                    count = query.getCount();
                } catch (Throwable th) {
                    // The cursor is closed with the original error attached and the error is then
                    // rethrown into the outer catch, so getCount failing never leaks the cursor.
                    try {
                        throw th;
                    } catch (Throwable th2) {
                        CommonUtils.closeFinally(query, th);
                        throw th2;
                    }
                }
                CommonUtils.closeFinally(query, null);
            }
            createFailure = new Integer(count);
        } catch (Throwable th3) {
            createFailure = ResultKt.createFailure(th3);
        }
        Integer num = new Integer(0);
        // A failure, such as a SecurityException when call-log permission is missing, gives 0, the
        // same as having no missed calls, so callers can't tell the two apart.
        return createFailure instanceof ResultFailure ? num : createFailure;
    }
}
