/*
 * Holds permission names, and toString prints the array contents rather than its identity.
 */
package app.onboarding

data class PermissionRequest(@JvmField val permissions: Array<String>) {
    override fun toString(): String = "RequestPermissions(permissions=" + permissions.contentToString() + ")"
}
