/*
 * Builds the contact action row. On each call it gets a composer and an int of flags, reads
 * ContactDetailUiState from $state and, when the contact is non-null and the state is not editing,
 * gathers callbacks and enable flags and hands them to DialerUi.contactActions. Five callbacks are
 * kept across calls through composer.J and composer.d0. Two are ActionDispatcher objects for the
 * view model's toggleFavorite and startEditing methods. The other three are EditorFieldAction
 * objects in modes 0, 1 and 2, which block, unblock and flag $text as spam.
 */
package app.contacts;

import app.blocking.ContactDetail;
import app.contacts.text.DialerUi;
import app.dispatch.ActionDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContactActionsBar implements Function2 {
    public final ContactDetail $contact;
    public final boolean $isBlocked;
    public final boolean $isReported;
    /**
     * Read with getValue at each use and cast to ContactDetailUiState, so one call reads it
     * several times; favorite, editing, blocking and busy come from it, while blocked and reported
     * are fixed at construction.
     */
    public final J.b0_2 $state;
    public final String $text;
    public final ContactDetailViewModel $viewModel;

    public ContactActionsBar(ContactDetail contactDetail, ContactDetailViewModel contactDetailViewModel, String str, boolean z, boolean z2, J.b0_2 state) {
        this.$contact = contactDetail;
        this.$viewModel = contactDetailViewModel;
        this.$text = str;
        this.$isReported = z;
        this.$isBlocked = z2;
        this.$state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        J.p_2 composer = (J.p_2) obj;
        // When the low two bits of the flags equal 2 and composer.A() is true, only composer.O()
        // runs; flags 6 give 6 & 3 = 2 and may take that path, flags 3 give 3 and go on to the
        // contact check.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.A()) {
            composer.O();
        } else if (this.$contact != null && !((ContactDetailUiState) this.$state.getValue()).isEditing()) {
            boolean z = ((ContactDetailUiState) this.$state.getValue()).isFavorite();
            composer.T(-1312277220);
            boolean h = composer.h(this.$viewModel);
            ContactDetailViewModel contactDetailViewModel = this.$viewModel;
            Object rememberedValue = composer.J();
            J.V_2 empty = J.l_2.a;
            // A new dispatcher is built only when composer.h(viewModel) returns true or the stored
            // value equals J.l_2.a; otherwise the object stored earlier through d0 is reused, so
            // the same callback survives repeated calls.
            if (h || rememberedValue == empty) {
                ActionDispatcher toggleFavorite = new ActionDispatcher(0, contactDetailViewModel, ContactDetailViewModel.class, "toggleFavorite", "toggleFavorite()V", 0, 7);
                composer.d0(toggleFavorite);
                rememberedValue = toggleFavorite;
            }
            Function0 favoriteFunction = (Function0) rememberedValue;
            composer.p(false);
            composer.T(-1312275430);
            boolean h2 = composer.h(this.$viewModel);
            ContactDetailViewModel contactDetailViewModel2 = this.$viewModel;
            Object rememberedValue2 = composer.J();
            if (h2 || rememberedValue2 == empty) {
                // Same caching rule as toggleFavorite, keyed only on the view model, with
                // startEditing as the target.
                ActionDispatcher startEditing = new ActionDispatcher(0, contactDetailViewModel2, ContactDetailViewModel.class, "startEditing", "startEditing()V", 0, 8);
                composer.d0(startEditing);
                rememberedValue2 = startEditing;
            }
            Function0 editFunction = (Function0) rememberedValue2;
            composer.p(false);
            // Shares the w3.n_2.O($text) test with reportEnabled below, but is gated on isBlocking
            // instead of isBusy; $isBlocked itself does not disable it.
            boolean blockEnabled = !w3.n_2.O(this.$text) && !((ContactDetailUiState) this.$state.getValue()).isBlocking();
            // Reporting also needs non-blank text, no report already running, and not reported yet.
            boolean reportEnabled = !w3.n_2.O(this.$text) && !((ContactDetailUiState) this.$state.getValue()).isBusy() && !this.$isReported;
            // The same isBusy reading that disables reporting is also passed on as its own
            // reporting argument.
            boolean reporting = ((ContactDetailUiState) this.$state.getValue()).isBusy();
            composer.T(-1312273429);
            String str = this.$text;
            // The non-short-circuit | runs both composer.h and composer.f on every pass; the
            // callback is rebuilt when either returns true or the stored value equals J.l_2.a, so
            // it captures the current text.
            boolean changed = composer.h(this.$viewModel) | composer.f(str);
            ContactDetailViewModel contactDetailViewModel3 = this.$viewModel;
            String str2 = this.$text;
            Object rememberedValue3 = composer.J();
            if (changed || rememberedValue3 == empty) {
                // Mode 0 runs BlockNumberAction for this text when invoked.
                rememberedValue3 = new EditorFieldAction(contactDetailViewModel3, str2, 0);
                composer.d0(rememberedValue3);
            }
            Function0 onFirstAction = (Function0) rememberedValue3;
            composer.p(false);
            composer.T(-1312270835);
            String str3 = this.$text;
            boolean changed2 = composer.h(this.$viewModel) | composer.f(str3);
            ContactDetailViewModel contactDetailViewModel4 = this.$viewModel;
            String str4 = this.$text;
            Object rememberedValue4 = composer.J();
            if (changed2 || rememberedValue4 == empty) {
                // Mode 1 runs UnblockNumber for this text.
                rememberedValue4 = new EditorFieldAction(contactDetailViewModel4, str4, 1);
                composer.d0(rememberedValue4);
            }
            Function0 onSecondAction = (Function0) rememberedValue4;
            composer.p(false);
            composer.T(-1312268310);
            String str5 = this.$text;
            boolean changed3 = composer.h(this.$viewModel) | composer.f(str5);
            ContactDetailViewModel contactDetailViewModel5 = this.$viewModel;
            String str6 = this.$text;
            Object rememberedValue5 = composer.J();
            if (changed3 || rememberedValue5 == empty) {
                // Mode 2 runs FlagSpamNumber with this text and a display name.
                rememberedValue5 = new EditorFieldAction(contactDetailViewModel5, str6, 2);
                composer.d0(rememberedValue5);
            }
            Function0 onThirdAction = (Function0) rememberedValue5;
            composer.p(false);
            // Positional arguments: the favorite flag, the toggle-favorite callback, the mode 0, 1
            // and 2 callbacks, $isBlocked, blockEnabled, null, the edit callback, null,
            // reportEnabled, reporting, then the composer and three ints.
            DialerUi.contactActions(z, favoriteFunction, onFirstAction, onSecondAction, onThirdAction, this.$isBlocked, blockEnabled, null, editFunction, null, reportEnabled, reporting, composer, 0, 0, 640);
        }
        return Unit.INSTANCE;
    }
}
