// Stands in for navigation's NavBackStackEntry and NavHostController under invented names.
package navigation

typealias BackStackEntry = androidx.navigation.NavBackStackEntry

typealias NavController = androidx.navigation.NavHostController
