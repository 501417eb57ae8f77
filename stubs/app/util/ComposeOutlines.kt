// Stands in for R8's outlines A.q_2.t (a new node's composite key hash) and A.q_2.h (a
// stringResource in its own group) under invented names in package app.util.
package app.util

import androidx.compose.runtime.Composer

object ArgChecks {
    fun updateCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, *>) =
        A.q_2.t(hash, composer, value, setter)
}

object ComposeHelpers {
    fun stringInGroup(composer: Composer, key: Int, id: Int, same: Composer, end: Boolean): String = A.q_2.h(composer, key, id, same, end)
}
