/*
 * Coroutine body used as a three-argument combine function. Each invoke builds a fresh instance,
 * stores the two inputs in input and items, and runs invokeSuspend once. Mode 0 takes a detail
 * screen state and a set of numbers and returns whether any of the contact's numbers matches one
 * in the set. Mode 1 takes a query and a contact list and returns the query paired with the
 * matching contacts. In both modes the view model is only cast and never read.
 */
package app.contacts;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import app.blocking.ContactDetail;
import app.contacts.text.DialerUi;
import app.contacts.model.ContactEntry;
import app.messages.NewMessageViewModel;
import b3.Pair;
import b3.ResultKt;
import b3.Unit;
import c3.EmptyList;
import kotlin.coroutines.Continuation;
import h3.SuspendLambda;
import o3.Function3;
import app.settings.base.StringsKt;

/** Mode 0 tells whether a contact has a number in the given set; mode 1 filters contacts by a query. */
public final class FilterCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Set by invoke before invokeSuspend runs: a detail state in mode 0 and the query string in
     * mode 1.
     */
    public Object input;
    public Collection items;
    public final int mode;
    public final androidx.lifecycle.ViewModel viewModel;

    /**
     * The arity of 3 matches invoke's three parameters, the last of which is the continuation; i
     * becomes the mode.
     */
    public FilterCoroutine(androidx.lifecycle.ViewModel viewModel, Continuation continuation, int i) {
        super(3, continuation);
        this.mode = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.mode) {
            case 0:
                ContactDetailUiState contactDetailUiState = (ContactDetailUiState) obj;
                Set set = (Set) obj2;
                // Each call runs on its own instance, so the inputs of one combination never land
                // in another's fields.
                FilterCoroutine selfStates = new FilterCoroutine((ContactDetailViewModel) this.viewModel, (Continuation) obj3, 0);
                selfStates.input = contactDetailUiState;
                selfStates.items = set;
                return selfStates.invokeSuspend(Unit.INSTANCE);
            default:
                String str = (String) obj;
                List list = (List) obj2;
                FilterCoroutine coroutine = new FilterCoroutine((NewMessageViewModel) this.viewModel, (Continuation) obj3, 1);
                coroutine.input = str;
                coroutine.items = list;
                return coroutine.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean isFavoriteNumber;
        switch (this.mode) {
            case 0:
                ResultKt.throwOnFailure(obj);
                ContactDetailUiState contactDetailUiState = (ContactDetailUiState) this.input;
                Set set = (Set) this.items;
                ContactDetail contactDetail = contactDetailUiState.getContact();
                // A missing contact falls back to an empty number list, which makes the result
                // false.
                List phoneNumbers = contactDetail != null ? contactDetail.getPhoneNumbers() : null;
                if (phoneNumbers == null) {
                    phoneNumbers = EmptyList.INSTANCE;
                }
                ((ContactDetailViewModel) this.viewModel).getClass();
                isFavoriteNumber = false;
                // An empty number list or an empty set skips the search and leaves the answer
                // false.
                if (!phoneNumbers.isEmpty() && !set.isEmpty() && !phoneNumbers.isEmpty()) {
                    outer:
                    for (String number : (List<String>) phoneNumbers) {
                        for (Object favorite : set) {
                            // The labelled break stops both loops at the first pair numbersMatch
                            // accepts. For example, numbers [a, b] against {x, y} try (a,x),
                            // (a,y), (b,x), (b,y) in that order until one succeeds.
                            if (DialerUi.numbersMatch((String) favorite, number)) {
                                isFavoriteNumber = true;
                                break outer;
                            }
                        }
                    }
                }
                return Boolean.valueOf(isFavoriteNumber);
            default:
                ResultKt.throwOnFailure(obj);
                String str = (String) this.input;
                List list = (List) this.items;
                ((NewMessageViewModel) this.viewModel).getClass();
                // The query goes through StringsKt.i0 before the blank test. If the result is
                // blank, list stays as given and every contact passes.
                String trim = StringsKt.i0(str).toString();
                if (!StringsKt.isBlank(trim)) {
                    ArrayList arrayList = new ArrayList();
                    for (Object t : list) {
                        ContactEntry contactEntry = (ContactEntry) t;
                        // A contact is kept if StringsKt.D accepts its name or its number with the
                        // query (third argument true), or if matchesNumber accepts the query
                        // against its number. Otherwise continue skips the add.
                        if (!StringsKt.D(contactEntry.name, trim, true) && !StringsKt.D(contactEntry.phoneNumber, trim, true) && !DialerUi.matchesNumber(trim, contactEntry.phoneNumber)) {
                            continue;
                        }
                        arrayList.add(t);
                    }
                    list = arrayList;
                }
                // The pair carries str, not trim, alongside the filtered or unchanged list.
                return new Pair(str, list);
        }
    }
}
