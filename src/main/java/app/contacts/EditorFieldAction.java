/*
 * Click callback that starts one of three number coroutines for $text by passing the view model's
 * viewModelScope and a suspend lambda to z3.w_2.q. Mode 0 runs BlockNumberAction, mode 1 runs
 * UnblockNumber and any other mode runs FlagSpamNumber. Modes 0 and 2 read the contact's display
 * name from uiState before the lambda is built.
 */
package app.contacts;

import app.blocking.ContactDetail;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EditorFieldAction implements Function0 {
    public final int mode;
    public final String text;
    public final ContactDetailViewModel viewModel;

    public EditorFieldAction(ContactDetailViewModel contactDetailViewModel, String str, int i) {
        this.mode = i;
        this.viewModel = contactDetailViewModel;
        this.text = str;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ContactDetailViewModel contactDetailViewModel = this.viewModel;
                String str = this.text;
                ContactDetail contact = ((ContactDetailUiState) contactDetailViewModel.uiState.getValue()).getContact();
                // The name is read at invoke time and captured. With no contact loaded the block
                // action receives null, whereas the default mode puts the number in its place.
                String displayName = contact != null ? contact.getDisplayName() : null;
                z3.w_2.q(androidx.lifecycle.ViewModelKt.getViewModelScope(contactDetailViewModel), null, null, (scope, cont) -> new BlockNumberAction(contactDetailViewModel, str, displayName).run((kotlin.coroutines.Continuation) cont), 3);
                return Unit.INSTANCE;
            case 1:
                ContactDetailViewModel contactDetailViewModel2 = this.viewModel;
                // Unblocking passes only the view model and the text and reads no contact name.
                z3.w_2.q(androidx.lifecycle.ViewModelKt.getViewModelScope(contactDetailViewModel2), null, null, (scope, cont) -> UnblockNumberKt.UnblockNumber(contactDetailViewModel2, this.text, (kotlin.coroutines.Continuation) cont), 3);
                return Unit.INSTANCE;
            default:
                ContactDetailViewModel contactDetailViewModel3 = this.viewModel;
                String str2 = this.text;
                ContactDetail contact2 = ((ContactDetailUiState) contactDetailViewModel3.uiState.getValue()).getContact();
                // Falls back to the number itself when no contact is loaded
                String displayName2 = contact2 != null ? contact2.getDisplayName() : str2;
                z3.w_2.q(androidx.lifecycle.ViewModelKt.getViewModelScope(contactDetailViewModel3), null, null, (scope, cont) -> FlagSpamNumberKt.FlagSpamNumber(contactDetailViewModel3, str2, displayName2, (kotlin.coroutines.Continuation) cont), 3);
                return Unit.INSTANCE;
        }
    }
}
