// Stands in for activity's ActivityResult under an invented name in package app.results.
package app.results

typealias ActivityResult = androidx.activity.result.ActivityResult
