// Stands in for R8's name of Compose UI text's TextAlign (O0.i_2(3) is TextAlign.Center).
package O0

typealias i_2 = androidx.compose.ui.text.style.TextAlign
