// Stands in for DataStore's (internal) cached-state classes and the DataStore interface under
// invented names in package app.store: each state has a version (Uninitialized -1, Final the
// highest); StateStore's collectWrapped is updateData, getFlow its data; TransformWrapper wraps a
// transform as updateData does.
package app.store

import app.coroutine.ResumeCallback
import app.coroutine.TransformBlock
import app.flow.ValueStream
import kotlin.coroutines.Continuation

abstract class StoreState(@JvmField val version: Int)

class StoreData(val value: Any?, version: Int) : StoreState(version)

class ReadFailure(val error: Throwable, version: Int) : StoreState(version)

class FinalState(val error: Throwable) : StoreState(Int.MAX_VALUE)

class Uninitialized private constructor() : StoreState(-1) {
    companion object {
        @JvmField val INSTANCE = Uninitialized()
    }
}

interface StateStore {
    fun collectWrapped(transform: TransformBlock?, continuation: ResumeCallback?): Any?

    fun getFlow(): ValueStream?
}

class TransformWrapper(private val transform: TransformBlock?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : TransformBlock {
    override fun invoke(value: Any?, continuation: Continuation<Any?>): Any? = transform!!.invoke(value, continuation)
}
