/*
 * Holds three Object values and a flags int for ten different UI functions, and kind selects which
 * one invoke calls and what types it casts the values to. invoke casts its first argument to
 * J.p_2, ignores its second, and passes the flags with their lowest bit set through J.d_2.W. A
 * caller must supply, for the kind it picks, values of the types that kind's branch casts to.
 */
package app.contacts;

import app.blocking.SmsConversation;
import app.callblock.ServerNameOverwriteScreenKt;
import app.callblock.CallerDetailViewModel;
import app.calllog.CallFilter;
import app.components.SmsComposables;
import app.components.TextComposables;
import app.contacts.text.DialerUi;
import app.contacts.model.ContactEntry;
import app.messages.ui.MessagesUi;
import app.navigation.NavHostKt;
import app.ui2.ContactScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MixedLambda implements Function2 {
    /**
     * Typed as Object because their meaning changes with kind: for kind 1 $entry is a
     * ContactDetailViewModel, $action a Function0 and $callback a Function1, while for kind 5
     * $entry is a V.q_2, $callback an r.K_2 and $action an R.a_2.
     */
    public final Object $action;
    public final Object $callback;
    public final Object $entry;
    public final int kind;
    public final int $updateFlags;

    /**
     * Argument order is entry, callback, action; the overload below takes action before callback.
     */
    public MixedLambda(Object entry, Object callback, Object action, int updateFlags, int kind) {
        this.kind = kind;
        this.$entry = entry;
        this.$callback = callback;
        this.$action = action;
        this.$updateFlags = updateFlags;
    }

    // Same fields as above with the second and third arguments in swapped order; the flag only selects this overload.
    public MixedLambda(Object entry, Object action, Object callback, int updateFlags, int kind, boolean swapped) {
        // The boolean is never stored, so both constructors yield the same object when each gets
        // the same field values under its own parameter names.
        this.kind = kind;
        this.$entry = entry;
        this.$action = action;
        this.$callback = callback;
        this.$updateFlags = updateFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        J.p_2 composeComposer = (J.p_2) composer;
        // Kinds 0 to 8 each have their own target; any other value, negatives included, reaches
        // NavHostKt.navCallFilter with a CallFilter, a Function1 and a V.q_2.
        switch (this.kind) {
            case 0:
                // Casts happen only here, so a value of the wrong type passed at construction
                // throws ClassCastException when invoke runs, not when the object is built.
                int iUpdateChangedFlags = J.d_2.W(this.$updateFlags | 1);
                // For kind 0, $callback holds a String and $action the Function0, so the field
                // names do not match their roles for every kind.
                DialerUi.iconTextRow((i0.g_2) this.$entry, (String) this.$callback, (Function0) this.$action, composeComposer, iUpdateChangedFlags);
                break;
            case 1:
                Object viewModel = this.$entry;
                ContactScreens.ContactDetailScreen((ContactDetailViewModel) viewModel, (Function0) this.$action, (Function1) this.$callback, composeComposer, J.d_2.W(this.$updateFlags | 1));
                break;
            case 2:
                // Kind 2 holds a ContactDetailViewModel in $action and a String in $callback, with
                // the ContactDetailUiState in $entry.
                ContactScreens.ContactEditForm((ContactDetailUiState) this.$entry, (ContactDetailViewModel) this.$action, (String) this.$callback, composeComposer, J.d_2.W(this.$updateFlags | 1));
                break;
            case 3:
                ServerNameOverwriteScreenKt.ServerNameOverwriteScreen((CallerDetailViewModel) this.$entry, (Function0) this.$action, (Function1) this.$callback, composeComposer, J.d_2.W(this.$updateFlags | 1));
                break;
            case 4:
                MessagesUi.conversationRow((SmsConversation) this.$entry, (Function0) this.$action, (V.q_2) this.$callback, composeComposer, J.d_2.W(this.$updateFlags | 1));
                break;
            case 5:
                SmsComposables.scrollableContainer((V.q_2) this.$entry, (r.K_2) this.$callback, (R.a_2) this.$action, composeComposer, J.d_2.W(this.$updateFlags | 1));
                break;
            case 6:
                // Kinds 6 and 7 both put an i0.g_2 in $entry and a String in $callback; they
                // differ only in $action, a D0.f_2 for kind 6 and a String for kind 7.
                TextComposables.textFieldWithState((i0.g_2) this.$entry, (String) this.$callback, (D0.f_2) this.$action, composeComposer, J.d_2.W(this.$updateFlags | 1));
                break;
            case 7:
                Object icon = this.$entry;
                TextComposables.textFieldWithHint((i0.g_2) icon, (String) this.$callback, (String) this.$action, composeComposer, J.d_2.W(this.$updateFlags | 1));
                break;
            case 8:
                NavHostKt.navEntry((ContactEntry) this.$entry, (String) this.$callback, (Function0) this.$action, composeComposer, J.d_2.W(this.$updateFlags | 1));
                break;
            default:
                NavHostKt.navCallFilter((CallFilter) this.$entry, (Function1) this.$callback, (V.q_2) this.$action, composeComposer, J.d_2.W(this.$updateFlags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
