// Stands in for Compose runtime's ComposableLambdaImpl (R.a_2) and rememberComposableLambda under
// invented names in package composable.
package composable

import androidx.compose.runtime.Composer

typealias ComposableBlock = R.a_2

object Lambdas {
    fun rememberLambda(key: Int, block: Any, composer: Composer): R.a_2 = R.f_2.b(key, block, composer)
}
