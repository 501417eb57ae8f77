package o3;

/**
 * Stand-in for R8's name of kotlin.jvm.functions.Function2. Callers use it raw (Java) or without
 * type arguments (Kotlin), so it fixes them to Object; a raw generic one would clash with the
 * Function&lt;Object&gt; that SuspendLambda already implements.
 */
public interface e_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
