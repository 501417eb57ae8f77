package o3;

/**
 * Stand-in for R8's name of kotlin.jvm.functions.Function3 (l is invoke). Its one caller uses it
 * raw, so it fixes the types to Object, as e_2 does, not to clash with SuspendLambda's
 * Function&lt;Object&gt;.
 */
public interface f_2 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    Object l(Object p1, Object p2, Object p3);

    @Override
    default Object invoke(Object p1, Object p2, Object p3) {
        return l(p1, p2, p3);
    }
}
