package functions;

/**
 * Invented name for kotlin.jvm.functions.Function2. Callers use it raw, so it fixes the type
 * arguments to Object; a generic one used raw would clash with the Function&lt;Object&gt; that
 * SuspendLambda already implements.
 */
public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
