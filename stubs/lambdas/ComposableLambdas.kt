// Stands in for Compose runtime's rememberComposableLambda under an invented name.
package lambdas

import androidx.compose.runtime.Composer

object ComposableLambdas {
    fun remember(key: Int, block: Any, composer: Composer): R.a_2 = R.f_2.b(key, block, composer)
}
