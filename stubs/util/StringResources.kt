// Stands in for Compose UI's stringResource under an invented name (c1.c_2.p is R8's).
package util

import androidx.compose.runtime.Composer

object StringResources {
    fun get(id: Int, composer: Composer): String = c1.c_2.p(id, composer)
}
