package sync;

/** Stand-in for kotlinx.coroutines.sync.SemaphoreKt, owner of createSegment (the target of SegmentCreator). */
public final class SemaphoreSegmentSupport {
    private SemaphoreSegmentSupport() {
    }

    public static SemaphoreSegment createSegment(long id, SemaphoreSegment prev) {
        return new SemaphoreSegment(id, prev, 0);
    }
}
