package app.ui;

import app.navigation.NavHostKt;
import app.navigation.Routes;
import app.shared.NavOptionsBlock;

import b3.D;

import z1.C;

public final class ComposeMessageSuspend extends h3.i_2 implements o3.e_2 {
    public final String address;
    public final C navController;
    public final o3.a_2 action;

    /**
     * The captured address may be null; the action runs only when navigation happens.
     */
    public ComposeMessageSuspend(String str, C navController, o3.a_2 function0, f3.d_2 continuation) {
        super(2, continuation);
        this.address = str;
        this.navController = navController;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        z3.u_2 coroutineScope = (z3.u_2) scope;
        ComposeMessageSuspend composeMessageSuspend = (ComposeMessageSuspend) o((f3.d_2) continuation, coroutineScope);
        D unit = D.a;
        composeMessageSuspend.q(unit);
        return unit;
    }

    @Override
    public final f3.d_2 o(f3.d_2 continuation, Object value) {
        return new ComposeMessageSuspend(this.address, this.navController, this.action, continuation);
    }

    @Override
    public final Object q(Object obj) {
        b3.a_2.e(obj);
        String str = this.address;
        // Null or values rejected by w3.n_2.O do nothing, including not running the action.
        if (str != null && !w3.n_2.O(str)) {
            String route = Routes.messagesScreen.route;
            navController.k(route, new NavigationAction(navController, 1));
            // Navigates to the messages route first, then the compose route, so the compose screen
            // sits above it.
            navController.k("message_compose/".concat(NavHostKt.encodePhoneNumber(str)), new NavOptionsBlock(7));
            // Runs after both navigations have been requested.
            this.action.invoke();
        }
        return D.a;
    }
}
