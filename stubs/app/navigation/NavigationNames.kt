// Stands in for navigation's NavBackStackEntry and NavHostController under invented names in the
// app's own navigation package.
package app.navigation

typealias NavBackStackEntry = androidx.navigation.NavBackStackEntry

typealias NavController = androidx.navigation.NavHostController
