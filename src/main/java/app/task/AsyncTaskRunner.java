/*
 * Runnable that owns one background load for a SignInLoader. The constructor wires a
 * WorkerCallable into an AsyncTaskFuture, and results come back through postResult. postResult
 * wraps a result in an AsyncTaskResult and sends it as message 1 to a handler on the main looper.
 * That handler is created the first time it is needed and shared by every runner.
 */
package app.task;

import android.os.Handler;
import android.os.Looper;

import messaging.CallbackHandler;

import signin.SignInLoader;

import threads.TaskThreadFactory;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import work.WorkerCallable;

public final class AsyncTaskRunner implements Runnable {
    public static CallbackHandler mainHandler;
    /**
     * Shared pool with 5 core threads and up to 128 in total, where idle extra threads live for 1
     * second. Threads beyond the core 5 start only when the 10-slot queue is full. With no handler
     * given, a task submitted when all 128 threads are busy and the queue is full is rejected with
     * an exception.
     */
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(5, 128, 1, TimeUnit.SECONDS, new LinkedBlockingQueue(10), new TaskThreadFactory(1));
    public final SignInLoader loader;
    public volatile int state;
    public final AtomicBoolean cancelled;
    public final AtomicBoolean taskInvoked;
    public final WorkerCallable worker;
    public final AsyncTaskFuture future;
    public final CountDownLatch latch;

    public AsyncTaskRunner(SignInLoader signInLoader) {
        this.loader = signInLoader;
        this.state = 1;
        this.cancelled = new AtomicBoolean();
        this.taskInvoked = new AtomicBoolean();
        this.worker = new WorkerCallable(this, 2);
        this.future = new AsyncTaskFuture(this, this.worker);
        this.latch = new CountDownLatch(1);
    }

    public final void postResult(Object obj) {
        Handler handler;
        // Locking on the class makes sure concurrent first calls create only one handler. The
        // reference is copied inside the lock and then used outside it.
        synchronized (AsyncTaskRunner.class) {
            if (mainHandler == null) {
                mainHandler = new CallbackHandler(Looper.getMainLooper(), 3, false);
            }
            handler = mainHandler;
        }
        // obtainMessage(1, ...) sets what to 1 and obj to the wrapper, and sendToTarget queues it,
        // so it is handled on the main thread.
        handler.obtainMessage(1, new AsyncTaskResult(this, obj)).sendToTarget();
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Running the runner just asks the loader to load again. It does not run the worker or the
        // future itself.
        this.loader.forceLoad();
    }
}
