package app.ui;

import app.navigation.Routes;

import b3.D;

import z1.C;

/**
 * Navigation callback selected by kind: 0 opens messages, 5 opens new_message, every other kind
 * calls n on the controller.
 */
public final class CallActionProvider implements o3.a_2 {
    public final int kind;
    public final C conversation;

    public CallActionProvider(C navController, int i) {
        this.kind = i;
        this.conversation = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    String route = Routes.messagesScreen.route;
                    C navController = this.conversation;
                    navController.k(route, new NavigationAction(navController, 7));
                    break;
                }
            case 1:
                this.conversation.n();
                break;
            case 2:
                this.conversation.n();
                break;
            case 3:
                this.conversation.n();
                break;
            case 4:
                this.conversation.n();
                break;
            case 5:
                // Passes null options together with the value 6.
                C.m(this.conversation, "new_message", null, 6);
                break;
            case 6:
                this.conversation.n();
                break;
            case 7:
                this.conversation.n();
                break;
            default:
                this.conversation.n();
                break;
        }
        return D.a;
    }
}
