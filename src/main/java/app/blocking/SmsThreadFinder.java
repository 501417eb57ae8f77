/*
 * Looks up the SMS thread id for a phone address, as a coroutine body. invokeSuspend checks
 * permission and reduces the address to dialable characters. It then scans the 300 newest SMS rows
 * that have an address and returns the thread_id of the first row whose address matches by
 * DialerUi.numbersEquivalent. It returns null when permission is missing, the stripped address is
 * blank, the query yields no cursor, or no row matches.
 */
package app.blocking;

import android.database.Cursor;
import android.provider.Telephony;

import app.contacts.permissions.PermissionUtils;
import app.contacts.text.DialerUi;
import app.settings.base.StringUtils;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.io.CloseableKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class SmsThreadFinder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SmsThreadRepository repository;
    public final String address;
    public SmsThreadFinder(Continuation continuation, String address, SmsThreadRepository repository) {
        super(2, continuation);
        this.repository = repository;
        this.address = address;
    }
    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each invocation runs a fresh copy built by create, started with Unit.
        return ((SmsThreadFinder) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Continuation create(Object coroutineScope, Continuation continuation) {
        return new SmsThreadFinder(continuation, address, repository);
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Without permission it returns before querying the content resolver.
        if (!PermissionUtils.hasPermission(this.repository.context)) {
            return null;
        }
        String stripToDialable = DialerUi.stripToDialable(address);
        // An address with no dialable characters left ends the lookup with null.
        if (StringUtils.isBlank(stripToDialable)) {
            return null;
        }
        // Rows come newest first and are capped at 300, so only recent messages are searched.
        Cursor cursorQuery = this.repository.contentResolver.query(Telephony.Sms.CONTENT_URI, new String[]{"thread_id", "address"}, "address IS NOT NULL AND address != ''", null, "date DESC LIMIT 300");
        if (cursorQuery != null) {
            // Thread id of the most recent message whose address matches, or null
            Long l = null;
            try {
                Cursor cursor = cursorQuery;
                int columnIndexOrThrow = cursor.getColumnIndexOrThrow("thread_id");
                int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("address");
                while (cursor.moveToNext()) {
                    String string = cursor.getString(columnIndexOrThrow2);
                    if (string == null) {
                        string = "";
                    }
                    // Because rows are in descending date order, the first match is the most
                    // recent thread that uses this number.
                    if (DialerUi.numbersEquivalent(string, stripToDialable)) {
                        l = new Long(cursor.getLong(columnIndexOrThrow));
                        break;
                    }
                }
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(cursorQuery, th);
                }
            }
            CloseableKt.closeFinally(cursorQuery, null);
            return l;
        }
        return null;
    }
}
