package sync;

/** Invented name for kotlinx.coroutines.sync.Mutex. */
public interface Mutex extends kotlinx.coroutines.sync.Mutex {
}
