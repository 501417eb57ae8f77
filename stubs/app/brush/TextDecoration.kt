// Stands in for Compose UI text's TextDecoration under the name app.brush.TextDecoration.
package app.brush

typealias TextDecoration = androidx.compose.ui.text.style.TextDecoration
