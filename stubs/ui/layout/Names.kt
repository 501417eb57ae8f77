// Stands in for Compose foundation's RowScope under an invented name in package ui.layout.
package ui.layout

typealias RowScope = androidx.compose.foundation.layout.RowScope
