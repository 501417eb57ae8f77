/*
 * Starts a phone call from whichever screen state kind selects. It reads the number from
 * stateHolder each time it is invoked, so the latest value is used.
 */
package app.callblock

import android.content.Context
import android.os.Bundle
import android.telecom.TelecomManager
import androidx.compose.runtime.MutableState
import app.dialer.dialNumber
import app.messages.MessageThreadUiState
import app.calllog.PhoneUiState
import app.telephony.toTelUri

class CallAction(val context:Context, val stateHolder:MutableState<*>, val kind:Int) : o3.a_2<Unit> {

    override fun invoke() {
// Each branch casts stateHolder to its expected state type, and a mismatch throws
// ClassCastException. Kinds 0, 2 and any other value return silently on a null or blank number.
// Otherwise they place the call through TelecomManager with an empty extras Bundle.
when (kind) {
    0 -> {
        val phoneNumber = (stateHolder.value as UnknownCallerUiState).phoneNumber
        if (phoneNumber.isNullOrBlank()) {
            return
        }
        val telecomManager = context.getSystemService(TelecomManager::class.java) as TelecomManager
        telecomManager.placeCall(
            toTelUri(phoneNumber),
            Bundle(),
        )
    }
    // Kind 1 hands the unknown caller's number to dialNumber instead of placing the call itself.
    1 -> dialNumber(
        context,
        (stateHolder.value as UnknownCallerUiState).phoneNumber,
    )
    2 -> {
        val address = (stateHolder.value as MessageThreadUiState).address
        if (address.isNullOrBlank()) {
            return
        }
        val telecomManager = context.getSystemService(TelecomManager::class.java) as TelecomManager
        telecomManager.placeCall(
            toTelUri(address),
            Bundle(),
        )
    }
    else -> {
        val dialedNumber = (stateHolder.value as PhoneUiState).dialedNumber
        if (dialedNumber.isNullOrBlank()) {
            return
        }
        val telecomManager = context.getSystemService(TelecomManager::class.java) as TelecomManager
        telecomManager.placeCall(
            toTelUri(dialedNumber),
            Bundle(),
        )
    }
}
    }
}
