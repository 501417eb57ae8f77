package lazy;

/** Stand-in for R8's name of kotlin.Lazy. */
public interface LazyValue extends kotlin.Lazy<Object> {
}
