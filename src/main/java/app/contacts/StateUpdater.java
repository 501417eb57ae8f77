/*
 * Flow collector that writes each emitted value into viewModel.uiState. Mode 0 writes a Boolean
 * into the favorite flag, mode 1 a list into the call log, mode 2 a set into the blocked numbers,
 * and any other mode a set into the spam numbers. Each write reads the current state, builds a
 * copy with one argument replaced, and retries compareAndSet until the state was not replaced in
 * between. This keeps concurrent changes to other fields from being lost.
 */
package app.contacts;

import java.util.List;
import java.util.Set;
import C3.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import b3.Unit;
import kotlin.coroutines.Continuation;

/** Copies each emitted value into one field of the detail screen state; {@code mode} picks the field. */
public final class StateUpdater implements FlowCollector {
    public final int mode;
    public final ContactDetailViewModel viewModel;

    public StateUpdater(ContactDetailViewModel contactDetailViewModel, int mode) {
        this.mode = mode;
        this.viewModel = contactDetailViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation $completion) {
        switch (this.mode) {
            case 0: {
                // The cast requires the upstream flow to emit Booleans; null or another type fails
                // here.
                boolean newValue = ((Boolean) obj).booleanValue();
                MutableStateFlow<ContactDetailUiState> stateFlow = this.viewModel.uiState;
                ContactDetailUiState it;
                // When compareAndSet fails because another writer changed the state, the loop
                // rereads the value and rebuilds the copy from the newer state.
                do {
                    it = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(it, it.copy(it.isLoading(), it.getContact(), newValue, it.getBlockedPhoneNumbers(), it.getSpamPhoneNumbers(), it.isBlocking(), it.isEditing(), it.isSaving(), it.isDeleting(), it.getContactDeleted(), it.getEditDisplayName(), it.getEditPhoneNumbers(), it.getEditEmails(), it.getCallLog(), it.isClearingCallLog(), it.isBusy(), it.getActionMessage(), it.getErrorMessage(), it.getShowDeleteConfirmation())));
                return Unit.INSTANCE;
            }
            case 1: {
                List list = (List) obj;
                MutableStateFlow<ContactDetailUiState> stateFlow = this.viewModel.uiState;
                ContactDetailUiState it;
                do {
                    it = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(it, it.copy(it.isLoading(), it.getContact(), it.isFavorite(), it.getBlockedPhoneNumbers(), it.getSpamPhoneNumbers(), it.isBlocking(), it.isEditing(), it.isSaving(), it.isDeleting(), it.getContactDeleted(), it.getEditDisplayName(), it.getEditPhoneNumbers(), it.getEditEmails(), list, it.isClearingCallLog(), it.isBusy(), it.getActionMessage(), it.getErrorMessage(), it.getShowDeleteConfirmation())));
                return Unit.INSTANCE;
            }
            case 2: {
                Set set = (Set) obj;
                MutableStateFlow<ContactDetailUiState> stateFlow = this.viewModel.uiState;
                ContactDetailUiState it;
                do {
                    it = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(it, it.copy(it.isLoading(), it.getContact(), it.isFavorite(), set, it.getSpamPhoneNumbers(), it.isBlocking(), it.isEditing(), it.isSaving(), it.isDeleting(), it.getContactDeleted(), it.getEditDisplayName(), it.getEditPhoneNumbers(), it.getEditEmails(), it.getCallLog(), it.isClearingCallLog(), it.isBusy(), it.getActionMessage(), it.getErrorMessage(), it.getShowDeleteConfirmation())));
                return Unit.INSTANCE;
            }
            default: {
                Set set = (Set) obj;
                MutableStateFlow<ContactDetailUiState> stateFlow = this.viewModel.uiState;
                ContactDetailUiState it;
                do {
                    it = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(it, it.copy(it.isLoading(), it.getContact(), it.isFavorite(), it.getBlockedPhoneNumbers(), set, it.isBlocking(), it.isEditing(), it.isSaving(), it.isDeleting(), it.getContactDeleted(), it.getEditDisplayName(), it.getEditPhoneNumbers(), it.getEditEmails(), it.getCallLog(), it.isClearingCallLog(), it.isBusy(), it.getActionMessage(), it.getErrorMessage(), it.getShowDeleteConfirmation())));
                return Unit.INSTANCE;
            }
        }
    }
}
