package signin;

import app.loader.LoaderObserver;
import app.task.AsyncTaskRunner;
import java.util.concurrent.Semaphore;

/**
 * Stand-in for Play services' sign-in loader (an AsyncTaskLoader): its state flags, the observer
 * slot, the running task, and the load/complete steps the loader code calls.
 */
public abstract class SignInLoader {
    public LoaderObserver observer;
    public boolean started;
    public boolean contentChanged;
    public boolean abandoned;
    public boolean reset = true;
    public final Semaphore reloadPermits = new Semaphore(0);
    public AsyncTaskRunner task;

    /** The work of one load, run on the task pool. */
    public abstract Object loadInBackground();

    /** Runs the pending task on the pool; a task already started is left alone. */
    public void forceLoad() {
        // AsyncTaskLoader cancels the running load and starts anew; this only starts a pending
        // task.
        AsyncTaskRunner runner = task;
        if (runner != null && runner.state == 1) {
            runner.state = 2;
            AsyncTaskRunner.executor.execute(runner.future);
        }
    }

    /** Cancels the running task, if any; it then delivers nothing. */
    public boolean cancelLoad() {
        AsyncTaskRunner runner = task;
        if (runner == null) {
            return false;
        }
        task = null;
        runner.cancelled.set(true);
        return runner.future.cancel(false);
    }

    /** A finished load is handed to the observer unless it is stale, cancelled or abandoned. */
    public void onLoadComplete(AsyncTaskRunner runner, Object data) {
        if (runner != task || runner.cancelled.get() || abandoned) {
            return;
        }
        task = null;
        if (started && observer != null) {
            observer.i(data);
        }
    }
}
