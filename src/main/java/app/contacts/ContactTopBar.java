/*
 * Chooses the top bar from the current ContactDetailUiState. In edit mode it passes the
 * editContactTitle slot and a ScreenContentLambda2 over the view model to G.z_2.b. Otherwise it
 * passes the emptyTitle slot, a NavigationIconContent bound to $onBack, and a TopBarActionsContent
 * built from $contact and $context.
 */
package app.contacts;

import android.content.Context;
import app.blocking.ContactDetail;
import app.ui.ScreenContentLambda2;
import app.ui.contacts.NavigationIconContent;
import app.ui.contacts.TopBarActionsContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContactTopBar implements Function2 {
    public final Context $context;
    public final ContactDetail $contact;
    public final Function0 $onBack;
    public final J.b0_2 $state;
    public final ContactDetailViewModel $viewModel;

    public ContactTopBar(J.b0_2 state, ContactDetailViewModel contactDetailViewModel, Function0 function0, ContactDetail contactDetail, Context context) {
        this.$state = state;
        this.$viewModel = contactDetailViewModel;
        this.$onBack = function0;
        this.$contact = contactDetail;
        this.$context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        J.p_2 composer = (J.p_2) obj;
        // When the low two bits of the flags equal 2 and composer.A() is true, only composer.O()
        // runs and neither bar is built.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.A()) {
            composer.O();
        } else if (((ContactDetailUiState) this.$state.getValue()).isEditing()) {
            composer.T(-2027848036);
            G.z_2.b(ActionTypeSet.editContactTitle, null, R.f_2.b(-1080723984, new ScreenContentLambda2(this.$viewModel, 5), composer), null, 0.0f, null, null, composer, 390, 250);
            composer.p(false);
        } else {
            composer.T(-2027308512);
            // Unlike the editing branch, this one also fills the fourth argument. Its
            // TopBarActionsContent receives $contact even when that is null, and its int flags
            // differ too (3462 and 242 against 390 and 250).
            G.z_2.b(ActionTypeSet.emptyTitle, null, R.f_2.b(125337735, new NavigationIconContent(this.$onBack, 1), composer), R.f_2.b(1183015984, new TopBarActionsContent(this.$contact, 2, this.$context), composer), 0.0f, null, null, composer, 3462, 242);
            composer.p(false);
        }
        return Unit.INSTANCE;
    }
}
