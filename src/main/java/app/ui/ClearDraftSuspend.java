package app.ui;

import app.navigation.Routes;

import b3.D;

import z1.C;

public final class ClearDraftSuspend extends h3.i_2 implements o3.e_2 {
    public final String draftId;
    public final C conversation;

    /**
     * The captured draft ID may be null; q checks it before navigating.
     */
    public ClearDraftSuspend(String str, C navController, f3.d_2 continuation) {
        super(2, continuation);
        this.draftId = str;
        this.conversation = navController;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        z3.u_2 coroutineScope = (z3.u_2) scope;
        ClearDraftSuspend clearDraftSuspend = (ClearDraftSuspend) o((f3.d_2) continuation, coroutineScope);
        D unit = D.a;
        clearDraftSuspend.q(unit);
        return unit;
    }

    @Override
    public final f3.d_2 o(f3.d_2 continuation, Object value) {
        return new ClearDraftSuspend(this.draftId, this.conversation, continuation);
    }

    @Override
    public final Object q(Object obj) {
        b3.a_2.e(obj);
        String str = this.draftId;
        // Null or values rejected by w3.n_2.O skip navigation entirely.
        if (str != null && !w3.n_2.O(str)) {
            String route = Routes.draftScreen.route;
            C navController = this.conversation;
            navController.k(route, new NavigationAction(navController, 0));
        }
        return D.a;
    }
}
