/*
 * Pairs a runner with the values it posts, and postResult sends it as the message object.
 */
package app.task;

public final class AsyncTaskResult {
    public final Object[] data;
    public final AsyncTaskRunner task;

    public AsyncTaskResult(AsyncTaskRunner asyncTaskRunner, Object... objArr) {
        this.task = asyncTaskRunner;
        this.data = objArr;
    }
}
