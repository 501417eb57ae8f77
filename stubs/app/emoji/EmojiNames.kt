// Stands in for emoji2's EmojiCompat pieces under invented names in package app.emoji: the loader
// (load states 0 loading, 1 succeeded, 2 failed, 3 not started; callbacks wait under initLock until
// a load ends), its init callback, the runnable that tells callbacks the outcome on the main thread,
// and a fixed Boolean state. No emoji font is loaded here, so the load never starts.
package app.emoji

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import java.util.concurrent.locks.ReentrantReadWriteLock

class EmojiLoader private constructor() {
    val initLock: Any = ReentrantReadWriteLock()
    val callbacks: MutableCollection<Any> = ArrayList()
    val mainHandler = Handler(Looper.getMainLooper())
    var state = 3

    fun loadState(): Int {
        val lock = (initLock as ReentrantReadWriteLock).readLock()
        lock.lock()
        try {
            return state
        } finally {
            lock.unlock()
        }
    }

    companion object {
        private val instance by lazy { EmojiLoader() }

        @JvmStatic
        fun get(): EmojiLoader = instance
    }
}

/** Sets [loaded] once emoji are loaded. */
class LoadedCallback(private val loaded: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") owner: Any) {
    fun onInitialized() {
        loaded.value = true
    }

    fun onFailed(@Suppress("UNUSED_PARAMETER") error: Throwable?) {
    }
}

/** Tells each callback the load's outcome: initialized for state 1, failed otherwise. */
class CallbackDispatcher(private val callbacks: List<Any?>, private val loadState: Int, private val error: Throwable?) : Runnable {
    override fun run() {
        for (callback in callbacks) {
            if (loadState == 1) (callback as LoadedCallback).onInitialized() else (callback as LoadedCallback).onFailed(error)
        }
    }
}

class FixedBoolState(private val fixed: Boolean) : J.b0_2 {
    override var value: Any?
        get() = fixed
        set(@Suppress("UNUSED_PARAMETER") value) = throw UnsupportedOperationException("A fixed state cannot be set")

    override fun component1(): Any? = fixed

    override fun component2(): (Any?) -> Unit = { value = it }
}
