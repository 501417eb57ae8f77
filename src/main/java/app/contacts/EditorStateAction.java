package app.contacts;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

/**
 * One-shot action chosen by kind: 0 removes a phone entry, 1 removes an e-mail entry, and any
 * other kind passes index to the owner callback.
 */
public final class EditorStateAction implements Function0 {
    public final int kind;
    public final int index;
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
                C3.Y_2 stateFlow;
                Object value;
                ContactDetailUiState contactDetailUiState;
                // Compare-and-set loop: if the state changed in the meantime, the removal is
                // recomputed from the newer value.
                do {
                    stateFlow = contactDetailViewModel.uiState;
                    value = stateFlow.getValue();
                    contactDetailUiState = (ContactDetailUiState) value;
                    // With a single entry the state is written back unchanged, so the last phone
                    // field stays.
                    if (contactDetailUiState.editPhoneNumbers.size() > 1) {
                        ArrayList arrayList = new ArrayList();
                        int i1 = 0;
                        for (Object next : contactDetailUiState.editPhoneNumbers) {
                            int i2 = i1 + 1;
                            if (i1 < 0) {
                                c3.o_2.I();
                                throw null;
                            }
                            // Keeps every item except the one at index; an index out of range
                            // removes nothing.
                            if (i1 != this.index) {
                                arrayList.add(next);
                            }
                            i1 = i2;
                        }
                        contactDetailUiState = ContactDetailUiState.copy(contactDetailUiState, false, null, false, null, null, false, false, false, false, false, null, arrayList, null, null, false, false, null, null, 260095);
                    }
                } while (!stateFlow.k(value, contactDetailUiState));
                return Unit.INSTANCE;

            case 1:
                // Remove the e-mail address at index
                ContactDetailViewModel contactDetailViewModel2 = (ContactDetailViewModel) this.owner;
                C3.Y_2 stateFlow2;
                Object value2;
                ContactDetailUiState contactDetailUiState2;
                ArrayList arrayList2;
                // Unlike phones, e-mails may be removed down to an empty list.
                do {
                    stateFlow2 = contactDetailViewModel2.uiState;
                    value2 = stateFlow2.getValue();
                    contactDetailUiState2 = (ContactDetailUiState) value2;
                    arrayList2 = new ArrayList();
                    int i3 = 0;
                    for (Object next2 : contactDetailUiState2.editEmails) {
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
                } while (!stateFlow2.k(value2, ContactDetailUiState.copy(contactDetailUiState2, false, null, false, null, null, false, false, false, false, false, null, null, arrayList2, null, false, false, null, null, 258047)));
                return Unit.INSTANCE;

            default:
                Integer num = this.index;
                ((Function1) this.owner).invoke(num);
                return Unit.INSTANCE;
        }
    }
}
