package z3;

import kotlinx.coroutines.Job;

/** Stand-in for R8's name of kotlinx.coroutines' SupervisorJobImpl: a JobImpl whose children's failures do not cancel it. */
public final class i0_2 extends kotlinx.coroutines.JobImpl {
    public i0_2(Job parent) {
        super(parent);
    }

    @Override
    public boolean childCancelled(Throwable cause) {
        return false;
    }
}
