// Stands in for kotlin.jvm.functions.Function0/1/2 under invented names in package functions.
package functions

typealias Callback0<R> = kotlin.Function0<R>
typealias Callback1<P1, R> = kotlin.Function1<P1, R>
typealias Callback2<P1, P2, R> = kotlin.Function2<P1, P2, R>
