// Stands in for androidx.fragment's FragmentManager parts (not on the class path) under invented
// names in package app.fragment: the manager with its launched-for-result requests (oldest first)
// and its store of fragments by `who`, and a host that holds the manager.
package app.fragment

import app.host.HostFragment

class LaunchedRequest(@JvmField val who: String, @JvmField val requestCode: Int)

class FragmentStore {
    val active = HashMap<String, HostFragment>()

    fun findByWho(who: String): HostFragment? = active[who]
}

class FragmentRegistry {
    val launchedRequests = java.util.ArrayDeque<LaunchedRequest>()
    val store = FragmentStore()
    var stateSaved = false

    /** The state may change again: it is no longer saved. */
    fun noteStateNotSaved() {
        stateSaved = false
    }
}

class FragmentHostBridge(val manager: FragmentRegistry)
