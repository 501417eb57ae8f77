package app.ui;

import app.onboarding.SignInViewModel;

import b3.D;

/**
 * Coroutine body that re-reads the setup state (permissions and roles) once when it runs.
 */
public final class RefreshSetupStateSuspend extends h3.i_2 implements o3.e_2 {

    /**
     * Each copy made by o shares this same view model.
     */
    public final SignInViewModel session;

    public RefreshSetupStateSuspend(SignInViewModel signInViewModel, f3.d_2 continuation) {
        super(2, continuation);
        this.session = signInViewModel;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        z3.u_2 coroutineScope = (z3.u_2) scope;
        // Builds a fresh instance bound to the given continuation and runs it at once.
        RefreshSetupStateSuspend refreshSetupStateSuspend = (RefreshSetupStateSuspend) o((f3.d_2) continuation, coroutineScope);
        D unit = D.a;
        refreshSetupStateSuspend.q(unit);
        return unit;
    }

    @Override
    public final f3.d_2 o(f3.d_2 continuation, Object value) {
        // A new instance per continuation keeps one run's state apart from another's.
        return new RefreshSetupStateSuspend(this.session, continuation);
    }

    @Override
    public final Object q(Object obj) {
        b3.a_2.e(obj);
        // Called once per run. Nothing is returned or checked.
        this.session.refreshPermissions();
        return D.a;
    }
}
