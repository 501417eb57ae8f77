package messaging;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import app.task.AsyncTaskResult;

/**
 * Stand-in for R8's merged name of ModernAsyncTask's InternalHandler (kind 3): message 1 carries
 * an AsyncTaskResult, whose first value goes to the task's loader.
 */
public final class CallbackHandler extends Handler {
    public final int kind;

    public CallbackHandler(Looper looper, int kind, boolean async) {
        super(looper);
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            AsyncTaskResult result = (AsyncTaskResult) msg.obj;
            result.task.state = 3;
            result.task.loader.onLoadComplete(result.task, result.data[0]);
        }
    }
}
