package app.contacts.permissions

import android.content.Context

/** Whether this app holds the default phone app role. */
fun isDefaultDialer(context: Context): Boolean = PermissionUtils.isRoleHeld(context)
