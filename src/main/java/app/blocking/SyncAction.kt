/*
 * Sealed base type that Upload, LocalOnly and ConfirmOverwrite extend.
 */
package app.blocking

sealed class SyncAction
