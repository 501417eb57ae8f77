package app.compat

import android.app.role.RoleManager
import android.content.Intent

/** The roles onboarding asks for: the default phone app, and call screening for caller ID. */
object RoleHelper {
    /**
     * RoleManager and these roles exist from API 29, so callers must check the level first.
     */
    @JvmStatic
    fun isDialerRoleAvailable(roleManager: RoleManager): Boolean =
        roleManager.isRoleAvailable(RoleManager.ROLE_DIALER)

    @JvmStatic
    fun createDialerRoleIntent(roleManager: RoleManager): Intent = roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER)

    /**
     * Despite the general name, this checks the call-screening role only.
     */
    @JvmStatic
    fun isRoleAvailable(roleManager: RoleManager): Boolean =
        roleManager.isRoleAvailable(RoleManager.ROLE_CALL_SCREENING)

    @JvmStatic
    fun createRoleIntent(roleManager: RoleManager): Intent = roleManager.createRequestRoleIntent(RoleManager.ROLE_CALL_SCREENING)
}
