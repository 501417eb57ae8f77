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
    public final C navController;

    public CallActionProvider(C navController, int i) {
        this.kind = i;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    String route = Routes.messagesScreen.route;
                    navController.k(route, new NavigationAction(navController, 7));
                    break;
                }
            case 1:
                this.navController.n();
                break;
            case 2:
                this.navController.n();
                break;
            case 3:
                this.navController.n();
                break;
            case 4:
                this.navController.n();
                break;
            case 5:
                // Passes null options together with the value 6.
                C.m(this.navController, "new_message", null, 6);
                break;
            case 6:
                this.navController.n();
                break;
            case 7:
                this.navController.n();
                break;
            default:
                this.navController.n();
                break;
        }
        return D.a;
    }
}
