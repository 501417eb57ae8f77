package app.ui;

import app.navigation.Routes;

import b3.D;

import z1.C;

/**
 * A two-argument coroutine body. It goes to the Home route when a usable number was captured.
 */
public final class MissedCallLinkSuspend extends h3.i_2 implements o3.e_2 {
    public final String number;
    public final C navController;

    /**
     * The captured number may be null; q checks it before navigating.
     */
    public MissedCallLinkSuspend(String str, C navController, f3.d_2 continuation) {
        super(2, continuation);
        this.number = str;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        z3.u_2 coroutineScope = (z3.u_2) scope;
        // Builds a fresh instance bound to the given continuation and runs it at once. q's result
        // is dropped and Unit is returned.
        MissedCallLinkSuspend missedCallLinkSuspend = (MissedCallLinkSuspend) o((f3.d_2) continuation, coroutineScope);
        D unit = D.a;
        missedCallLinkSuspend.q(unit);
        return unit;
    }

    @Override
    public final f3.d_2 o(f3.d_2 continuation, Object value) {
        return new MissedCallLinkSuspend(this.number, this.navController, continuation);
    }

    @Override
    public final Object q(Object obj) {
        b3.a_2.e(obj);
        String str = this.number;
        // Null or values rejected by w3.n_2.O skip navigation entirely.
        if (str != null && !w3.n_2.O(str)) {
            String route = Routes.Home.route;
            // The number is not part of the route. It only decides whether navigation happens at
            // all.
            navController.k(route, new NavigationAction(navController, 0));
        }
        return D.a;
    }
}
