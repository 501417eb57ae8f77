// Stands in for R8's outline A.q_2.t (a new node's composite key hash) under an invented name.
package helpers

import androidx.compose.runtime.Composer

object CompositeKeys {
    fun store(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, *>) = A.q_2.t(hash, composer, value, setter)
}
