/*
 * Suspend body that runs $action if the state in $stateFlow has contactDeleted set. invoke builds
 * a fresh instance through o with the given continuation and calls q with Unit. q first calls
 * b3.a_2.e on its argument and then reads the state.
 */
package app.contacts;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

public final class ContactDeletedEffect extends h3.i_2 implements o3.e_2 {
    public final Function0 $action;
    public final J.b0_2 $stateFlow;

    public ContactDeletedEffect(Function0 function0, J.b0_2 state, Continuation continuation) {
        super(2, f3.d_2.of(continuation));
        this.$action = function0;
        this.$stateFlow = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        z3.u_2 scope = (z3.u_2) obj;
        ContactDeletedEffect collector = (ContactDeletedEffect) o(f3.d_2.of(obj2), scope);
        Unit unit = Unit.INSTANCE;
        collector.q(unit);
        return unit;
    }

    @Override
    public final f3.d_2 o(f3.d_2 continuation, Object obj) {
        return new ContactDeletedEffect(this.$action, this.$stateFlow, continuation);
    }

    @Override
    public final Object q(Object obj) {
        b3.a_2.e(obj);
        // The state is read once: if contactDeleted is false at that moment, the action is skipped
        // and q does not check again.
        if (((ContactDetailUiState) this.$stateFlow.getValue()).getContactDeleted()) {
            this.$action.invoke();
        }
        return Unit.INSTANCE;
    }
}
