package app.onboarding

/** The permission flow's next request after [PermissionRequest]: nothing left, or the notification permission. */
object NoRequest

/**
 * Only its identity is used; like NoRequest, it carries no state.
 */
object NotificationRequest
