// Stands in for navigation's NavHostController under an invented name in the app's own navigation
// package.
package app.navigation

typealias NavController = androidx.navigation.NavHostController
