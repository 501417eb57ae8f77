// Stands in for navigation's NavArgument (NavArgumentDefault, built with a type alone),
// NavHostController and NavType's LongType / StringType (idType, stringType) under invented names.
package app.navgraph

typealias NavArgumentDefault = androidx.navigation.NavArgument

typealias NavController = androidx.navigation.NavHostController

object NavType {
    val idType = androidx.navigation.NavType.LongType

    val stringType = androidx.navigation.NavType.StringType
}
