package app.ui;

import app.navigation.NavHostKt;
import app.navigation.Routes;
import app.shared.NavOptionsBlock;

import b3.D;

import z1.C;

public final class ForwardMessageSuspend extends h3.i_2 implements o3.e_2 {
    public final String text;
    public final C navController;
    public final o3.a_2 action;

    /**
     * The action runs only after a successful forward navigation.
     */
    public ForwardMessageSuspend(String str, C navController, o3.a_2 function0, f3.d_2 continuation) {
        super(2, continuation);
        this.text = str;
        this.navController = navController;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        z3.u_2 coroutineScope = (z3.u_2) scope;
        ForwardMessageSuspend forwardMessageSuspend = (ForwardMessageSuspend) o((f3.d_2) continuation, coroutineScope);
        D unit = D.a;
        forwardMessageSuspend.q(unit);
        return unit;
    }

    @Override
    public final f3.d_2 o(f3.d_2 continuation, Object value) {
        return new ForwardMessageSuspend(this.text, this.navController, this.action, continuation);
    }

    @Override
    public final Object q(Object obj) {
        b3.a_2.e(obj);
        String str = this.text;
        // Null or values rejected by w3.n_2.O do nothing, including not running the action.
        if (str != null && !w3.n_2.O(str)) {
            String route = Routes.messagesScreen.route;
            navController.k(route, new NavigationAction(navController, 2));
            // The check already passed above, so this always takes the forward branch.
            navController.k(w3.n_2.O(str) ? "new_message" : "new_message/forward/".concat(NavHostKt.encodeMessageBody(str)), new NavOptionsBlock(8));
            this.action.invoke();
        }
        return D.a;
    }
}
