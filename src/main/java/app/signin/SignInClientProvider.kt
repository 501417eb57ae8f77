/*
 * Bundles many unrelated roles into one class: an integer kind and an untyped value field decide
 * what each instance holds, and most methods cast value back to the one type they need. Depending
 * on the constructor, value holds a sign-in storage, a query string, a layout, a heap list, a
 * scope deque, an atomic store state or whatever object the caller passes. Each method must
 * therefore be called only on an instance built for its role, and transact also branches on kind
 * to build one of three binder calls from the request in value. The companion object keeps a
 * lazily created shared instance built from the application context. It also parses SVG-style path
 * strings into path node lists, borrowing another instance's value as a growable FloatArray number
 * buffer.
 */
package app.signin

import android.content.Context
import android.os.Parcel
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import app.collect.Entry
import app.collect.EntrySource
import app.component.ComponentContainer
import app.component.ComponentProvider
import app.coroutine.ResumeCallback
import app.coroutine.TransformBlock
import app.dispatch.FieldSelectionManager
import app.dispatch.SelectionAdjuster
import app.dispatch.SelectionObserver
import app.emoji.CallbackDispatcher
import app.emoji.EmojiLoader
import app.emoji.FixedBoolState
import app.emoji.LoadedCallback
import app.flow.AtomicState
import app.flow.AtomicStates
import app.flow.ValueStream
import app.fragment.FragmentHostBridge
import app.fragment.FragmentRegistry
import app.fragment.LaunchedRequest
import app.gms.AuthRequest
import app.gms.AuthServiceClient
import app.gms.AuthServiceProxy
import app.gms.ClientRequest
import app.gms.ParcelHelper
import app.gms.PrimaryService
import app.gms.PrimaryServiceClient
import app.gms.ResultCallbackBinder
import app.gms.SecondaryService
import app.gms.SecondaryServiceClient
import app.gms.ServiceRequest
import app.gms.TaskCallbackBinder
import app.gms.TaskCompletion
import app.layout.DensityLayout
import app.layout.LayoutDefaults
import app.net.ConnectionPoolCore
import app.net.TaskRunners
import app.remote.RemoteTask
import app.result.ResultCallback
import app.result.ResultRecord
import app.runtime.EqualityPolicies
import app.runtime.RuntimeUtils
import app.runtime.ValueState
import app.sql.QueryProgram
import app.sql.QuerySource
import app.store.FinalState
import app.store.ReadFailure
import app.store.StateStore
import app.store.StoreData
import app.store.StoreState
import app.store.TransformWrapper
import app.store.Uninitialized
import app.textfield.SelectionHandleState
import app.textinput.FieldValue
import app.textinput.TextRanges
import app.unit.ScreenDensity
import app.unit.TextUnitTypes
import app.unit.TextUnits
import app.vector.ArcToNode
import app.vector.CloseNode
import app.vector.CurveToNode
import app.vector.FloatParserTables
import app.vector.HorizontalToNode
import app.vector.LineToNode
import app.vector.MoveToNode
import app.vector.QuadToNode
import app.vector.ReflectiveCurveToNode
import app.vector.ReflectiveQuadToNode
import app.vector.RelativeArcToNode
import app.vector.RelativeCurveToNode
import app.vector.RelativeHorizontalToNode
import app.vector.RelativeLineToNode
import app.vector.RelativeMoveToNode
import app.vector.RelativeQuadToNode
import app.vector.RelativeReflectiveCurveToNode
import app.vector.RelativeReflectiveQuadToNode
import app.vector.RelativeVerticalToNode
import app.vector.VerticalToNode
import app.view.ShowImeTask
import java.io.IOException
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReadWriteLock

/**
 * Implements several callback interfaces at once, but which methods work depends on what value
 * holds; calling one on an instance built for another role fails with a ClassCastException, or
 * with a NullPointerException from the null assertion when value is null.
 */
class SignInClientProvider : SelectionObserver, QuerySource, RemoteTask, StateStore, EntrySource, ResultCallback {

    /**
     * Fixed at construction; the single-int constructor uses it to pick the container stored in
     * value, and transact branches on it to choose the remote call.
     */
    @JvmField
    val kind: Int

    /**
     * Mutable payload whose real type is set by the constructor or by later assignment;
     * parsePathData swaps in a larger FloatArray here when the number buffer fills.
     */
    @JvmField
    var value: Any? = null

    /**
     * Leaves value null, so value must be assigned before any method that casts it is called.
     */
    constructor(kind: Int, z: Boolean) {
        this.kind = kind
    }

    /**
     * Only the provider is kept in value; the container argument is not stored.
     */
    constructor(container: ComponentContainer?, provider: ComponentProvider?, kind: Int) {
        this.kind = kind
        this.value = provider
    }

    constructor(o1: Any?, kind: Int) {
        this.kind = kind
        this.value = o1
    }

    constructor(context: Context) {
        this.kind = 0
        // Holds the SignInStorage for the given context; getInstance calls this constructor with
        // the application context, and clearPreferences later takes this storage's lock.
        val storage = SignInStorage.getInstance(context)
        this.value = storage
        storage.getSavedAccount()
        storage.getSavedOptions()
    }

    /**
     * Kind 2: the string becomes the text returned by getQuery.
     */
    constructor(query: String) {
        this.kind = 2
        this.value = query
    }

    constructor(density: ScreenDensity?) {
        // Kind 21 is fixed here regardless of any caller choice, with a DensityLayout built from
        // the default layout and the given density.
        kind = 21
        this.value = DensityLayout(LayoutDefaults.DEFAULT, density)
    }

    constructor(kind: Int) {
        this.kind = kind
        // Picks the empty container for value from kind; the scope methods, the heap methods and
        // the store methods each rely on the matching kind here.
        when (kind) {
            4 -> this.value = SparseArray<Any>(10)
            7 -> this.value = ConnectionPoolCore(TaskRunners.INSTANCE, TimeUnit.MINUTES)
            9 -> this.value = LinkedHashSet<Any>()
            // Starting at Uninitialized means the first updateState always installs its argument.
            18 -> this.value = AtomicStates.create(Uninitialized.INSTANCE)
            // Deque used as the scope stack by peekScope, expectScope and assertDataComplete.
            20 -> this.value = ArrayDeque<Any>(16)
            else -> this.value = ArrayList<Any>()
        }
    }

    // Scope stack: an ArrayDeque of Long scopes
    @Throws(IOException::class)
    fun assertDataComplete() {
        // Only an empty stack passes; otherwise the IOException reports the stack size and the top
        // scope as read by peekScope.
        val scopes = value as ArrayDeque<*>?
        if (scopes!!.isEmpty()) {
            return
        }
        throw IOException("data item not completed, stackSize: ${scopes.size} scope: ${peekScope()}")
    }

    @Throws(IOException::class)
    fun expectScope(scope: Long) {
        // Throws only when the top scope differs from the expected one and is exactly -1 or -2;
        // any other mismatch returns silently. For example, expecting 5 with -1 on top throws,
        // expecting 5 with 3 on top returns, and an empty stack reads as 0.
        var current = peekScope()
        if (current != scope) {
            if (current != -1L) {
                if (current != -2L) {
                    return
                }
                current = -2L
            }
            throw IOException("expected non-string scope or scope $scope but found $current")
        }
    }

    fun peekScope(): Long {
        val scopes = value as ArrayDeque<*>?
        return if (scopes!!.isEmpty()) 0L else scopes.peek() as Long
    }

    /**
     * Starts a selection at position: returns false without side effects when the manager is
     * disabled, the text is empty or there is no layout result yet, and otherwise requests focus,
     * records the drag start, enters selection mode and moves the selection.
     */
    override fun seekToPosition(position: Long, adjuster: SelectionAdjuster?): Boolean {
        val manager = value as FieldSelectionManager?
        if (!manager!!.isEnabled() || manager.fieldValue().annotatedText.text.isEmpty()) return false
        val state = manager.state
        if (state == null || state.layoutResult() == null) return false
        manager.focusRequester?.requestFocus()
        manager.dragBeginPosition = position
        // Resetting the previous raw drag offset to -1 marks that no drag movement has been seen
        // yet for this new start position.
        manager.previousRawDragOffset = -1
        manager.enterSelectionMode(true)
        // Uses the stored drag start rather than the argument and passes true so the selection
        // treats this as its start point.
        applySeek(manager.fieldValue(), manager.dragBeginPosition, true, adjuster)
        return true
    }

    override fun onRelease(program: QueryProgram?) {
    }

    /**
     * Wraps the transform with a null second argument and hands it to the StateStore held in
     * value, so this instance only decorates another store.
     */
    override fun collectWrapped(transform: TransformBlock?, continuation: ResumeCallback?): Any? {
        val wrapped = TransformWrapper(transform, null)
        return (value as StateStore?)!!.collectWrapped(wrapped, continuation)
    }

    /**
     * Same guards as seekToPosition, but changes no focus, drag or mode state; it only moves the
     * selection to position with isStartOfSelection false.
     */
    override fun seekPreview(position: Long, adjuster: SelectionAdjuster?): Boolean {
        val manager = value as FieldSelectionManager?
        if (!manager!!.isEnabled() || manager.fieldValue().annotatedText.text.isEmpty()) return false
        val state = manager.state
        if (state == null || state.layoutResult() == null) return false
        applySeek(manager.fieldValue(), position, false, adjuster)
        return true
    }

    /**
     * Results are matched to launches first-in first-out: pollFirst removes the oldest pending
     * request before the fragment lookup, so that request is consumed even when its fragment is no
     * longer found.
     */
    override fun deliverResult(resultObject: Any?) {
        val result = resultObject as ResultRecord?
        val registry = value as FragmentRegistry?
        val request = registry!!.launchedRequests.pollFirst() as LaunchedRequest?
        if (request == null) {
            Log.w( "FragmentManager", "No Activities were started for result for $this")
        } else {
            val who = request.who
            val fragment = registry.store.findByWho(who)
            if (fragment == null) {
                Log.w( "FragmentManager", "Activity result delivered for unknown Fragment $who")
            } else {
                // A missing result record is only caught here, by the null assertion, after a
                // fragment has been found.
                val resultCode = result!!.resultCode
                fragment.onActivityResult(request.requestCode, resultCode, result.data)
            }
        }
    }

    override fun onReset() {
    }

    override fun getQuery(): String? {
        return value as String?
    }

    /**
     * Ignores index and always returns the single entry held in value.
     */
    override fun get(index: Int): Entry? {
        return value as Entry?
    }

    override fun getFlow(): ValueStream? {
        // Delegates to the StateStore held in value; a null value fails the assertion.
        return (value as StateStore?)!!.getFlow()
    }

    // --- Max-heap priority set kept in the backing list ---
    fun addSorted(element: Int) {
        val heap: MutableList<Int> = (value as MutableList<Int>?)!!
        // Only the top and the last slot are checked, so a duplicate sitting elsewhere is still
        // inserted; removeMin copes by removing every copy that reaches the top.
        if (heap.isNotEmpty()) { // Skip values equal to the top or the last element
            val first = heap[0]
            if (element == first || heap[heap.size - 1] == element) {
                return
            }
        }
        var index = heap.size
        // Appends a placeholder to grow the list; the loop below moves parents down into the hole
        // and the element is written once at its final slot.
        heap.add(element)
        // Sift the new value up while it is larger than its parent
        while (index > 0) {
            val parentIndex = ((index + 1) ushr 1) - 1
            val parent = heap[parentIndex]
            // Trace: heap [9, 5, 7] plus 8 starts at slot 3, moves parent 5 down from slot 1,
            // stops below 9 and ends as [9, 8, 7, 5].
            if (element <= parent) break
            heap[index] = parent
            index = parentIndex
        }
        heap[index] = element
    }

    fun writeByte2(b: Byte) {
        // Value must be a Parcel; the byte goes into it at the parcel's current position.
        val parcel = value as Parcel?
        parcel!!.writeByte(b)
    }

    override fun transact(client: Any?, completion: Any?) {
        // Kind picks the binder path, and value must hold the request type for that path: an
        // AuthRequest for 14, a ServiceRequest for 15 and a ClientRequest for any other kind.
        when (kind) {
            14 -> {
                val serviceClient = client as AuthServiceClient?
                val taskCompletion = completion as TaskCompletion?
                val callback = ResultCallbackBinder(taskCompletion)
                val proxy = serviceClient!!.getService() as AuthServiceProxy?
                val data = Parcel.obtain()
                // The interface token is written first so the remote side can check the descriptor
                // before reading the rest of the parcel.
                data.writeInterfaceToken(proxy!!.descriptor)
                data.writeStrongBinder(callback)
                val request = value as AuthRequest?
                data.writeInt(1)
                request!!.writeToParcel(data, 0)
                val reply = Parcel.obtain()
                try {
                    // Transaction code 1 with flags 0 is a synchronous call; readException
                    // rethrows any exception the remote side wrote into the reply.
                    proxy.remote.transact(1, data, reply, 0)
                    reply.readException()
                } finally {
                    // Both parcels are recycled in finally so they go back to the pool even when
                    // transact or readException throws.
                    data.recycle()
                    reply.recycle()
                }
            }
            15 -> {
                val serviceClient = client as PrimaryServiceClient?
                val taskCompletion = completion as TaskCompletion?
                val callback = TaskCallbackBinder(taskCompletion, 0)
                val service = serviceClient!!.getService() as PrimaryService?
                val request = value as ServiceRequest?
                val data = service!!.obtainParcel()
                // The callback binder is written before the request, the order the receiving side
                // must read them in; the typed-object helper then writes the request.
                data.writeStrongBinder(callback)
                ParcelHelper.writeTypedObject(data, request)
                // This path sends code 2, while the fallback path below sends code 1 through the
                // secondary service.
                service.dispatch(data, 2)
            }
            else -> {
                // Any kind other than 14 and 15 lands here, so a misbuilt instance fails on the
                // casts rather than being rejected by kind.
                val serviceClient = client as SecondaryServiceClient?
                val taskCompletion = completion as TaskCompletion?
                val callback = TaskCallbackBinder(taskCompletion, 1)
                val service = serviceClient!!.getService() as SecondaryService?
                val request = value as ClientRequest?
                val data = service!!.obtainParcel()
                data.writeStrongBinder(callback)
                ParcelHelper.writeTypedObject(data, request)
                service.dispatch(data, 1)
            }
        }
    }

    fun writeFloat2(number: Float) {
        // Value must be a Parcel.
        val parcel = value as Parcel?
        parcel!!.writeFloat(number)
    }

    /**
     * Writes a one-byte type code and, when the unit type is not 0L, the raw float. Type
     * 4294967296L (1 shl 32) gives code 1 and 8589934592L (2 shl 32) gives code 2; every other
     * type gives 0. For example, a unit of type 1 shl 32 writes byte 1 and then its float.
     */
    fun writeCompact(packedUnit: Long) {
        val type = TextUnits.typeOf(packedUnit)
        val unspecified = TextUnitTypes.isSame(type, 0L)
        val typeCode: Byte = ( if (!unspecified) if (TextUnitTypes.isSame(type, 4294967296L)) 1 else if (TextUnitTypes.isSame(
                type,
                8589934592L
            )
        ) 2 else 0 else 0).toByte()
        this.writeByte2(typeCode)
        // The float is skipped only when the type is exactly 0L, so a reader must branch on the
        // same test.
        if (TextUnitTypes.isSame(TextUnits.typeOf(packedUnit), 0L)) {
            return
        }
        writeFloat2(TextUnits.rawValue(packedUnit))
    }

    fun getCurrentState(): StoreState? {
        val state = value as AtomicState?
        return state!!.value as StoreState?
    }

    /**
     * If the loader already reports load state 1, an always-true FixedBoolState is returned
     * without locking; otherwise a new Boolean state starting at false is wrapped with this in a
     * LoadedCallback and returned at once.
     */
    fun acquireLock(): ValueState {
        val loader = EmojiLoader.get()
        if (loader.loadState() == 1) {
            return FixedBoolState(true)
        }
        val loaded = RuntimeUtils.mutableStateOf(false, EqualityPolicies.STRUCTURAL)
        val callback = LoadedCallback(loaded, this)
        (loader.initLock as ReadWriteLock).writeLock().lock()
        try {
            // Only while state is neither 1 nor 2 does the callback wait in the loader's list;
            // otherwise it is handed with the current state to the main handler, so it runs on
            // that handler's thread and not the caller's.
            if (loader.state != 1 && loader.state != 2) {
                loader.callbacks.add(callback)
            } else {
                val handler = loader.mainHandler
                val loadState = loader.state
                val callbacks = Arrays.asList(callback)
                handler.post(CallbackDispatcher(callbacks, loadState, null))
            }
        } finally {
            (loader.initLock as ReadWriteLock).writeLock().unlock()
        }
        return loaded
    }

    /**
     * No-op when value is null; otherwise asks the input method service to hide the keyboard for
     * the view's window token with flags 0.
     */
    fun hideKeyboard() {
        val view = value as View?
        if (view != null) {
            (view.context.getSystemService("input_method") as InputMethodManager).hideSoftInputFromWindow(
                view.windowToken,
                0
            )
        }
    }

    fun releaseResources() {
        val host = value as FragmentHostBridge?
        host!!.manager.noteStateNotSaved()
    }

    fun focusView() {
        val view = value as View? ?: return
        var focusView: View?
        if (view.isInEditMode || view.onCheckIsTextEditor()) {
            view.requestFocus()
            focusView = view
        } else {
            focusView = view.rootView.findFocus()
        }
        // Falls back to the root's content view when nothing has focus.
        if (focusView == null) focusView = view.rootView.findViewById<View>(android.R.id.content)
        // The task is posted only when the chosen view's window has focus, so a call made while
        // the window is in the background does nothing.
        if (focusView == null || !focusView.hasWindowFocus()) return
        // Posting runs the task on a later pass of the view's message queue, not during this call.
        focusView.post(ShowImeTask(focusView, 6))
    }

    /**
     * Returns the value at slot 0, which addSorted keeps as the largest, and removes every copy of
     * it. Trace: [9, 9, 4] moves 4 to the top and sifts it to give [9, 4], then repeats to give
     * [4], and returns 9.
     */
    fun removeMin(): Int {
        val heap: MutableList<Int> = (value as MutableList<Int>?)!!
        if (heap.size <= 0) {
            // An empty heap is reported through RuntimeUtils.runtimeError; the
            // NullPointerException follows only if that call returns.
            RuntimeUtils.runtimeError("Set is empty")
            throw NullPointerException()
        }
        val top = heap[0]
        // Remove every copy of the top value, sifting the moved last element down each time
        while (heap.isNotEmpty() && heap[0] == top) {
            // The last element fills the hole at the top before the list shrinks, so only one
            // element moves per removal.
            heap[0] = heap.last()
            heap.removeAt(heap.size - 1)
            val size = heap.size
            // Slots below half have at least a left child; with size 5, only slots 0 and 1 are
            // examined.
            val half = size ushr 1
            var index = 0
            while (index < half) {
                val current = heap[index]
                // Children of slot i are 2i + 1 on the left and 2i + 2 on the right.
                val rightIndex = (index + 1) * 2
                val leftIndex = rightIndex - 1
                val left = heap[leftIndex]
                if (rightIndex < size) {
                    val right = heap[rightIndex]
                    // The larger child is compared first, so a swap always lifts the biggest of
                    // the three values.
                    if (right > left) {
                        if (right > current) {
                            heap[index] = right
                            heap[rightIndex] = current
                            index = rightIndex
                            continue
                        }
                        break
                    }
                }
                // Stops when no child is larger than the moving value, which keeps every parent at
                // least as large as its children.
                if (left <= current) {
                    break
                }
                heap[index] = left
                heap[leftIndex] = current
                index = leftIndex
            }
        }
        return top
    }

    /**
     * Lock-free update: it reads the current state, computes a successor and retries when
     * compareAndSet finds that another thread changed the value in between.
     */
    fun updateState(newState: StoreState) {
        var state: AtomicState
        var current: Any?
        var next: StoreState?
        do {
            state = value as AtomicState
            current = state.value
            val cached = current as StoreState?
            next = if (cached is ReadFailure || cached == Uninitialized.INSTANCE) {
                newState
            } else if (cached is StoreData) {
                // Stored data is replaced only by a strictly newer version: cached version 3 stays
                // when the new state has version 2 or 3 and is replaced by version 4.
                if (newState.version > cached.version) newState else cached
            } else if (cached is FinalState) {
                // A final state is never replaced, so later updates leave it in place and still
                // succeed at the compare step.
                cached
            } else {
                throw NoWhenBranchMatchedException()
            }
        } while (!state.compareAndSet(current, next))
    }

    fun applySeek(fieldValue: FieldValue?, position: Long, isStartOfSelection: Boolean, adjuster: SelectionAdjuster?) {
        // The selection is updated first, and the handle becomes a cursor when the resulting range
        // is collapsed and a selection handle when it spans text.
        val handleState = if (TextRanges.isCollapsed(FieldSelectionManager.updateSelection(value as FieldSelectionManager?, fieldValue, position, isStartOfSelection, false, adjuster, false)))
            SelectionHandleState.Cursor else SelectionHandleState.Selection
        (value as FieldSelectionManager?)!!.setHandleState(handleState)
    }

    /**
     * Holds this instance's monitor and the storage's own lock while the clear is applied, so it
     * does not interleave with other code using that lock.
     */
    @Synchronized
    fun clearPreferences() {
        val storage = value as SignInStorage?
        val lock = storage!!.lock
        lock.lock()
        try {
            storage.prefs.edit().clear().apply()
        } finally {
            lock.unlock()
        }
    }

    companion object {
        @JvmField
        var instance: SignInClientProvider? = null

        /**
         * Parses SVG-style path data into path node objects. buffer.value must already hold a
         * non-empty FloatArray, which is reused as scratch space for each command's numbers and
         * replaced by a doubled copy when it fills. Characters with codes up to 32 at both ends
         * are trimmed, letters other than e and E start commands, and other text between commands
         * is skipped. Example: "M10,20L30,40" yields MoveToNode(10, 20) followed by LineToNode(30,
         * 40).
         */
        @JvmStatic
        fun parsePathData(
            buffer: SignInClientProvider, pathData: String
        ): ArrayList<Any> {
            val list = ArrayList<Any>()
            var end = pathData.length
            var index = 0
            // Codes up to 32 cover the space and all control characters, including tabs and
            // newlines.
            while (index < end && pathData[index].code <= 32) {
                index++
            }
            while (end > index && pathData[end - 1].code <= 32) {
                end--
            }
            // Count of numbers gathered for the current command; it is reset for every command
            // except close, which uses no numbers.
            var count = 0
            while (index < end) {
                var next = index + 1
                var command = pathData[index]
                // Skip characters that cannot start a command; 'e' belongs to exponents
                while (true) {
                    val lower = command.code or 0x20
                    // The product is at most zero only when lower lies between 'a' (97) and 'z'
                    // (122). For example, 'M' gives (109 - 122) * (109 - 97) = -156 and starts a
                    // command, while '5' gives 53 and a positive product, so it is skipped.
                    if ((lower - 122) * (lower - 97) <= 0 && lower != 101) break
                    if (next < end) {
                        index = next
                        next = index + 1
                        command = pathData[index]
                    } else {
                        command = '\u0000'
                        break
                    }
                }
                if (command != '\u0000') {
                    // Close commands take no numbers, so number parsing is skipped and count keeps
                    // its old value, which the close node ignores.
                    if ((command.code or 0x20) != 122) {
                        count = 0
                        while (true) {
                            // Whitespace before each number is skipped here, so "M 10 20" parses
                            // the same as "M10,20".
                            if (next < end && pathData[next].code <= 32) {
                                next++
                                continue
                            }
                            // Parsed number: end index in the high 32 bits, float bits in the low 32 bits
                            val packed: Long = run parse@{
                                // A NaN result marks that no number was read; it ends the number
                                // list for this command, with the packed index telling where
                                // scanning stopped.
                                if (next == end) {
                                    return@parse (next.toLong() shl 32) or (Float.NaN.toRawBits().toLong() and 0xffffffffL)
                                }
                                var ch = pathData[next]
                                // Only '-' is treated as a sign; a leading '+' gives zero digits
                                // and ends the number list at that character.
                                val negative = ch == '-'
                                val digitsStart: Int
                                if (negative) {
                                    digitsStart = next + 1
                                    // A lone '-' at the end, or one followed by something other
                                    // than a digit or '.', yields NaN with the position just past
                                    // the sign.
                                    if (digitsStart == end) {
                                        return@parse (digitsStart.toLong() shl 32) or (Float.NaN.toRawBits().toLong() and 0xffffffffL)
                                    }
                                    ch = pathData[digitsStart]
                                    if ((ch - '0') !in 0..9 && ch != '.') {
                                        return@parse (digitsStart.toLong() shl 32) or (Float.NaN.toRawBits().toLong() and 0xffffffffL)
                                    }
                                } else {
                                    digitsStart = next
                                }
                                val fullLength = pathData.length
                                var intEnd = digitsStart
                                var mantissa = 0L
                                // Integer digits build the decimal mantissa; the lookahead reads
                                // up to the full string length, while the loop itself stops at the
                                // trimmed end.
                                while (intEnd != end) {
                                    val digit = ch - '0'
                                    if (digit !in 0..9) break
                                    mantissa = mantissa * 10L + digit
                                    ch = if (++intEnd < fullLength) pathData[intEnd] else '\u0000'
                                }
                                var digitCount = intEnd - digitsStart
                                var fracEnd: Int
                                var exponent: Int
                                val fracStart: Int
                                if (intEnd != end && ch == '.') {
                                    fracStart = intEnd + 1
                                    fracEnd = fracStart
                                    // Read four fraction digits at once while at least four chars remain
                                    while (end - fracEnd >= 4) {
                                        val chunk = pathData[fracEnd].code.toLong() or
                                                (pathData[fracEnd + 1].code.toLong() shl 16) or
                                                (pathData[fracEnd + 2].code.toLong() shl 32) or
                                                (pathData[fracEnd + 3].code.toLong() shl 48)
                                        val shifted = chunk - 13511005043687472L
                                        val fourDigits = if ((((chunk + 19703549022044230L) or shifted) and 0x7f007f007f007fL.inv()) != 0L) {
                                            -1
                                        } else {
                                            ((shifted * 281475406208040961L) ushr 48).toInt()
                                        }
                                        // A negative result means one of the four characters is
                                        // not a digit, so the remaining digits are left to the
                                        // single-digit loop below.
                                        if (fourDigits < 0) break
                                        mantissa = mantissa * 10000L + fourDigits
                                        fracEnd += 4
                                    }
                                    var fracChar = if (fracEnd < fullLength) pathData[fracEnd] else '\u0000'
                                    while (fracEnd != end) {
                                        val digit = fracChar - '0'
                                        if (digit !in 0..9) break
                                        mantissa = mantissa * 10L + digit
                                        fracChar = if (++fracEnd < fullLength) pathData[fracEnd] else '\u0000'
                                    }
                                    // Exponent becomes minus the number of fraction digits and
                                    // digitCount grows by that many: "12.5" gives mantissa 125,
                                    // digitCount 3 and exponent -1.
                                    exponent = fracStart - fracEnd
                                    digitCount -= exponent
                                    ch = fracChar
                                } else {
                                    fracStart = intEnd
                                    fracEnd = fracStart
                                    exponent = 0
                                }
                                // No digits at all, as with "." alone or a command letter, yields
                                // NaN at the current position so the number list stops there.
                                if (digitCount == 0) {
                                    return@parse (fracEnd.toLong() shl 32) or (Float.NaN.toRawBits().toLong() and 0xffffffffL)
                                }
                                var exponentEnd: Int
                                var explicitExponent: Int
                                // An 'e' or 'E' after the digits begins an explicit exponent with
                                // an optional sign.
                                if ((ch.code or 0x20) == 101) {
                                    exponentEnd = fracEnd + 1
                                    val signChar = if (exponentEnd < fullLength) pathData[exponentEnd] else '\u0000'
                                    val negativeExponent = signChar == '-'
                                    if (negativeExponent || signChar == '+') {
                                        exponentEnd = fracEnd + 2
                                    }
                                    var expChar = pathData[exponentEnd].code
                                    explicitExponent = 0
                                    while (exponentEnd != end) {
                                        expChar -= 48
                                        if (expChar !in 0..9) break
                                        // Accumulation stops growing at 1024 or more, so a very
                                        // long exponent cannot overflow the Int; such values later
                                        // take the out-of-range fallback.
                                        if (explicitExponent < 1024) {
                                            explicitExponent = explicitExponent * 10 + expChar
                                        }
                                        expChar = if (++exponentEnd < fullLength) pathData[exponentEnd].code else 0
                                    }
                                    if (negativeExponent) {
                                        explicitExponent = -explicitExponent
                                    }
                                    // For example, "1.5e3" ends with mantissa 15 and exponent -1 +
                                    // 3 = 2.
                                    exponent += explicitExponent
                                } else {
                                    exponentEnd = fracEnd
                                    explicitExponent = 0
                                }
                                val tooManyDigits: Boolean
                                // More than 19 digits can overflow a Long mantissa, so the digit
                                // count is rechecked after discounting leading zeros.
                                if (digitCount > 19) {
                                    // Leading zeros do not count as significant digits
                                    var zeroChar = pathData[digitsStart]
                                    var zeroIndex = digitsStart
                                    while (exponentEnd != end && (zeroChar == '0' || zeroChar == '.')) {
                                        if (zeroChar == '0') {
                                            digitCount--
                                        }
                                        zeroChar = if (++zeroIndex < fullLength) pathData[zeroIndex] else '\u0000'
                                    }
                                    if (digitCount > 19) {
                                        // Keep only the first significant digits and move the rest into the exponent
                                        var digitChar = pathData[digitsStart]
                                        var digitIndex = digitsStart
                                        mantissa = 0L
                                        // Digits are re-read until the mantissa reaches 10^18
                                        // unsigned, which keeps it safely inside 64 bits.
                                        while (digitIndex != intEnd && java.lang.Long.compareUnsigned(mantissa, 1000000000000000000L) < 0) {
                                            mantissa = mantissa * 10L + (digitChar - '0')
                                            digitChar = if (++digitIndex < fullLength) pathData[digitIndex] else '\u0000'
                                        }
                                        if (java.lang.Long.compareUnsigned(mantissa, 1000000000000000000L) >= 0) {
                                            // Integer digits that were dropped become a positive
                                            // exponent; if the integer part runs out first, the
                                            // fraction digits used instead set the exponent at
                                            // 644.
                                            exponent = intEnd - digitIndex + explicitExponent
                                        } else {
                                            var fracChar = pathData[fracStart]
                                            var fracIndex = fracStart
                                            while (fracIndex != fracEnd && java.lang.Long.compareUnsigned(mantissa, 1000000000000000000L) < 0) {
                                                mantissa = mantissa * 10L + (fracChar - '0')
                                                fracChar = if (++fracIndex < fullLength) pathData[fracIndex] else '\u0000'
                                            }
                                            exponent = fracStart - fracIndex + explicitExponent
                                        }
                                        // A truncated mantissa is no longer exact, so this flag
                                        // keeps the value off the exact float fast path.
                                        tooManyDigits = true
                                    } else {
                                        tooManyDigits = false
                                    }
                                } else {
                                    tooManyDigits = false
                                }
                                // The fast path needs an exponent from -10 to 10 and a mantissa of
                                // at most 2^24 (16777216), so both the mantissa and the table
                                // entry are exact floats.
                                if (-10 <= exponent && exponent < 11 && !tooManyDigits &&
                                    java.lang.Long.compareUnsigned(mantissa, 16777216L) <= 0
                                ) {
                                    // Exact when both mantissa and power of ten fit a float
                                    val base = mantissa.toFloat()
                                    val powers = FloatParserTables.POWERS_OF_TEN
                                    // For "12.5", base 125f is divided by POWERS_OF_TEN[1]; a
                                    // positive exponent multiplies instead.
                                    var result = if (exponent < 0) base / powers[-exponent] else base * powers[exponent]
                                    if (negative) {
                                        result = -result
                                    }
                                    return@parse (exponentEnd.toLong() shl 32) or (result.toRawBits().toLong() and 0xffffffffL)
                                }
                                // A zero mantissa keeps the sign, so "-0e20" gives -0.0f rather
                                // than 0.0f.
                                if (mantissa == 0L) {
                                    val zero = if (negative) -0.0f else 0.0f
                                    return@parse (exponentEnd.toLong() shl 32) or (zero.toRawBits().toLong() and 0xffffffffL)
                                }
                                // Decimal exponents outside -126 to 127 fall back to
                                // String.toFloat on the original text, starting at next so any '-'
                                // sign is included.
                                if (exponent < -126 || exponent >= 128) {
                                    return@parse (exponentEnd.toLong() shl 32) or
                                            (pathData.substring(next, exponentEnd).toFloat().toRawBits().toLong() and 0xffffffffL)
                                }
                                // Multiply by the 64-bit power-of-ten table entry and round to a double
                                val factor = FloatParserTables.MANTISSA_TABLE[exponent + 325]
                                // Shifting out the leading zeros puts the mantissa's top bit at
                                // bit 63, and leadingZeros is later folded into the binary
                                // exponent.
                                val leadingZeros = java.lang.Long.numberOfLeadingZeros(mantissa)
                                val normalized = mantissa shl leadingZeros
                                val lowBits = normalized and 0xffffffffL
                                val highBits = normalized ushr 32
                                val factorLow = factor and 0xffffffffL
                                val factorHigh = factor ushr 32
                                // The product is built from 32-bit halves to get the high 64 bits
                                // of the 128-bit product; the low-by-low term only contributes its
                                // carry.
                                val cross = factorHigh * lowBits
                                val product = highBits * factorHigh +
                                        ((highBits * factorLow + ((lowBits * factorLow) ushr 32) + (cross and 0xffffffffL)) ushr 32) +
                                        (cross ushr 32)
                                // Whether bit 63 is set decides the shift that leaves 54
                                // significant bits, one more than a double keeps, for rounding.
                                val upperBit = (product ushr 63).toInt()
                                val shiftedProduct = product ushr (upperBit + 9)
                                var binaryShift = leadingZeros + (upperBit xor 1)
                                val lowNine = product and 0x1ffL
                                // When the discarded low nine bits are all ones, or all zeros with
                                // the parity shown, the truncated product cannot settle the
                                // rounding, so it falls back to String.toFloat.
                                if (lowNine == 511L || (lowNine == 0L && (3L and shiftedProduct) == 1L)) {
                                    return@parse (exponentEnd.toLong() shl 32) or
                                            (pathData.substring(next, exponentEnd).toFloat().toRawBits().toLong() and 0xffffffffL)
                                }
                                // Adding one and halving rounds the 54-bit value to 53 bits.
                                var rounded = (shiftedProduct + 1L) ushr 1
                                // Rounding up to 2^53 overflowed the significand, so it becomes
                                // 2^52 and the binary exponent grows by one through binaryShift.
                                if (rounded >= 9007199254740992L) {
                                    binaryShift--
                                    rounded = 4503599627370496L
                                }
                                // Clears bit 52, the implicit leading one of a normal double.
                                val significand = 0x10000000000000L.inv() and rounded
                                val biasedExponent = ((exponent * 217706L) shr 16) + 1024 + 63 - binaryShift
                                // Biased exponents outside 1 to 2046 would be subnormal, infinite
                                // or NaN as doubles, so those values fall back to String.toFloat.
                                if (biasedExponent < 1L || biasedExponent > 2046L) {
                                    return@parse (exponentEnd.toLong() shl 32) or
                                            (pathData.substring(next, exponentEnd).toFloat().toRawBits().toLong() and 0xffffffffL)
                                }
                                val doubleBits = significand or (biasedExponent shl 52)
                                val signBits = if (negative) Long.MIN_VALUE else 0L
                                // The sign bit is added and the double is narrowed to a float.
                                val result = Double.fromBits(doubleBits or signBits).toFloat()
                                (exponentEnd.toLong() shl 32) or (result.toRawBits().toLong() and 0xffffffffL)
                            }
                            // Unpacks the resume index from the high half and the float bits from
                            // the low half.
                            next = (packed ushr 32).toInt()
                            val number = Float.fromBits((packed and 0xffffffffL).toInt())
                            // NaN is never stored, so count covers only numbers actually parsed.
                            if (!number.isNaN()) {
                                val numbers = buffer.value as FloatArray
                                numbers[count++] = number
                                if (count >= numbers.size) {
                                    val grown = FloatArray(count * 2)
                                    // Value is updated before the copy; numbers still refers to
                                    // the old array, so the old contents are copied into the new
                                    // one.
                                    buffer.value = grown
                                    System.arraycopy(numbers, 0, grown, 0, numbers.size)
                                }
                            }
                            // Any run of commas after a number is skipped, so "1,,2" reads as two
                            // numbers.
                            while (next < end && pathData[next] == ',') {
                                next++
                            }
                            if (next >= end || number.isNaN()) {
                                break
                            }
                        }
                    }
                    index = next
                    // Buffer is re-read because parsing may have replaced it with a larger array.
                    val numbers = buffer.value as FloatArray
                    if (command == 'z' || command == 'Z') {
                        list.add(CloseNode.INSTANCE)
                    } else {
                        when (command) {
                            'm' -> {
                                // A relative move uses its first pair for the move and every later
                                // pair as a relative line: "m1,2 3,4" gives RelativeMoveToNode(1,
                                // 2) then RelativeLineToNode(3, 4); fewer than two numbers add
                                // nothing.
                                val last = count - 2
                                if (last >= 0) {
                                    list.add(RelativeMoveToNode(numbers[0], numbers[1]))
                                    for (i in 2..last step 2) {
                                        list.add(RelativeLineToNode(numbers[i], numbers[i + 1]))
                                    }
                                }
                            }
                            'M' -> {
                                val last = count - 2
                                if (last >= 0) {
                                    list.add(MoveToNode(numbers[0], numbers[1]))
                                    for (i in 2..last step 2) {
                                        list.add(LineToNode(numbers[i], numbers[i + 1]))
                                    }
                                }
                            }
                            'l' -> {
                                // Numbers that do not fill a whole group are ignored, and a count
                                // of 0 makes the range empty, so the command adds nothing.
                                for (i in 0..count - 2 step 2) {
                                    list.add(RelativeLineToNode(numbers[i], numbers[i + 1]))
                                }
                            }
                            'L' -> {
                                for (i in 0..count - 2 step 2) {
                                    list.add(LineToNode(numbers[i], numbers[i + 1]))
                                }
                            }
                            'h' -> {
                                for (i in 0..count - 1) {
                                    list.add(RelativeHorizontalToNode(numbers[i]))
                                }
                            }
                            'H' -> {
                                for (i in 0..count - 1) {
                                    list.add(HorizontalToNode(numbers[i]))
                                }
                            }
                            'v' -> {
                                for (i in 0..count - 1) {
                                    list.add(RelativeVerticalToNode(numbers[i]))
                                }
                            }
                            'V' -> {
                                for (i in 0..count - 1) {
                                    list.add(VerticalToNode(numbers[i]))
                                }
                            }
                            'c' -> {
                                for (i in 0..count - 6 step 6) {
                                    list.add(RelativeCurveToNode(numbers[i], numbers[i + 1], numbers[i + 2], numbers[i + 3], numbers[i + 4], numbers[i + 5]))
                                }
                            }
                            'C' -> {
                                for (i in 0..count - 6 step 6) {
                                    list.add(CurveToNode(numbers[i], numbers[i + 1], numbers[i + 2], numbers[i + 3], numbers[i + 4], numbers[i + 5]))
                                }
                            }
                            's' -> {
                                for (i in 0..count - 4 step 4) {
                                    list.add(RelativeReflectiveCurveToNode(numbers[i], numbers[i + 1], numbers[i + 2], numbers[i + 3]))
                                }
                            }
                            'S' -> {
                                for (i in 0..count - 4 step 4) {
                                    list.add(ReflectiveCurveToNode(numbers[i], numbers[i + 1], numbers[i + 2], numbers[i + 3]))
                                }
                            }
                            'q' -> {
                                for (i in 0..count - 4 step 4) {
                                    list.add(RelativeQuadToNode(numbers[i], numbers[i + 1], numbers[i + 2], numbers[i + 3]))
                                }
                            }
                            'Q' -> {
                                for (i in 0..count - 4 step 4) {
                                    list.add(QuadToNode(numbers[i], numbers[i + 1], numbers[i + 2], numbers[i + 3]))
                                }
                            }
                            't' -> {
                                for (i in 0..count - 2 step 2) {
                                    list.add(RelativeReflectiveQuadToNode(numbers[i], numbers[i + 1]))
                                }
                            }
                            'T' -> {
                                for (i in 0..count - 2 step 2) {
                                    list.add(ReflectiveQuadToNode(numbers[i], numbers[i + 1]))
                                }
                            }
                            'a' -> {
                                // Flags count as true when they are not 0.0; because Float.compare
                                // orders -0.0 below 0.0, a -0 flag also counts as true.
                                for (i in 0..count - 7 step 7) {
                                    list.add(
                                        RelativeArcToNode(
                                            numbers[i], numbers[i + 1], numbers[i + 2],
                                            java.lang.Float.compare(numbers[i + 3], 0.0f) != 0,
                                            java.lang.Float.compare(numbers[i + 4], 0.0f) != 0,
                                            numbers[i + 5], numbers[i + 6]
                                        )
                                    )
                                }
                            }
                            'A' -> {
                                for (i in 0..count - 7 step 7) {
                                    list.add(
                                        ArcToNode(
                                            numbers[i], numbers[i + 1], numbers[i + 2],
                                            java.lang.Float.compare(numbers[i + 3], 0.0f) != 0,
                                            java.lang.Float.compare(numbers[i + 4], 0.0f) != 0,
                                            numbers[i + 5], numbers[i + 6]
                                        )
                                    )
                                }
                            }
                            else -> throw IllegalArgumentException("Unknown command for: $command")
                        }
                    }
                } else {
                    // No command letter was found, so index jumps to the end and the loop
                    // finishes.
                    index = next
                }
            }
            return list
        }

        /**
         * Creates the shared instance on first call and returns the same one afterwards, always
         * built from the application context rather than the context passed in. The companion's
         * monitor and the class lock both guard the check-and-create, so two threads cannot create
         * separate instances.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): SignInClientProvider {
            val appContext = context.applicationContext
            synchronized(SignInClientProvider::class.java) {
                var current = instance
                if (current == null) {
                    current = SignInClientProvider(appContext)
                    instance = current
                }
                // Later calls return the existing instance even when they pass a different
                // context.
                return current
            }
        }
    }
}
