/*
 * Changes the editor state of a view model or passes an index on, depending on kind. Kind 0 drops
 * the phone number at index from editPhoneNumbers, and kind 1 drops the e-mail at index from
 * editEmails. Any other kind hands index to owner as a Function1. Both edits run a compareAndSet
 * retry loop on uiState and replace one list through copy, keeping every other field as read.
 */
package app.contacts;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class EditorStateAction implements Function0 {
    public final int kind;
    public final int index;
    /**
     * Must be a ContactDetailViewModel for kinds 0 and 1 and a Function1 otherwise; a mismatch
     * shows up as a ClassCastException only when invoke runs.
     */
    public final Object owner;

    public EditorStateAction(int i, int i2, Object owner) {
        this.kind = i2;
        this.owner = owner;
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Remove the phone number at index, keeping at least one entry
                ContactDetailViewModel contactDetailViewModel = (ContactDetailViewModel) this.owner;
                kotlinx.coroutines.flow.MutableStateFlow stateFlow;
                Object value;
                ContactDetailUiState contactDetailUiState;
                // Each pass reads a fresh value and rebuilds it. compareAndSet fails if another
                // writer replaced the state in between, so that write is not overwritten and the
                // loop tries again.
                do {
                    stateFlow = contactDetailViewModel.uiState;
                    value = stateFlow.getValue();
                    contactDetailUiState = (ContactDetailUiState) value;
                    // With a single entry the state read is written back unchanged; for example
                    // [a] stays [a].
                    if (contactDetailUiState.getEditPhoneNumbers().size() > 1) {
                        ArrayList arrayList = new ArrayList();
                        int i1 = 0;
                        for (Object next : contactDetailUiState.getEditPhoneNumbers()) {
                            int i2 = i1 + 1;
                            // Reached only if the counter wrapped past Integer.MAX_VALUE;
                            // c3.o_2.I() is then called and throw null raises a
                            // NullPointerException.
                            if (i1 < 0) {
                                c3.o_2.I();
                                throw null;
                            }
                            // Filtering by position keeps equal numbers at other positions: [a, b,
                            // a] with index 2 gives [a, b]. An out-of-range index removes nothing
                            // but still yields a fresh list.
                            if (i1 != this.index) {
                                arrayList.add(next);
                            }
                            i1 = i2;
                        }
                        ContactDetailUiState c = contactDetailUiState; contactDetailUiState = c.copy(c.isLoading(), c.getContact(), c.isFavorite(), c.getBlockedPhoneNumbers(), c.getSpamPhoneNumbers(), c.isBlocking(), c.isEditing(), c.isSaving(), c.isDeleting(), c.getContactDeleted(), c.getEditDisplayName(), arrayList, c.getEditEmails(), c.getCallLog(), c.isClearingCallLog(), c.isBusy(), c.getActionMessage(), c.getErrorMessage(), c.getShowDeleteConfirmation());
                    }
                } while (!stateFlow.compareAndSet(value, contactDetailUiState));
                return Unit.INSTANCE;

            case 1:
                // Remove the e-mail address at index
                ContactDetailViewModel contactDetailViewModel2 = (ContactDetailViewModel) this.owner;
                kotlinx.coroutines.flow.MutableStateFlow stateFlow2;
                Object value2;
                ContactDetailUiState contactDetailUiState2;
                ArrayList arrayList2;
                do {
                    stateFlow2 = contactDetailViewModel2.uiState;
                    value2 = stateFlow2.getValue();
                    contactDetailUiState2 = (ContactDetailUiState) value2;
                    // E-mails have no minimum count: removing the only one leaves an empty list. A
                    // new list and state copy are built on every pass, even when nothing is
                    // removed.
                    arrayList2 = new ArrayList();
                    int i3 = 0;
                    for (Object next2 : contactDetailUiState2.getEditEmails()) {
                        int i4 = i3 + 1;
                        if (i3 < 0) {
                            c3.o_2.I();
                            throw null;
                        }
                        if (i3 != this.index) {
                            arrayList2.add(next2);
                        }
                        i3 = i4;
                    }
                } while (!stateFlow2.compareAndSet(value2, contactDetailUiState2.copy(contactDetailUiState2.isLoading(), contactDetailUiState2.getContact(), contactDetailUiState2.isFavorite(), contactDetailUiState2.getBlockedPhoneNumbers(), contactDetailUiState2.getSpamPhoneNumbers(), contactDetailUiState2.isBlocking(), contactDetailUiState2.isEditing(), contactDetailUiState2.isSaving(), contactDetailUiState2.isDeleting(), contactDetailUiState2.getContactDeleted(), contactDetailUiState2.getEditDisplayName(), contactDetailUiState2.getEditPhoneNumbers(), arrayList2, contactDetailUiState2.getCallLog(), contactDetailUiState2.isClearingCallLog(), contactDetailUiState2.isBusy(), contactDetailUiState2.getActionMessage(), contactDetailUiState2.getErrorMessage(), contactDetailUiState2.getShowDeleteConfirmation())));
                return Unit.INSTANCE;

            default:
                // The index is boxed and passed as is; for example index 3 calls owner.invoke(3).
                Integer num = this.index;
                ((Function1) this.owner).invoke(num);
                return Unit.INSTANCE;
        }
    }
}
