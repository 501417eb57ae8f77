// Stands in for the R8-merged lambda class holding navigation's navArgument {} block (kind 29): each
// instance gives a fresh NavArgumentBuilder.
package app.builders

import androidx.navigation.NavArgumentBuilder

@Suppress("UNUSED_PARAMETER")
class NavArgumentBuilderFactory(kind: Int) {
    val builder = NavArgumentBuilder()
}
