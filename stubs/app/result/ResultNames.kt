// Stands in for a result callback (delivers a result, is told when reset) and activity's
// ActivityResult (the real one) under invented names in package app.result.
package app.result

typealias ResultRecord = androidx.activity.result.ActivityResult

interface ResultCallback {
    fun deliverResult(resultObject: Any?)

    fun onReset()
}
