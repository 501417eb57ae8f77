package services

import android.telecom.InCallService

/** The in-call controls' name for the bound in-call service holder (app.call.inCallService). */
object ProviderSetBuilder {
    val inCallService: InCallService? get() = app.call.inCallService
}
