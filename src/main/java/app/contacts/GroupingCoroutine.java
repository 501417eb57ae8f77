/*
 * Six-argument combine function serving two screens. Each invoke copies five inputs into a fresh
 * instance and runs invokeSuspend once, which builds the screen state. Mode 0 turns a query, a
 * flag, a set, a profile card and contact rows into a ContactsUiState. That state has a searched
 * list when the flag is set with a non-blank query, and letter sections when the flag is off. Mode
 * 1 takes a call filter, call rows, a flag, a query and contacts. It keeps rows by filter, folds
 * them into one row per normalized number, and adds sorted matching contacts for a non-blank
 * query.
 */
package app.contacts;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import app.blocking.MyProfileCard;
import app.callblock.CallHistoryRowUiState;
import app.calllog.CallFilter;
import app.calllog.CallHistoryViewModel;
import app.calllog.GroupedCallHistoryRow;
import app.calllog.HistorySortComparator;
import app.calllog.PhoneUiState;
import app.contacts.text.DialerUi;
import app.contacts.model.ContactEntry;
import b3.ResultKt;
import b3.Unit;
import c3.CollectionsKt;
import c3.EmptyList;
import kotlin.coroutines.Continuation;
import h3.SuspendLambda;
import o3.Function6;
import app.settings.base.StringsKt;
import E3.NoWhenBranchMatchedException;

/** Mode 0 builds the contacts screen state; mode 1 builds the call history screen state. */
public final class GroupingCoroutine extends SuspendLambda implements Function6<Object, Object, Object, Object, Object, Object, Object> {
    public List items;
    public boolean grouped;
    public String query;
    /**
     * The meaning of these fields shifts with the mode. kind is a Set in mode 0 and a CallFilter
     * in mode 1; extra is a profile card in mode 0 and a contact list in mode 1.
     */
    public Object kind;
    public Object extra;
    public final int mode;
    public final androidx.lifecycle.ViewModel repository;

    /**
     * The arity of 6 matches invoke's six parameters including the continuation; i becomes the
     * mode.
     */
    public GroupingCoroutine(androidx.lifecycle.ViewModel y_2, Continuation continuation, int i) {
        super(6, continuation);
        this.mode = i;
        this.repository = y_2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        switch (this.mode) {
            case 0:
                String str = (String) obj;
                boolean booleanValue = ((Boolean) obj2).booleanValue();
                Set set = (Set) obj3;
                MyProfileCard myProfileCard = (MyProfileCard) obj4;
                List list = (List) obj5;
                GroupingCoroutine coroutine = new GroupingCoroutine((ContactsViewModel) this.repository, (Continuation) obj6, 0);
                coroutine.query = str;
                coroutine.grouped = booleanValue;
                coroutine.kind = (Set) set;
                coroutine.extra = myProfileCard;
                coroutine.items = list;
                return coroutine.invokeSuspend(Unit.INSTANCE);
            default:
                CallFilter callFilter = (CallFilter) obj;
                List list2 = (List) obj2;
                boolean booleanValue2 = ((Boolean) obj3).booleanValue();
                String str2 = (String) obj4;
                List list3 = (List) obj5;
                GroupingCoroutine coroutine2 = new GroupingCoroutine((CallHistoryViewModel) this.repository, (Continuation) obj6, 1);
                coroutine2.kind = callFilter;
                coroutine2.items = list2;
                coroutine2.grouped = booleanValue2;
                coroutine2.query = str2;
                coroutine2.extra = list3;
                return coroutine2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CallFilter callFilter;
        // Shared default for the second list. In mode 0 the sections stay empty unless they are
        // built, and in mode 1 the contact matches stay empty for a blank query.
        List listTake = EmptyList.INSTANCE;
        androidx.lifecycle.ViewModel y_2 = this.repository;
        switch (this.mode) {
            case 0:
                ResultKt.throwOnFailure(obj);
                String str = this.query;
                boolean z2 = this.grouped;
                Set set = (Set) this.kind;
                MyProfileCard myProfileCard = (MyProfileCard) this.extra;
                // Sections and the count see one row per contact; the search sees every number.
                List list2 = ContactListCollectorKt.oneRowPerContact(this.items);
                ContactsViewModel contactsViewModel = (ContactsViewModel) y_2;
                contactsViewModel.getClass();
                List list3 = list2;
                // The search runs over the raw items rather than list2, so any number of a contact
                // can match before rows collapse per contact. Email is tested only when it is
                // non-null. With the flag off or a blank query, list3 stays the collapsed full
                // list.
                if (z2 && !StringsKt.isBlank(str)) {
                    ArrayList arrayList = new ArrayList();
                    for (Object obj2 : this.items) {
                        ContactEntry contactEntry = (ContactEntry) obj2;
                        if (!StringsKt.D(contactEntry.name, str, true) && !StringsKt.D(contactEntry.phoneNumber, str, true)) {
                            String email = contactEntry.email;
                            if (email == null || !StringsKt.D(email, str, true)) {
                                continue;
                            }
                        }
                        arrayList.add(obj2);
                    }
                    list3 = ContactListCollectorKt.oneRowPerContact(arrayList);
                }
                // Sections are built only when the flag is off, so a state with the flag set
                // always carries empty sections.
                if (!z2 && !list2.isEmpty()) {
                    // Rows are sorted before grouping, so each section lists its rows in
                    // comparator order. The LinkedHashMap keeps the sections in the order their
                    // first sorted row reached them.
                    List listSortedWith = CollectionsKt.sortedWith(list2, new HistorySortComparator(0));
                    LinkedHashMap linkedHashMap = new LinkedHashMap();
                    Iterator it = listSortedWith.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        String strIndexLetter = contactsViewModel.indexLetter(((ContactEntry) next).name);
                        Object arrayList2 = linkedHashMap.get(strIndexLetter);
                        if (arrayList2 == null) {
                            arrayList2 = new ArrayList();
                            linkedHashMap.put(strIndexLetter, arrayList2);
                        }
                        ((List) arrayList2).add(next);
                    }
                    ArrayList arrayList3 = new ArrayList(linkedHashMap.size());
                    for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                        arrayList3.add(new ContactListSection((String) entry.getKey(), (List) entry.getValue()));
                    }
                    listTake = arrayList3;
                }
                // The final count is list2.size(), the number of collapsed rows, whatever the
                // search kept.
                return new ContactsUiState(str, z2, list3, listTake, set, myProfileCard, list2.size());
            default:
                ResultKt.throwOnFailure(obj);
                CallFilter callFilter2 = (CallFilter) this.kind;
                List list4 = this.items;
                boolean z3 = this.grouped;
                String str2 = this.query;
                List contacts = (List) this.extra;
                // Ordinal 0 keeps all rows and ordinal 1 keeps only entries whose type is 3. Any
                // other ordinal throws, so a new CallFilter constant needs its own branch here.
                int iOrdinal = callFilter2.ordinal();
                if (iOrdinal == 0) {
                    callFilter = callFilter2;
                    list3 = list4;
                } else {
                    if (iOrdinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    ArrayList arrayList4 = new ArrayList();
                    for (Object t : list4) {
                        if (((CallHistoryRowUiState) t).entry.type == 3) {
                            arrayList4.add(t);
                        }
                    }
                    callFilter = callFilter2;
                    list3 = arrayList4;
                }
                ((CallHistoryViewModel) y_2).getClass();
                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                for (Object next2 : list3) {
                    // Grouping by the normalized number puts differently formatted forms of one
                    // number into the same group.
                    String strNumberKey = DialerUi.normalizeNumber(((CallHistoryRowUiState) next2).entry.number);
                    Object rows = linkedHashMap2.get(strNumberKey);
                    if (rows == null) {
                        rows = new ArrayList();
                        linkedHashMap2.put(strNumberKey, rows);
                    }
                    ((List) rows).add(next2);
                }
                ArrayList arrayList5 = new ArrayList(linkedHashMap2.size());
                for (Map.Entry entry2 : (Set<Map.Entry>) linkedHashMap2.entrySet()) {
                    List value = (List) entry2.getValue();
                    // Each group yields one row: CollectionsKt.T of the group sorted with
                    // HistorySortComparator(2), plus the group size. For example, three calls from
                    // one number become one row with a count of 3.
                    arrayList5.add(new GroupedCallHistoryRow((CallHistoryRowUiState) CollectionsKt.T(CollectionsKt.sortedWith(value, new HistorySortComparator(2))), value.size()));
                }
                // Groups are ordered with HistorySortComparator(1). The flag z3 is only passed
                // through to the state and does not change the grouping.
                List listSortedWith2 = CollectionsKt.sortedWith(arrayList5, new HistorySortComparator(1));
                if (!StringsKt.isBlank(str2)) {
                    ArrayList arrayList6 = new ArrayList();
                    for (Object t2 : contacts) {
                        ContactEntry contactEntry2 = (ContactEntry) t2;
                        // A contact matches if matchesNumber accepts the query against its number,
                        // or if StringsKt.D accepts its number or name with the query.
                        if (DialerUi.matchesNumber(str2, contactEntry2.phoneNumber) || StringsKt.D(contactEntry2.phoneNumber, str2, true) || StringsKt.D(contactEntry2.name, str2, true)) {
                            arrayList6.add(t2);
                        }
                    }
                    // Matches are sorted with HistorySortComparator(0) before CollectionsKt.k0 is
                    // applied with 20.
                    listTake = CollectionsKt.k0(20, CollectionsKt.sortedWith(arrayList6, new HistorySortComparator(0)));
                }
                return new PhoneUiState(callFilter, listSortedWith2, z3, str2, listTake);
        }
    }
}
