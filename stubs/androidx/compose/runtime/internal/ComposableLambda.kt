// Stands in for Compose runtime's ComposableLambda and rememberComposableLambda / composableLambda.
// The one implementation is R.a_2 (R8's name of ComposableLambdaImpl).
package androidx.compose.runtime.internal

import androidx.compose.runtime.Composer

/** A composable lambda object: called with its arguments, then the composer and the changed flags. */
interface ComposableLambda :
    Function2<Composer, Int, Any?>,
    Function3<Any?, Composer, Int, Any?>,
    Function4<Any?, Any?, Composer, Int, Any?>,
    Function5<Any?, Any?, Any?, Composer, Int, Any?>,
    Function6<Any?, Any?, Any?, Any?, Composer, Int, Any?>

/** [block] is a compiled lambda of the same shape or a source lambda without composer and flags. */
fun rememberComposableLambda(key: Int, block: Any, composer: Composer): ComposableLambda = R.a_2(key, block, true)

/**
 * The composer is ignored here, so each call makes a new object; Compose remembers one.
 */
@Suppress("UNUSED_PARAMETER")
fun composableLambda(composer: Composer, key: Int, tracked: Boolean, block: Any): ComposableLambda =
    R.a_2(key, block, tracked)

fun composableLambdaInstance(key: Int, tracked: Boolean, block: Any): ComposableLambda = R.a_2(key, block, tracked)
