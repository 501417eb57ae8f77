/*
 * Switches search mode on the contacts view model: mode 0 calls setSearching(true), every other
 * mode calls setSearching(false), and each returns Unit.
 */
package app.contacts;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EditorFlagAction implements Function0 {
    public final ContactsViewModel owner;
    public final int mode;

    public EditorFlagAction(ContactsViewModel contactsViewModel, int i) {
        this.mode = i;
        this.owner = contactsViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.owner.setSearching(true);
                return Unit.INSTANCE;

            default:
                this.owner.setSearching(false);
                return Unit.INSTANCE;
        }
    }
}
