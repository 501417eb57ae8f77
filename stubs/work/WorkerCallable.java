package work;

import android.os.Process;
import app.task.AsyncTaskRunner;
import java.util.concurrent.Callable;

/**
 * Stand-in for R8's merged name of ModernAsyncTask's worker (kind 2): marks the task invoked, loads
 * in the background and posts the result, even when the load throws.
 */
public final class WorkerCallable implements Callable<Object> {
    public final AsyncTaskRunner task;
    public final int kind;

    public WorkerCallable(AsyncTaskRunner task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public Object call() {
        task.taskInvoked.set(true);
        Object result = null;
        try {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            result = task.loader.loadInBackground();
            // Unlike ModernAsyncTask, Binder.flushPendingCommands() is not called after the load.
            return result;
        } catch (Throwable t) {
            task.cancelled.set(true);
            throw t;
        } finally {
            task.postResult(result);
        }
    }
}
