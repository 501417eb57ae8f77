/*
 * Routes each zero-argument invocation to one of 28 actions, chosen by the `kind` fixed at
 * construction. The actions drive call controls through CallStateManager and inCallService, send
 * messages, move onboarding and dialer state on view models, reload settings, commit a pending
 * focus transaction, dispose back callbacks, open a content-capture session and clear or request
 * view focus. `receiver` holds the object that the chosen branch acts on, and each branch casts it
 * to the type it expects. Call-screen panels and onboarding UI state are written with
 * compareAndSet retry loops, so concurrent writers don't overwrite each other's changes.
 */
package app.action

import activity.BackCallback
import android.app.Application
import android.os.Build
import android.telecom.Call
import android.view.View
import android.view.contentcapture.ContentCaptureSession
import androidx.lifecycle.viewModelScope
import app.calllog.CallHistoryViewModel
import app.calls.state.ActiveCallState
import app.calls.state.CallStateManager
import app.contacts.permissions.PermissionUtils
import app.messages.ConversationViewModel
import app.messages.MessageThreadUiState
import app.messages.SendMessageJob
import app.onboarding.saveSetupComplete
import app.onboarding.OnboardingUiState
import app.onboarding.saveProfile
import app.onboarding.SignInViewModel
import app.onboarding.syncContacts
import app.settings.SettingsViewModel
import app.settings.base.StringUtils
import contentcapture.ContentCaptureCompat
import contentcapture.ContentCaptureHelper
import contentcapture.ContentCaptureSessionCompat
import focus.FocusEventNode
import focus.FocusPropertiesNode
import focus.FocusState
import focus.FocusTargetNode
import focus.FocusTransaction
import focus.FocusTransactions
import kotlinx.coroutines.launch
import modifier.Node
import node.DelegatingNode
import node.NodeChainUtils
import platform.FocusOwnerView
import app.call.inCallService
import util.Errors
import vector.MutableVector

/**
 * `kind` picks the branch in invoke; the other constructor values go straight to the superclass.
 * Note that `flags` is passed second, ahead of `owner`, so the superclass takes its arguments in a
 * different order from this constructor. A receiver whose type doesn't match what its branch casts
 * to fails with ClassCastException when invoked.
 */
class ActionInvoker(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, val kind: Int) : kotlin.jvm.internal.o_2(arity, flags, owner, receiver, name, signature), () -> Any? {

    /**
     * Returns Unit for most kinds. Kind 25 returns a ContentCaptureSessionCompat or null. Any kind
     * not listed, including negative values, falls to the last branch, which returns the result of
     * requestFocusForOwner on a FocusOwnerView receiver.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // The new mute value is the negation of the isMuted flag in the current call
                // state. This branch never writes the state flow itself; it only asks the service
                // to change mute.
                val newMuted = !(CallStateManager.stateFlow.value as ActiveCallState).isMuted
                val service = inCallService
                // With no bound in-call service the toggle does nothing and still returns Unit.
                if (service != null) {
                    service.setMuted(newMuted)
                }
                return Unit
            }
            1 -> {
                // Hold toggling: a held call is unheld, an active call is held only if canHold
                // allows it, and calls in any other state, or no active call at all, are left
                // alone.
                val call = CallStateManager.activeCall
                if (call != null) {
                    val callState = CallStateManager.getCallState(call)
                    if (callState != Call.STATE_HOLDING) {
                        if (callState == Call.STATE_ACTIVE && CallStateManager.canHold(call)) {
                            call.hold()
                        }
                    } else {
                        call.unhold()
                    }
                }
                return Unit
            }
            2 -> {
                val stateFlow = CallStateManager.stateFlow
                // Toggles the keypad and forces the add-call dialer and audio route picker closed,
                // so opening one panel hides the others. Example: keypad false and picker true
                // become keypad true and picker false. The loop re-reads and retries whenever
                // compareAndSet rejects the write because the value changed in between.
                do {
                    val current = stateFlow.value
                    val state = current as ActiveCallState
                } while (!stateFlow.compareAndSet(current, state.copy(showKeypad = !state.showKeypad, showAddCallDialer = false, showAudioRoutePicker = false)))
                return Unit
            }
            3 -> {
                val stateFlow = CallStateManager.stateFlow
                // Same retry pattern as the keypad branch, but here the audio route picker toggles
                // and the keypad and add-call dialer are forced closed.
                do {
                    val current = stateFlow.value
                    val state = current as ActiveCallState
                } while (!stateFlow.compareAndSet(current, state.copy(showKeypad = false, showAddCallDialer = false, showAudioRoutePicker = !state.showAudioRoutePicker)))
                return Unit
            }
            4 -> {
                // With no active call, this branch neither holds anything nor shows the add-call
                // dialer.
                val currentCall = CallStateManager.activeCall
                if (currentCall != null) {
                    // The current call is put on hold before the dialer opens, but only when
                    // canHold permits it; otherwise the dialer opens over a call that is still
                    // live.
                    if (CallStateManager.canHold(currentCall)) {
                        currentCall.hold()
                    }
                    // Opens the add-call dialer and closes the keypad and audio route picker in
                    // one retried write.
                    val stateFlow = CallStateManager.stateFlow
                    do {
                        val current = stateFlow.value
                    } while (!stateFlow.compareAndSet(current, (current as ActiveCallState).copy(showKeypad = false, showAddCallDialer = true, showAudioRoutePicker = false)))
                }
                return Unit
            }
            5 -> {
                val vm = this.receiver as ConversationViewModel
                // Reads a single snapshot of the thread state, and the send job receives that
                // snapshot rather than reading the state again later.
                val state = vm.uiState.value as MessageThreadUiState
                // Surrounding whitespace is trimmed, so "  hi " is sent as "hi" and text made only
                // of spaces counts as blank.
                val text = StringUtils.trim(state.composeText).toString()
                // A blank message or a blank recipient address makes the tap do nothing; no error
                // is shown from here.
                if (!StringUtils.isBlank(text) && !StringUtils.isBlank(state.address)) {
                    // Launched in viewModelScope, so the send job is cancelled if the view model
                    // is cleared before it finishes.
                    vm.viewModelScope.launch(block = SendMessageJob(vm, state, text, null))
                }
                return Unit
            }
            // Kinds 6, 7, 13, 14 and 16 all do the same thing: ask the sign-in view model to
            // refresh its permission state.
            6 -> {
                (this.receiver as SignInViewModel).refreshPermissions()
                return Unit
            }
            7 -> {
                (this.receiver as SignInViewModel).refreshPermissions()
                return Unit
            }
            8 -> {
                val vm = this.receiver as SignInViewModel
                // Setup is marked complete only when the application already holds the permissions
                // checked by hasPermissions. The check runs synchronously before the coroutine
                // launches, and when it fails the tap is ignored.
                if (PermissionUtils.hasPermissions(vm.getApplication<Application>())) {
                    vm.viewModelScope.launch { vm.saveSetupComplete() }
                }
                return Unit
            }
            9 -> {
                // Opens manual profile entry and clears any earlier error, retrying until
                // compareAndSet accepts the copy.
                val mutableUiState = (this.receiver as SignInViewModel).mutableUiState
                do {
                    val current = mutableUiState.value
                } while (!mutableUiState.compareAndSet(current, (current as OnboardingUiState).copy(showManualProfileEntry = true, errorMessage = null)))
                return Unit
            }
            10 -> {
                // Closes manual profile entry and also clears the error, so a validation message
                // doesn't outlive the form.
                val mutableUiState = (this.receiver as SignInViewModel).mutableUiState
                do {
                    val current = mutableUiState.value
                } while (!mutableUiState.compareAndSet(current, (current as OnboardingUiState).copy(showManualProfileEntry = false, errorMessage = null)))
                return Unit
            }
            11 -> {
                val vm = this.receiver as SignInViewModel
                val mutableUiState = vm.mutableUiState
                // The name is taken from the current UI state and trimmed; for example "  Ann " is
                // saved as "Ann".
                val displayName = StringUtils.trim((mutableUiState.value as OnboardingUiState).displayName).toString()
                // An empty or whitespace-only name sets the error message and never starts the
                // save. The error is not cleared on the success path here.
                if (StringUtils.isBlank(displayName)) {
                    do {
                        val current = mutableUiState.value
                    } while (!mutableUiState.compareAndSet(current, (current as OnboardingUiState).copy(errorMessage = "Display name is required.")))
                } else {
                    vm.viewModelScope.launch { vm.saveProfile(displayName) }
                }
                return Unit
            }
            12 -> {
                val vm = this.receiver as SignInViewModel
                // Contact sync is launched unconditionally, with no permission check in this
                // branch.
                vm.viewModelScope.launch { vm.syncContacts() }
                return Unit
            }
            13 -> {
                (this.receiver as SignInViewModel).refreshPermissions()
                return Unit
            }
            14 -> {
                (this.receiver as SignInViewModel).refreshPermissions()
                return Unit
            }
            15 -> {
                // Same gate as kind 8: setup completes only once hasPermissions returns true.
                val vm = this.receiver as SignInViewModel
                if (PermissionUtils.hasPermissions(vm.getApplication<Application>())) {
                    vm.viewModelScope.launch { vm.saveSetupComplete() }
                }
                return Unit
            }
            16 -> {
                (this.receiver as SignInViewModel).refreshPermissions()
                return Unit
            }
            17 -> {
                val dialedNumberState = (this.receiver as CallHistoryViewModel).dialedNumberState
                // Replaces the dialed text with the result of normalizeNumber. The read and the
                // write are separate steps, not one atomic update.
                dialedNumberState.value = StringUtils.normalizeNumber(dialedNumberState.value as String)
                return Unit
            }
            18 -> {
                val vm = this.receiver as CallHistoryViewModel
                val showDialPadState = vm.showDialPadState
                // The dial pad is hidden first, then the dialed number is reset to an empty
                // string.
                showDialPadState.value = false
                val dialedNumberState = vm.dialedNumberState
                dialedNumberState.value = ""
                return Unit
            }
            19 -> {
                (this.receiver as SettingsViewModel).reload()
                return Unit
            }
            20 -> {
                (this.receiver as SettingsViewModel).reload()
                return Unit
            }
            21 -> {
                // Commits a focus transaction in three ordered passes. First, focus targets
                // reachable from each pending properties node are collected. Second, each pending
                // event node gets its state set from the targets it reaches. Third, each collected
                // target is reset and invalidated when needed. The event pass reads the targets
                // gathered by the first pass, and the last pass reads changedTargets from the
                // event pass, so the order of the passes matters.
                val transaction = this.receiver as FocusTransaction
                val focusProperties = transaction.focusProperties
                val propertyElements = focusProperties.elements
                val propertyMetadata = focusProperties.metadata
                // The last metadata group is size minus 2; for example, three metadata words give
                // groups 0 and 1. A negative value skips the whole scan.
                val propertyLastGroup = propertyMetadata.size - 2
                val focusTargets = transaction.focusTargets
                // Each metadata word covers eight slots; a slot byte below 0x80 marks an occupied slot.
                if (propertyLastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots = propertyMetadata[group]
                        // Combines the metadata word with its own shifted complement under a fixed
                        // mask; if the result equals the mask, the group is skipped without
                        // visiting its eight slots.
                        if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                            // Gives 8 slots for every group before the last one and 7 for the
                            // last. Example with last group 2: group 1 gives 1−2 = −1, inv 0,
                            // shift 0, so 8; group 2 gives 0, inv −1, shift 1, so 7.
                            val slotCount = 8 - ((group - propertyLastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                // Only the low byte is tested for the current slot; the shift at
                                // the end of the slot loop brings the next slot's byte down.
                                if ((slots and 0xffL) < 128L) {
                                    // Element index is group times 8 plus slot; for example, group
                                    // 2 slot 5 reads element 21.
                                    val propertiesNode = (propertyElements[(group shl 3) + slot] as FocusPropertiesNode) as Node
                                    var node: Node? = propertiesNode.node
                                    // Detached properties nodes add no targets, but they are still
                                    // removed when the set is cleared after the scan.
                                    if (node!!.isAttached) {
                                        // The stack is created only when a delegating node has two
                                        // or more matching delegates, so straight chains allocate
                                        // nothing.
                                        var stack: MutableVector<Node>? = null
                                        while (node != null) {
                                            // A focus target is collected and the walk pops the
                                            // next stacked node. Other nodes are expanded only if
                                            // their kindSet has bit 0x400 and they delegate.
                                            if (node is FocusTargetNode) {
                                                focusTargets.add(node)
                                            } else if ((node.kindSet and 0x400) != 0 && node is DelegatingNode) {
                                                var delegate: Node? = node.delegate
                                                // Walks the delegate list through child links,
                                                // counting delegates that carry bit 0x400.
                                                var matches = 0
                                                while (delegate != null) {
                                                    if ((delegate.kindSet and 0x400) != 0) {
                                                        // The first match replaces the current node in
                                                        // place, which avoids touching the stack for the
                                                        // common single-delegate case.
                                                        if (++matches == 1) {
                                                            node = delegate
                                                        } else {
                                                            // From the second match on, the earlier match is
                                                            // pushed together with the new one and `node` is
                                                            // nulled, so all branches are taken from the stack
                                                            // instead.
                                                            if (stack == null) {
                                                                stack = MutableVector(arrayOfNulls<Node>(16))
                                                            }
                                                            if (node != null) {
                                                                stack.add(node)
                                                                node = null
                                                            }
                                                            stack.add(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.child
                                                }
                                                // Exactly one match means `node` already holds it,
                                                // so the loop goes on without popping.
                                                if (matches == 1) {
                                                    continue
                                                }
                                            }
                                            // Reached after a target, a non-matching node, or a
                                            // node with zero or several matches; the next node to
                                            // visit comes from the stack.
                                            node = NodeChainUtils.popNext(stack)
                                        }
                                        val root = propertiesNode.node
                                        // Repeats the attachment requirement before the descendant
                                        // walk and fails loudly if it doesn't hold.
                                        if (!root.isAttached) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        // An explicit LIFO stack of chain heads replaces recursion
                                        // over the node tree.
                                        val branches = MutableVector(arrayOfNulls<Node>(16))
                                        val firstChild = root.child
                                        // A root without a direct child has its children handed to
                                        // pushChildren; otherwise its child chain is the first
                                        // branch.
                                        if (firstChild == null) {
                                            NodeChainUtils.pushChildren(branches, root)
                                        } else {
                                            branches.add(firstChild)
                                        }
                                        while (branches.isNotEmpty()) {
                                            // Takes the most recently pushed branch, so the walk
                                            // goes depth-first.
                                            var branch: Node? = branches.removeAt(branches.size - 1) as Node
                                            // If no node below this branch carries bit 0x400 in
                                            // aggregateChildKindSet, the branch itself isn't
                                            // walked; only pushChildren runs for it.
                                            if ((branch!!.aggregateChildKindSet and 0x400) == 0) {
                                                NodeChainUtils.pushChildren(branches, branch)
                                                continue
                                            }
                                            while (branch != null) {
                                                // Walks down the child links until the first node
                                                // carrying bit 0x400, then expands it with the same
                                                // delegate logic used for the root.
                                                if ((branch.kindSet and 0x400) != 0) {
                                                    var pending: MutableVector<Node>? = null
                                                    while (branch != null) {
                                                        if (branch is FocusTargetNode) {
                                                            focusTargets.add(branch)
                                                        } else if ((branch.kindSet and 0x400) != 0 && branch is DelegatingNode) {
                                                            var delegate: Node? = branch.delegate
                                                            var matches = 0
                                                            while (delegate != null) {
                                                                if ((delegate.kindSet and 0x400) != 0) {
                                                                    if (++matches == 1) {
                                                                        branch = delegate
                                                                    } else {
                                                                        if (pending == null) {
                                                                            pending = MutableVector(arrayOfNulls<Node>(16))
                                                                        }
                                                                        if (branch != null) {
                                                                            pending.add(branch)
                                                                            branch = null
                                                                        }
                                                                        pending.add(delegate)
                                                                    }
                                                                }
                                                                delegate = delegate.child
                                                            }
                                                            if (matches == 1) {
                                                                continue
                                                            }
                                                        }
                                                        branch = NodeChainUtils.popNext(pending)
                                                    }
                                                    // After that first matching node has been handled,
                                                    // the chain is abandoned, so nodes further down the
                                                    // same chain are not visited from this branch.
                                                    break
                                                }
                                                // Nodes without the bit are stepped over toward the
                                                // chain's next child.
                                                branch = branch.child
                                            }
                                        }
                                    }
                                }
                                // Moves the next slot's control byte into the low eight bits.
                                slots = slots shr 8
                            }
                            // Only the last group has fewer than 8 slots, so ending its slot loop
                            // ends the scan.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        // Also stops at the last group when its word failed the mask test and the
                        // slot loop never ran.
                        if (group == propertyLastGroup) {
                            break
                        }
                        group++
                    }
                }
                // Cleared only after the full scan, so the set isn't changed while its slots are
                // being read.
                focusProperties.clear()
                val focusEvents = transaction.focusEvents
                val eventElements = focusEvents.elements
                val eventMetadata = focusEvents.metadata
                val eventLastGroup = eventMetadata.size - 2
                // Collects targets that the event pass leaves to the final pass for invalidation.
                val changedTargets = transaction.changedTargets
                if (eventLastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots = eventMetadata[group]
                        if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                            val slotCount = 8 - ((group - eventLastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((slots and 0xffL) < 128L) {
                                    val focusEventNode = eventElements[(group shl 3) + slot] as FocusEventNode
                                    val eventNode = focusEventNode as Node
                                    var node: Node? = eventNode.node
                                    // A detached event node is set straight to Inactive without
                                    // any walk.
                                    val attached = node!!.isAttached
                                    val inactive = FocusState.Inactive
                                    if (!attached) {
                                        focusEventNode.setFocusState(inactive)
                                    } else {
                                        // Tracks the last target seen, whether more than one was
                                        // seen, and whether any seen target was among those
                                        // collected by the properties pass.
                                        var hasMultipleTargets = false
                                        var requiresUpdate = true
                                        var focusTarget: FocusTargetNode? = null
                                        var stack: MutableVector<Node>? = null
                                        while (node != null) {
                                            if (node is FocusTargetNode) {
                                                // A second target found after an earlier one marks
                                                // the node as spanning several targets.
                                                if (focusTarget != null) {
                                                    hasMultipleTargets = true
                                                }
                                                // A target whose properties changed is handed to the
                                                // final pass, and this event node's state is then
                                                // not set here.
                                                if (focusTargets.contains(node)) {
                                                    changedTargets.add(node)
                                                    requiresUpdate = false
                                                }
                                                // Keeps the most recent target, whose state is used
                                                // when it turns out to be the only one.
                                                focusTarget = node
                                            } else if ((node.kindSet and 0x400) != 0 && node is DelegatingNode) {
                                                var delegate: Node? = node.delegate
                                                var matches = 0
                                                while (delegate != null) {
                                                    if ((delegate.kindSet and 0x400) != 0) {
                                                        if (++matches == 1) {
                                                            node = delegate
                                                        } else {
                                                            if (stack == null) {
                                                                stack = MutableVector(arrayOfNulls<Node>(16))
                                                            }
                                                            if (node != null) {
                                                                stack.add(node)
                                                                node = null
                                                            }
                                                            stack.add(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.child
                                                }
                                                if (matches == 1) {
                                                    continue
                                                }
                                            }
                                            node = NodeChainUtils.popNext(stack)
                                        }
                                        // The descendant walk mirrors the properties pass,
                                        // applying the same target bookkeeping to each target
                                        // found below the event node.
                                        val root = eventNode.node
                                        if (!root.isAttached) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        val branches = MutableVector(arrayOfNulls<Node>(16))
                                        val firstChild = root.child
                                        if (firstChild == null) {
                                            NodeChainUtils.pushChildren(branches, root)
                                        } else {
                                            branches.add(firstChild)
                                        }
                                        while (branches.isNotEmpty()) {
                                            var branch: Node? = branches.removeAt(branches.size - 1) as Node
                                            if ((branch!!.aggregateChildKindSet and 0x400) == 0) {
                                                NodeChainUtils.pushChildren(branches, branch)
                                            } else {
                                                while (branch != null) {
                                                    if ((branch.kindSet and 0x400) != 0) {
                                                        var pending: MutableVector<Node>? = null
                                                        while (branch != null) {
                                                            if (branch is FocusTargetNode) {
                                                                if (focusTarget != null) {
                                                                    hasMultipleTargets = true
                                                                }
                                                                if (focusTargets.contains(branch)) {
                                                                    changedTargets.add(branch)
                                                                    requiresUpdate = false
                                                                }
                                                                focusTarget = branch
                                                            } else if ((branch.kindSet and 0x400) != 0 && branch is DelegatingNode) {
                                                                var delegate: Node? = branch.delegate
                                                                var matches = 0
                                                                while (delegate != null) {
                                                                    if ((delegate.kindSet and 0x400) != 0) {
                                                                        if (++matches == 1) {
                                                                            branch = delegate
                                                                        } else {
                                                                            if (pending == null) {
                                                                                pending = MutableVector(arrayOfNulls<Node>(16))
                                                                            }
                                                                            if (branch != null) {
                                                                                pending.add(branch)
                                                                                branch = null
                                                                            }
                                                                            pending.add(delegate)
                                                                        }
                                                                    }
                                                                    delegate = delegate.child
                                                                }
                                                                if (matches == 1) {
                                                                    continue
                                                                }
                                                            }
                                                            branch = NodeChainUtils.popNext(pending)
                                                        }
                                                        break
                                                    }
                                                    branch = branch.child
                                                }
                                            }
                                        }
                                        // State choice example: with two targets found, the state
                                        // comes from computeFocusState; with one target, say
                                        // Active, it becomes that target's state; with none, it
                                        // becomes Inactive. Nothing is set when a found target
                                        // appeared in the properties pass.
                                        if (requiresUpdate) {
                                            focusEventNode.setFocusState(
                                                if (hasMultipleTargets) FocusTransactions.computeFocusState(focusEventNode)
                                                else if (focusTarget != null) focusTarget.focusState
                                                else inactive
                                            )
                                        }
                                    }
                                }
                                slots = slots shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == eventLastGroup) {
                            break
                        }
                        group++
                    }
                }
                // Cleared after the scan, like the properties set.
                focusEvents.clear()
                val targetElements = focusTargets.elements
                val targetMetadata = focusTargets.metadata
                val targetLastGroup = targetMetadata.size - 2
                if (targetLastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots = targetMetadata[group]
                        if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                            val slotCount = 8 - ((group - targetLastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((slots and 0xffL) < 128L) {
                                    val focusTargetNode = targetElements[(group shl 3) + slot] as FocusTargetNode
                                    // Detached targets are skipped but still removed by the clear
                                    // below.
                                    if (focusTargetNode.isAttached) {
                                        val focusState = focusTargetNode.focusState
                                        // The state is captured before resetFocusState so a change
                                        // can be detected by comparing before and after.
                                        focusTargetNode.resetFocusState()
                                        // Invalidates when the reset changed the state or when the
                                        // event pass recorded this target, so a target is
                                        // invalidated at most once here.
                                        if (focusState != focusTargetNode.focusState || changedTargets.contains(focusTargetNode)) {
                                            FocusTransactions.invalidateFocus(focusTargetNode)
                                        }
                                    }
                                }
                                slots = slots shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == targetLastGroup) {
                            break
                        }
                        group++
                    }
                }
                // Both sets are emptied before onCommit runs, so anything added during the
                // callback shows up in the checks below.
                focusTargets.clear()
                changedTargets.clear()
                transaction.onCommit.invoke()
                // Any properties, event or target entries still present at this point, including
                // ones queued by onCommit, are reported through Errors.fail.
                if (!focusProperties.isEmpty()) {
                    Errors.fail("Unprocessed FocusProperties nodes")
                }
                if (!focusEvents.isEmpty()) {
                    Errors.fail("Unprocessed FocusEvent nodes")
                }
                if (!focusTargets.isEmpty()) {
                    Errors.fail("Unprocessed FocusTarget nodes")
                }
                return Unit
            }
            22 -> {
                val focusOwner = this.receiver as androidx.compose.ui.focus.b_2
                // Acts only while the receiver's focus state reads Inactive; in any other state
                // this branch does nothing.
                if (focusOwner.f.focusState == FocusState.Inactive) {
                    focusOwner.c.invoke()
                }
                return Unit
            }
            23 -> {
                (this.receiver as BackCallback).dispose()
                return Unit
            }
            24 -> {
                (this.receiver as BackCallback).dispose()
                return Unit
            }
            25 -> {
                val view = this.receiver as View
                // The platform version is read once and then used for both API checks below.
                val sdkInt = Build.VERSION.SDK_INT
                // The setMode call needs API 30 or later; on earlier versions it is skipped.
                if (sdkInt >= 30) {
                    ContentCaptureCompat.setMode(view, 1)
                }
                var sessionCompat: ContentCaptureSessionCompat? = null
                // Sessions are looked up only on API 29 or later. Below that, or when the view has
                // no session, the result is null, though setMode may still have run.
                if (sdkInt >= 29) {
                    val session: ContentCaptureSession? = ContentCaptureHelper.getSession(view)
                    if (session != null) {
                        sessionCompat = ContentCaptureSessionCompat(session, view)
                    }
                }
                // Unlike the other branches, this one returns a value: the wrapped session or
                // null.
                return sessionCompat
            }
            26 -> {
                val focusOwnerView = this.receiver as FocusOwnerView
                // Clears focus only when the view or one of its descendants currently holds it, so
                // clearFocus isn't called on an unfocused owner.
                if (focusOwnerView.isFocused || focusOwnerView.hasFocus()) {
                    focusOwnerView.clearFocus()
                }
                return Unit
            }
            else -> return (this.receiver as FocusOwnerView).requestFocusForOwner()
        }
    }

}
