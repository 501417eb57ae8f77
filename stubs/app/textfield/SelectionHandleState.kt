// Stands in for Compose foundation's text-field handle state under an invented name: a cursor
// handle for a collapsed selection, selection handles otherwise.
package app.textfield

enum class SelectionHandleState { Cursor, Selection }
