package app.blocking

import app.contacts.model.ContactEntry
import app.contacts.text.DialerUi

/** A call log type (CallLog.Calls.TYPE: 1 incoming, 2 outgoing, 3 missed …). */
typealias CallType = Int

/** Calls shown together under one tag ([callHistoryLoader]: one call each). */
data class CallGroup(val tag: String, val calls: List<Call>) {
    /** A call: the number it came from or went to, and its type. */
    data class Call(val callNumber: String, val type: CallType)
}

/**
 * Nothing is cached here: each lookup scans both lists in order.
 */
object CallCache {
    /**
     * Who [number] belongs to: the device contact with the number, else the name the user gave it
     * (caller_labels), else null.
     */
    fun resolveContact(number: String, contacts: List<ContactEntry>, labels: List<CallerLabel>): CallerIdentity? {
        // A device contact wins over a user label for the same number; within each list, the first
        // equivalent entry wins.
        contacts.firstOrNull { DialerUi.numbersEquivalent(it.phoneNumber, number) }?.let {
            return CallerIdentity(number, it.displayName, it.photoUri, fromDevice = true)
        }
        // A label match carries no photo and is never marked as from the device.
        return labels.firstOrNull { DialerUi.numbersEquivalent(it.number, number) }?.let { CallerIdentity(number, it.name, null, fromDevice = false) }
    }
}

/** No table marks a caller hidden, so no caller is. */
val CallerIdentity.isHidden: Boolean get() = false
