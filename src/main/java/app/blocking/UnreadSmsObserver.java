/*
 * Content observer that launches a DelayedSyncJob in its producer scope for each change
 * notification, passing the repository and lastUpdate it was constructed with.
 */
package app.blocking;

import android.database.ContentObserver;
import android.os.Handler;

import async.CoroutineLauncher;

import kotlinx.coroutines.channels.ProducerScope;

public final class UnreadSmsObserver extends ContentObserver {
    /**
     * This is fixed at construction, so every job this observer launches gets the same value, not
     * the time of the latest change.
     */
    public final long lastUpdate;
    public final SmsThreadRepository repository;
    public final ProducerScope scope;

    public UnreadSmsObserver(ProducerScope producerScope, SmsThreadRepository smsThreadRepository, long lastUpdate, Handler handler) {
        super(handler);
        this.scope = producerScope;
        this.repository = smsThreadRepository;
        this.lastUpdate = lastUpdate;
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean z) {
        SmsThreadRepository smsThreadRepository = this.repository;
        ProducerScope producerScope = this.scope;
        long lastUpdate = this.lastUpdate;
        CoroutineLauncher.launch(producerScope, null, null, new DelayedSyncJob(producerScope, smsThreadRepository, lastUpdate, null), 3);
    }
}
