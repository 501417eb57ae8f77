// Stands in for androidx.activity's ComponentActivity under the invented name activity.HostActivity:
// the real class.
package activity

typealias HostActivity = androidx.activity.ComponentActivity
