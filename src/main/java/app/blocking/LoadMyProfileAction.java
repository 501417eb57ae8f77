/*
 * Suspend lambda that builds a MyProfileCard for the device owner from the first row of the
 * contacts profile table, read through the repository's content resolver. create binds a new
 * instance to the given continuation, and invoke runs it straight away. A query error is caught
 * and handled like an empty profile. In both cases a non-blank fallback name still gives a card
 * with no id and no photo, and otherwise the result is null.
 */
package app.blocking;

import android.database.Cursor;
import android.provider.ContactsContract;

import core.ResultFailure;
import core.ResultKt;
import core.Unit;

import kotlin.coroutines.Continuation;

import functions.Function2;

import internal.SuspendLambda;

import app.settings.base.StringUtils;

import util.CommonUtils;

public final class LoadMyProfileAction extends SuspendLambda implements Function2 {
    /**
     * May be null. It is used when the profile row has a blank name or can't be read.
     */
    public final String fallbackName;
    public final ContactsRepository repository;
    public Object scope;

    public LoadMyProfileAction(String str, ContactsRepository contactsRepository, Continuation continuation) {
        super(2, continuation);
        this.fallbackName = str;
        this.repository = contactsRepository;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        LoadMyProfileAction loadMyProfileAction = new LoadMyProfileAction(this.fallbackName, this.repository, continuation);
        loadMyProfileAction.scope = obj;
        return loadMyProfileAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadMyProfileAction) create((Continuation) obj2, obj)).invokeSuspend(Unit.INSTANCE);
    }

    // Reads the device owner's profile; falls back to the given name when the profile has none.
    @Override
    public final Object invokeSuspend(Object obj) {
        Object createFailure;
        MyProfileCard myProfileCard = null;
        String str;
        String str2 = this.fallbackName;
        ResultKt.throwOnFailure(obj);
        ContactsRepository contactsRepository = this.repository;
        try {
            // The three columns are looked up by name below, so if any is missing,
            // getColumnIndexOrThrow fails the whole read. That failure ends as null, and the
            // fallback is then used.
            Cursor query = contactsRepository.getContentResolver().query(ContactsContract.Profile.CONTENT_URI, new String[]{"display_name", "photo_uri", "_id"}, null, null, null);
            if (query != null) {
                try {
                    if (query.moveToFirst()) {
                        int columnIndexOrThrow = query.getColumnIndexOrThrow("display_name");
                        int columnIndexOrThrow2 = query.getColumnIndexOrThrow("photo_uri");
                        int columnIndexOrThrow3 = query.getColumnIndexOrThrow("_id");
                        String string = query.getString(columnIndexOrThrow);
                        // A null name becomes an empty string, not null, so the blank checks below
                        // apply to it.
                        String trim = string != null ? StringUtils.trim(string).toString() : null;
                        if (trim == null) {
                            trim = "";
                        }
                        // Only a blank profile name is replaced. For example, a name of "  " with
                        // a fallback of " Me " becomes "Me".
                        if (StringUtils.isBlank(trim) && str2 != null && (trim = StringUtils.trim(str2).toString()) == null) {
                            trim = "";
                        }
                        // If the name is still blank, the profile gives no card, even when the row
                        // has an id or a photo.
                        if (!StringUtils.isBlank(trim)) {
                            Long l = new Long(query.getLong(columnIndexOrThrow3));
                            // An id of 0 or below is stored as null, so a card only carries a
                            // positive contact id.
                            if (l.longValue() <= 0) {
                                l = null;
                            }
                            myProfileCard = new MyProfileCard(l, trim, query.getString(columnIndexOrThrow2));
                        }
                    }
                } catch (Throwable th) {
                    // The cursor is closed with the error attached, and the error is rethrown to
                    // the outer catch, which records it as a failure.
                    try {
                        throw th;
                    } catch (Throwable th2) {
                        CommonUtils.closeFinally(query, th);
                        throw th2;
                    }
                }
                CommonUtils.closeFinally(query, null);
            }
            createFailure = myProfileCard;
        } catch (Throwable th3) {
            createFailure = ResultKt.createFailure(th3);
        }
        // Every captured failure becomes null here, so errors reach the same fallback as a missing
        // profile.
        if (createFailure instanceof ResultFailure) {
            createFailure = null;
        }
        MyProfileCard myProfileCard2 = (MyProfileCard) createFailure;
        if (myProfileCard2 == null) {
            // The fallback " Me " gives a card of (null, "Me", null). A null or blank fallback
            // leaves the result null.
            if (str2 != null && (str = StringUtils.trim(str2).toString()) != null) {
                if (StringUtils.isBlank(str)) {
                    str = null;
                }
                if (str != null) {
                    myProfileCard2 = new MyProfileCard(null, str, null);
                }
            }
        }
        return myProfileCard2;
    }
}
