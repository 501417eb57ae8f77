// Stands in for Compose UI's ViewConfiguration (touch slop and timeouts) under an invented name;
// nothing reads it here.
package platform

/**
 * Has no members, unlike Compose's.
 */
interface ViewConfiguration
