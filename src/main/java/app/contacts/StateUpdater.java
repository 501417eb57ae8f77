package app.contacts;

import java.util.List;
import java.util.Set;
import C3.FlowCollector;
import C3.MutableStateFlow;
import b3.Unit;
import f3.Continuation;

/** Copies each emitted value into one field of the detail screen state; {@code mode} picks the field. */
public final class StateUpdater implements FlowCollector {
    /**
     * 0 writes the Boolean field, 1 the list field, 2 and default write two different Set fields.
     */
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
                boolean newValue = ((Boolean) obj).booleanValue();
                MutableStateFlow<ContactDetailUiState> stateFlow = this.viewModel._uiState;
                ContactDetailUiState it;
                // Retry until compareAndSet wins, so an update made concurrently by another
                // collector is never overwritten.
                do {
                    it = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(it, ContactDetailUiState.copy$default(it, false, null, newValue, null, null, false, false, false, false, false, null, null, null, null, false, false, null, null, 262139)));
                return Unit.INSTANCE;
            }
            case 1: {
                List list = (List) obj;
                MutableStateFlow<ContactDetailUiState> stateFlow = this.viewModel._uiState;
                ContactDetailUiState it;
                do {
                    it = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(it, ContactDetailUiState.copy$default(it, false, null, false, null, null, false, false, false, false, false, null, null, null, list, false, false, null, null, 253951)));
                return Unit.INSTANCE;
            }
            case 2: {
                Set set = (Set) obj;
                MutableStateFlow<ContactDetailUiState> stateFlow = this.viewModel._uiState;
                ContactDetailUiState it;
                do {
                    it = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(it, ContactDetailUiState.copy$default(it, false, null, false, set, null, false, false, false, false, false, null, null, null, null, false, false, null, null, 262135)));
                return Unit.INSTANCE;
            }
            default: {
                Set set = (Set) obj;
                MutableStateFlow<ContactDetailUiState> stateFlow = this.viewModel._uiState;
                ContactDetailUiState it;
                do {
                    it = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(it, ContactDetailUiState.copy$default(it, false, null, false, null, set, false, false, false, false, false, null, null, null, null, false, false, null, null, 262127)));
                return Unit.INSTANCE;
            }
        }
    }
}
