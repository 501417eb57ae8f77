package app.ui;

import app.navigation.Routes;
import app.shared.NavOptionsBlock;

import b3.D;

import z1.C;

public final class MessageThreadSuspend extends h3.i_2 implements o3.e_2 {
    public final Long threadId;
    public final C navController;
    public final o3.a_2 action;

    /**
     * A null or non-positive thread ID skips navigation and the action.
     */
    public MessageThreadSuspend(Long l, C navController, o3.a_2 function0, f3.d_2 continuation) {
        super(2, continuation);
        this.threadId = l;
        this.navController = navController;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        z3.u_2 coroutineScope = (z3.u_2) scope;
        MessageThreadSuspend messageThreadSuspend = (MessageThreadSuspend) o((f3.d_2) continuation, coroutineScope);
        D unit = D.a;
        messageThreadSuspend.q(unit);
        return unit;
    }

    @Override
    public final f3.d_2 o(f3.d_2 continuation, Object value) {
        return new MessageThreadSuspend(this.threadId, this.navController, this.action, continuation);
    }

    @Override
    public final Object q(Object obj) {
        b3.a_2.e(obj);
        Long l = this.threadId;
        // Zero and negative IDs are treated the same as no thread.
        if (l != null && l > 0L) {
            String route = Routes.messagesScreen.route;
            navController.k(route, new NavigationAction(navController, 3));
            // The thread route is pushed on top of the messages route opened just before.
            navController.k(A.q_2.j("message_thread/", l), new NavOptionsBlock(9));
            this.action.invoke();
        }
        return D.a;
    }
}
