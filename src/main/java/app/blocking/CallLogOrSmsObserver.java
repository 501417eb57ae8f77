/*
 * Content observer that turns each change notification into a coroutine launched in the producer
 * scope it was built with. The kind sets how the untyped repository is cast. Kind 0 expects a
 * CallLogDataSource and launches CallLogWatchCoroutine, and any other value expects a
 * SmsThreadRepository and launches ReloadConversationsJob.
 */
package app.blocking;

import android.database.ContentObserver;
import android.os.Handler;

import async.CoroutineLauncher;

import kotlinx.coroutines.channels.ProducerScope;

public final class CallLogOrSmsObserver extends ContentObserver {
    public final int kind;
    public final Object repository;
    public final ProducerScope scope;

    /**
     * The handler sets which thread onChange runs on. A repository of the wrong type for kind only
     * fails, with a ClassCastException, when the first change arrives.
     */
    public CallLogOrSmsObserver(ProducerScope producerScope, Object repository, Handler handler, int kind) {
        super(handler);
        this.kind = kind;
        this.scope = producerScope;
        this.repository = repository;
    }

    // Kind 0 watches the call log, any other kind the SMS threads.
    @Override // android.database.ContentObserver
    public final void onChange(boolean z) {
        // The z flag is not read, so every notification builds and launches a new job.
        switch (this.kind) {
            case 0:
                ProducerScope producerScope = this.scope;
                CallLogDataSource callLogDataSource = (CallLogDataSource) this.repository;
                CoroutineLauncher.launch(producerScope, null, null, new CallLogWatchCoroutine(producerScope, callLogDataSource, null), 3);
                return;
            default:
                ProducerScope producerScope2 = this.scope;
                CoroutineLauncher.launch(producerScope2, null, null, new ReloadConversationsJob(producerScope2, null, (SmsThreadRepository) this.repository), 3);
                return;
        }
    }
}
