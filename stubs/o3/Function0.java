package o3;

/** Invented name for kotlin.jvm.functions.Function0. */
public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
}
