package sync;

/**
 * Stand-in for kotlinx.coroutines.sync.SemaphoreSegment (internal to kotlinx-coroutines, so Kotlin
 * code cannot name it): one segment of a semaphore's waiter queue, linked to the previous one.
 */
public final class SemaphoreSegment {
    public final long id;
    public final SemaphoreSegment prev;
    public final int pointers;

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        this.id = id;
        this.prev = prev;
        this.pointers = pointers;
    }
}
