package functions;

/** Invented name for kotlin.jvm.functions.Function0 (raw, as its callers use it; see Function2). */
public interface Function0 extends kotlin.jvm.functions.Function0<Object> {
}
