package listener

import android.app.Activity

/** CallStateManager's listener, run once every call is cleared: [kind] 3 closes the in-call [activity]. */
class CallStateListener(private val activity: Activity, val kind: Int) : () -> Unit {
    /**
     * Every kind finishes the activity; kind is not read here.
     */
    override fun invoke() {
        activity.finish()
    }
}
