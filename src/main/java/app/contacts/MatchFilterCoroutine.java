/*
 * Three-argument combine function. Each invoke creates a fresh instance holding the detail state
 * and a list, then runs invokeSuspend once. That call collects the contact's phone numbers that
 * match any entry of the list and applies CollectionsKt.r0 to them. Mode 0 compares numbers with
 * DialerUi.numbersEquivalent, and mode 1 by equal normalizeNumber output. A missing contact gives
 * no numbers to test, so nothing is collected.
 */
package app.contacts;

import java.util.ArrayList;
import java.util.List;
import app.blocking.ContactDetail;
import app.contacts.text.DialerUi;
import b3.ResultKt;
import b3.Unit;
import c3.CollectionsKt;
import c3.EmptyList;
import kotlin.coroutines.Continuation;
import h3.SuspendLambda;
import o3.Function3;

/** Keeps the contact's numbers that occur in the given list; the mode picks how numbers are compared. */
public final class MatchFilterCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public ContactDetailUiState state;
    public List tags;
    public final int mode;

    /**
     * i is the arity handed to SuspendLambda, which invoke always sets to 3; i2 is the mode.
     */
    public MatchFilterCoroutine(int i, Continuation continuation, int i2) {
        super(i, continuation);
        this.mode = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.mode) {
            case 0:
                ContactDetailUiState contactDetailUiState = (ContactDetailUiState) obj;
                List list = (List) obj2;
                MatchFilterCoroutine coroutine = new MatchFilterCoroutine(3, (Continuation) obj3, 0);
                coroutine.state = contactDetailUiState;
                coroutine.tags = list;
                return coroutine.invokeSuspend(Unit.INSTANCE);
            default:
                ContactDetailUiState contactDetailUiState2 = (ContactDetailUiState) obj;
                List list2 = (List) obj2;
                MatchFilterCoroutine coroutine2 = new MatchFilterCoroutine(3, (Continuation) obj3, 1);
                coroutine2.state = contactDetailUiState2;
                coroutine2.tags = list2;
                return coroutine2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.mode;
        switch (i) {
            case 0:
                ResultKt.throwOnFailure(obj);
                ContactDetailUiState contactDetailUiState = this.state;
                List list = this.tags;
                ContactDetail contactDetail = contactDetailUiState.getContact();
                // A null contact falls back to an empty list, so the loop below adds nothing.
                List phoneNumbers = contactDetail != null ? contactDetail.getPhoneNumbers() : null;
                if (phoneNumbers == null) {
                    phoneNumbers = EmptyList.INSTANCE;
                }
                ArrayList arrayList = new ArrayList();
                for (Object t : phoneNumbers) {
                    // Mode 0 keeps numbers equivalent to one in the list, mode 1 those of equal normalized form; matching
                    // numbers keep their original form and order.
                    if (list.stream().anyMatch(n -> DialerUi.numbersEquivalent(String.valueOf(n), (String) t))) {
                        arrayList.add(t);
                    }
                }
                // The matches are gathered into a new list before r0 is applied, so the contact's
                // own number list is never the argument.
                return CollectionsKt.r0(arrayList);
            default:
                ResultKt.throwOnFailure(obj);
                ContactDetailUiState contactDetailUiState2 = this.state;
                List list2 = this.tags;
                ContactDetail contactDetail2 = contactDetailUiState2.getContact();
                List phoneNumbers2 = contactDetail2 != null ? contactDetail2.getPhoneNumbers() : null;
                if (phoneNumbers2 == null) {
                    phoneNumbers2 = EmptyList.INSTANCE;
                }
                ArrayList arrayList2 = new ArrayList();
                for (Object t2 : phoneNumbers2) {
                    // List entries pass through String.valueOf, while the contact's number is cast
                    // and must be a String. anyMatch stops at the first hit, so 3 numbers against
                    // 4 entries take at most 12 comparisons, each normalizing both sides again.
                    if (list2.stream().anyMatch(n -> DialerUi.normalizeNumber(String.valueOf(n)).equals(DialerUi.normalizeNumber((String) t2)))) {
                        arrayList2.add(t2);
                    }
                }
                return CollectionsKt.r0(arrayList2);
        }
    }
}
