/*
 * FutureTask around the runner's WorkerCallable that hands the outcome to the owning
 * AsyncTaskRunner in done. A normal result, or null after a cancellation, goes through postResult
 * unless taskInvoked is already set. An execution failure or other throwable is rethrown as a
 * RuntimeException, and an interrupt is only logged.
 */
package app.task;

import android.util.Log;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import work.WorkerCallable;

public final class AsyncTaskFuture extends FutureTask {
    public final AsyncTaskRunner owner;

    public AsyncTaskFuture(AsyncTaskRunner asyncTaskRunner, WorkerCallable workerCallable) {
        super(workerCallable);
        this.owner = asyncTaskRunner;
    }

    @Override // java.util.concurrent.FutureTask
    public final void done() {
        AsyncTaskRunner asyncTaskRunner = this.owner;
        try {
            // get does not wait here, because done only runs after the task has finished, failed
            // or been cancelled.
            Object obj = get();
            if (asyncTaskRunner.taskInvoked.get()) {
                return;
            }
            asyncTaskRunner.postResult(obj);
        } catch (InterruptedException e) {
            Log.w("AsyncTask", e);
        } catch (ExecutionException e2) {
            // The cause is unwrapped, so the RuntimeException carries the worker's own exception
            // and not the ExecutionException wrapper.
            throw new RuntimeException("An error occurred while executing doInBackground()", e2.getCause());
        } catch (CancellationException unused) {
            if (asyncTaskRunner.taskInvoked.get()) {
                return;
            }
            asyncTaskRunner.postResult(null);
        } catch (Throwable th) {
            throw new RuntimeException("An error occurred while executing doInBackground()", th);
        }
    }
}
